/*
 * Checks three lifecycle helpers under Robolectric with one set-up activity: a SourceLiveData that
 * observes its attached source only while it has observers, a TimeEventObserver that ignores
 * events made before it, and a factory that builds a ViewModel from a lambda.
 */
package cn.selrora.common.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LifecycleHelpersTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun sourceLiveDataFollowsTheSourceOnlyWhileActive() {
        val data = SourceLiveData<Int>()
        val src = MutableLiveData(1)
        data.attachSource(activity, src)
        // attachSource alone doesn't observe src; that starts with the first observer of data.
        assertFalse(src.hasObservers())
        val observer = Observer<Int> {}
        data.observeForever(observer)
        src.value = 2
        assertEquals(2, data.value)
        data.removeObserver(observer)
        assertFalse(src.hasObservers())
        src.value = 3
        // With no observer, data keeps 2; observing again then picks up the 3 that src holds.
        assertEquals(2, data.value)
        data.observeForever(observer)
        assertEquals(3, data.value)
    }

    @Test
    fun timeEventObserverSeesOnlyEventsMadeAfterIt() {
        val live = MutableLiveData<TimeEvent<String>>(TimeEvent("old"))
        // Advancing the clock makes the old event strictly older than the observer, so the check
        // doesn't rest on equal timestamps.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        val seen = mutableListOf<String>()
        live.observeForever(TimeEventObserver<String> { seen += it })
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        live.value = TimeEvent("new")
        // A null value reaches the observer too and is dropped without calling the lambda.
        live.value = null
        assertEquals(listOf("new"), seen)
    }

    class Named(val name: String) : ViewModel()

    @Test
    fun factoryMakesTheViewModelFromTheLambda() {
        val model = ViewModelProvider(activity, ViewModelProviderFactories.create { Named("a") }).get(Named::class.java)
        assertEquals("a", model.name)
    }
}
