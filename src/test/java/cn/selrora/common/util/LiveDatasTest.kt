/*
 * Checks the LiveData and data-binding extensions under Robolectric. record observes a LiveData
 * forever and collects every value it sends, and idle runs the main looper's delayed tasks for the
 * given time, which drives debounce and defaultDelayed. Each test feeds values into a
 * MutableLiveData or ObservableField and compares what comes out.
 */
package cn.selrora.common.util

import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fentevik.motorcycle.util.Event
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveDatasTest {

    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { l -> observeForever { l += it } }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun mapSwitchMapAndDoOnNext() {
        val src = MutableLiveData<Int>()
        val big = MutableLiveData("x")
        val seen = mutableListOf<Int>()
        val doubled = src.doOnNext { seen += it }.map { it * 2 }.record()
        // 1 switches to a constant small, 2 switches to big, which gives its current x at once,
        // and then big's own y passes through.
        val switched = src.switchMap { if (it > 1) big else liveDataOf("small") }.record()
        src.value = 1
        src.value = 2
        big.value = "y"
        assertEquals(listOf(1, 2), seen)
        assertEquals(listOf(2, 4), doubled)
        assertEquals(listOf("small", "x", "y"), switched)
    }

    @Test
    fun debounceEmitsTheLatestValueOnceAfterQuiet() {
        val src = MutableLiveData<Int>()
        // Values come at 0, 100 and 300 ms; each restarts the 300 ms wait, so nothing is out at
        // 599 ms and only 3 comes out at 600 ms.
        val out = src.debounce(300).record()
        src.value = 1
        idle(100)
        src.value = 2
        idle(200)
        src.value = 3
        idle(299)
        assertEquals(emptyList<Int>(), out)
        idle(1)
        assertEquals(listOf(3), out)
    }

    @Test
    fun defaultDelayedFiresOnlyOnASilentSource() {
        val silent = MutableLiveData<String>().defaultDelayed("d", 500).record()
        val src = MutableLiveData<String>()
        val talking = src.defaultDelayed("d", 500).record()
        idle(499)
        assertEquals(emptyList<String>(), silent)
        // src gets v at 499 ms, before its 500 ms wait ends, so talking never sends d while silent
        // still sends d at 500 ms.
        src.value = "v"
        idle(1000)
        assertEquals(listOf("d"), silent)
        assertEquals(listOf("v"), talking)
    }

    @Test
    fun valueChangeComparesReferences() {
        val src = MutableLiveData<String?>()
        val out = src.valueChange().record()
        // Two equal but distinct strings, so the test tells reference comparison apart from
        // equals.
        val a = String(charArrayOf('a'))
        val b = String(charArrayOf('a'))
        listOf(null, null, a, a, b).forEach { src.value = it }
        // Repeats of null and of a are dropped; b equals a but is another object, so it passes.
        assertEquals(listOf(null, a, b), out)
        assertSame(b, out[2])
    }

    @Test
    fun filterAndFilterNotNullDropRejectedValues() {
        val src = MutableLiveData<Int?>()
        val even = src.filter { it != null && it % 2 == 0 }.record()
        val notNull = src.filterNotNull().record()
        // null fails the even test and is dropped by filterNotNull, so neither list holds it.
        listOf(1, 2, null, 4).forEach { src.value = it }
        assertEquals(listOf(2, 4), even)
        assertEquals(listOf(1, 2, 4), notNull)
    }

    @Test
    fun takeStopsAfterN() {
        val src = MutableLiveData<Int>()
        val two = src.take(2).record()
        val first = src.first().record()
        (1..4).forEach { src.value = it }
        assertEquals(listOf(1, 2), two)
        assertEquals(listOf(1), first)
        // take(0) is rejected when it is called, not when a value arrives.
        assertThrows(IllegalArgumentException::class.java) { src.take(0) }
    }

    @Test
    fun getLatestValueOfAnUnobservedLiveData() {
        val mapped = liveDataOf(3).map { it + 1 }
        // The map is computed on demand, and no observer is left behind afterwards.
        assertEquals(4, mapped.getLatestValue())
        assertFalse(mapped.hasObservers())
        assertNull(MutableLiveData<Int>().getLatestValue())
    }

    @Test
    fun updatersStartFromAMissingValue() {
        val flag = MutableLiveData<Boolean>()
        val count = MutableLiveData<Int>()
        val events = MutableLiveData<Event<Int>>()
        // Each updater starts from the missing value: toggle gives true, increase gives 1, and
        // sendNextEvent sends an Event holding 1.
        flag.toggle()
        count.increase()
        events.sendNextEvent()
        assertEquals(listOf(true, 1, 1), listOf(flag.value, count.value, events.value!!.data))
        flag.toggle()
        count.increase()
        events.sendNextEvent()
        assertEquals(listOf(false, 2, 2), listOf(flag.value, count.value, events.value!!.data))
    }

    @Test
    fun notNullLiveDatasNeverGiveNull() {
        assertEquals("a", liveDataOfNotNull("a").value)
        val src = MutableLiveData<String?>()
        val out = src.toNotNull("d").record()
        // The null is replaced by the default d.
        src.value = null
        src.value = "x"
        assertEquals(listOf("d", "x"), out)
    }

    @Test
    fun sendToFieldOnlyWhileObserved() {
        val field = ObservableField<String>()
        val src = MutableLiveData("a")
        val out = src.sendToFieldWhenActive(field)
        // Nothing is written to the field until out is observed.
        assertNull(field.get())
        val observer = Observer<String> {}
        out.observeForever(observer)
        assertEquals("a", field.get())
        out.removeObserver(observer)
        // With no observer, b isn't written and the field keeps a.
        src.value = "b"
        assertEquals("a", field.get())
    }

    @Test
    fun toObservableFieldIsReadOnlyAndNotifies() {
        val src = MutableLiveData("a")
        val field = src.toObservableField()
        var changes = 0
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { changes++ }
        })
        src.value = "b"
        assertEquals("b", field.get())
        // One change of src gives exactly one notification.
        assertEquals(1, changes)
        assertThrows(UnsupportedOperationException::class.java) { field.set("c") }
    }

    @Test
    fun toLiveDataSendsChangedValues() {
        val field = ObservableField("a")
        val strings = field.toLiveData().record()
        field.set("b")
        // Only b is recorded; the value the field held when toLiveData was called isn't sent.
        assertEquals(listOf("b"), strings)
    }

    @Test
    fun toForeverLiveDataFollowsWithoutObservers() {
        val field = ObservableField("a")
        val strings = field.toForeverLiveData()
        val empty = ObservableField<String>()
        val nullable = empty.toForeverLiveDataNullable()
        // Both hold the field's value from the start without any observer; the nullable variant
        // allows the empty field's null.
        assertEquals(listOf("a", null), listOf(strings.value, nullable.value))
        field.set("b")
        empty.set("x")
        assertEquals(listOf("b", "x"), listOf(strings.value, nullable.value))
        // The non-null variant throws on a field that holds null.
        assertThrows(NullPointerException::class.java) { ObservableField<String>().toForeverLiveData() }
    }

    @Test
    fun propertyChangedLiveDataListensOnlyWhileActive() {
        val observable = BaseObservable()
        val live = observable.toPropertyChangedLiveData()
        val ids = mutableListOf<Int>()
        val observer = Observer<Int> { ids += it }
        observable.notifyPropertyChanged(1)
        live.observeForever(observer)
        observable.notifyPropertyChanged(2)
        live.removeObserver(observer)
        observable.notifyPropertyChanged(3)
        // 1 is sent before observing and 3 after removal, so only 2 arrives.
        assertEquals(listOf(2), ids)
    }
}
