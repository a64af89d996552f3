/*
 * Checks the shared Kotlin helpers under Robolectric, one concern per test: unit conversion,
 * application lookup from any context, cursor and bundle reads, fragment-manager and parent
 * lookups, bitmap conversion, theme attribute resolution, toasts, the main-handler executor and
 * observer removal. Each test instance builds its own application handle and a set-up
 * FragmentActivity in its field initializers. Work posted to the main looper, such as plain
 * fragment commits or handler runnables, runs only when idle() drains it. commitNow transactions
 * take effect at once.
 */
package cn.selrora.common.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fentevik.motorcycle.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SdkTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * host fragments as soon as the test body runs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager

    /**
     * Posted main-thread work stays queued until this runs, which is why the toast test can see
     * its flag still false before calling it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A named subclass lets type and class-name lookups tell it apart from the plain Fragment
     * instances used beside it.
     */
    class A : Fragment()

    @Test
    @Config(qualifiers = "hdpi")
    fun dpAndSpRoundHalfUp() {
        // Under hdpi the density is 1.5, so 3f gives 4.5; the Int forms give 5, so 4.5 is rounded
        // half up and not truncated to 4. sp matches dp here at the default font scale.
        assertEquals(4.5f, 3f.dp(), 0.001f)
        assertEquals(5, 3.dp())
        assertEquals(5, 3.sp())
    }

    @Test
    fun getApplicationFromEachContext() {
        assertSame(app, app.getApplication())
        assertSame(app, (activity as Context).getApplication())
        assertSame(app, ContextWrapper(activity).getApplication())
        // An application context that returns itself leaves no Application anywhere in the wrapper
        // chain, so the lookup is expected to end with IllegalArgumentException.
        val orphan = object : ContextWrapper(activity) { override fun getApplicationContext() = this }
        assertThrows(IllegalArgumentException::class.java) { orphan.getApplication() }
    }

    @Test
    fun cursorHelpersKeepTypes() {
        val cursor = MatrixCursor(arrayOf("i", "l", "f", "s", "b", "n"))
        cursor.addRow(arrayOf<Any?>(7, 1_765_900_000_123L, 0.1, "x", byteArrayOf(1, 2), null))
        // A fresh cursor sits before the first row, so the map and the by-name getters need this
        // move first.
        cursor.moveToFirst()
        val row = cursor.toRowMap()
        // The int 7 comes back as 7L, so toRowMap widens integer columns to Long; the blob is a
        // ByteArray and is compared by content on the next line.
        assertEquals(listOf(7L, 1_765_900_000_123L, 0.1, "x", null), listOf(row["i"], row["l"], row["f"], row["s"], row["n"]))
        assertArrayEquals(byteArrayOf(1, 2), row["b"] as ByteArray)
        assertEquals(7, cursor.getIntByName("i"))
        assertEquals("x", cursor.getStringByName("s"))
    }

    @Test
    fun fragmentManagerHelpersInstallAndFind() {
        // The tag install uses is the fragment's class name, as the lookup below shows.
        val a = fm.install(android.R.id.content) { A() }
        idle()
        // After idle() commits the first add, a second install finds the existing fragment and
        // returns it without calling the factory; fail() would end the test if it were called.
        assertSame(a, fm.install(android.R.id.content) { fail(); A() })
        assertSame(a, fm.findFragmentByTag<A>(A::class.java.name))
        assertSame(a, fm.findFragmentById<A>(android.R.id.content))
        val b = Fragment()
        fm.transaction { add(b, "b") }
        idle()
        assertTrue(b.isAdded)
        // The tag "b" holds a plain Fragment, so the typed lookup fails with ClassCastException
        // and does not return null.
        assertThrows(ClassCastException::class.java) { fm.findFragmentByTag<A>("b") }
    }

    @Test
    fun findParentNearestFirstThenActivity() {
        val outer = A()
        val mid = Fragment()
        val inner = Fragment()
        // commitNow at each level makes the three-deep nesting exist at once, and each child
        // manager is usable only after its host fragment has been added.
        fm.beginTransaction().add(outer, "o").commitNow()
        outer.childFragmentManager.beginTransaction().add(mid, "m").commitNow()
        mid.childFragmentManager.beginTransaction().add(inner, "i").commitNow()
        // findParent climbs from the nearest ancestor: mid is the first Fragment, outer the first
        // A, then the hosting activity; nothing in the chain is a Dialog, so the last lookup gives
        // null.
        assertSame(mid, inner.findParent<Fragment>())
        assertSame(outer, inner.findParent<A>())
        assertSame(activity, inner.findParent<Activity>())
        assertNull(inner.findParent<Dialog>())
    }

    /**
     * Records isFinishing while onStop runs, the point at which the parent's removal reaches this
     * child.
     */
    class Probe : Fragment() {
        var finishingOnStop: Boolean? = null
        override fun onStop() {
            finishingOnStop = isFinishing()
            super.onStop()
        }
    }

    @Test
    fun isFinishingWithParentOrActivity() {
        val parent = Fragment()
        val probe = Probe()
        fm.beginTransaction().add(parent, "p").commitNow()
        parent.childFragmentManager.beginTransaction().add(probe, "c").commitNow()
        assertFalse(probe.isFinishing())
        // Removing the parent stops the child, and at that moment the child reports it is
        // finishing because its parent is going away.
        fm.beginTransaction().remove(parent).commitNow()
        assertEquals(true, probe.finishingOnStop)
        val other = Fragment()
        fm.beginTransaction().add(other, "x").commitNow()
        // other has no parent fragment, so its answer follows the finishing activity.
        activity.finish()
        assertTrue(other.isFinishing())
    }

    @Test
    fun bitmapsFromViewsAndDrawables() {
        // A bare View draws nothing, so its measured size comes from the minimums, 30 by 20, and
        // the bitmap takes the requested config.
        val view = View(activity).apply { minimumWidth = 30; minimumHeight = 20 }
        val bitmap = view.toBitmap(Bitmap.Config.RGB_565)
        assertEquals(listOf(30, 20, Bitmap.Config.RGB_565), listOf(bitmap.width, bitmap.height, bitmap.config))
        // A BitmapDrawable hands back the very bitmap it wraps; a ColorDrawable has no intrinsic
        // size, so it gives null; a ShapeDrawable with a 4 by 6 intrinsic size gives a 4 by 6
        // bitmap.
        assertSame(bitmap, BitmapDrawable(app.resources, bitmap).toBitmap())
        assertNull(ColorDrawable().toBitmap())
        val shape = ShapeDrawable().apply { intrinsicWidth = 4; intrinsicHeight = 6 }.toBitmap()!!
        assertEquals(listOf(4, 6), listOf(shape.width, shape.height))
    }

    @Test
    fun themeAttributesResolveOrThrow() {
        val accent = activity.getDrawableIdByAttr(android.R.attr.colorAccent)
        // getDrawableIdByAttr returns the resolved resource id whatever its type, so resolving
        // colorAccent by id and by attribute must give the same color.
        assertEquals(activity.getColor(accent), activity.getColorByAttr(android.R.attr.colorAccent))
        val id = activity.getDrawableIdByAttr(android.R.attr.selectableItemBackground)
        assertEquals("drawable", activity.resources.getResourceTypeName(id))
        // layout_width is not set in a theme, so both resolvers throw IllegalStateException rather
        // than return a default.
        assertThrows(IllegalStateException::class.java) { activity.getColorByAttr(android.R.attr.layout_width) }
        assertThrows(IllegalStateException::class.java) { activity.getDrawableIdByAttr(android.R.attr.layout_width) }
    }

    @Test
    fun bundleGettersFallBack() {
        val bundle = Bundle().apply { putString("s", "v") }
        val none: Bundle? = null
        // A missing key and a null bundle behave alike: getOrNull gives null and getOrDefault
        // gives the default.
        assertEquals(listOf("v", null, null), listOf(bundle.getOrNull<String>("s"), bundle.getOrNull("x"), none.getOrNull("s")))
        assertEquals(listOf("v", "d", "d"), listOf(bundle.getOrDefault("s", "d"), bundle.getOrDefault("x", "d"), none.getOrDefault("s", "d")))
    }

    @Test
    fun toastExecutorAndQuery() {
        app.toast("hi")
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        app.toast(R.string.app_name)
        assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast())
        var ran = false
        // The executor posts to the main handler instead of running inline, so the flag flips only
        // once the looper is idled.
        Sdk.mainHandler.toExecutor().execute { ran = true }
        assertFalse(ran)
        idle()
        assertTrue(ran)
        // The map's pairs are appended in order and the space in "x y" is encoded as %20.
        val uri = Uri.Builder().scheme("http").authority("h").query(mapOf("a" to "1", "b" to "x y")).build()
        assertEquals("http://h?a=1&b=x%20y", uri.toString())
    }

    @Test
    fun unregisterObserverSafelyLogs() {
        val observable = DataSetObservable()
        val observer = object : DataSetObserver() {}
        observable.registerObserver(observer)
        // The first removal succeeds and logs nothing.
        observable.unregisterObserverSafely(observer)
        assertTrue(ShadowLog.getLogsForTag("L").isEmpty())
        // The observer is already gone, and DataSetObservable throws IllegalStateException for
        // that; the helper catches it and writes exactly one warning under tag "L".
        observable.unregisterObserverSafely(observer)
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("L").single().type)
    }
}
