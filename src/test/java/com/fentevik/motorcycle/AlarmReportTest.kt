/*
 * Runs the alarm report screen end to end against the local server from tgServer. Alarms are first
 * posted over HTTP as a device would post them. The screen is then opened through
 * AlarmReportFragment.start, and the captured intent is replayed into a GrayContainerActivity. The
 * adapter's items and rendered rows are read after idleUntil waits out the asynchronous loads.
 * Each test posts under its own device id, so alarms from other tests on the same server stay out
 * of its list.
 */
package com.fentevik.motorcycle

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentevik.motorcycle.data.api.model.Alarm
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel.AlarmReport
import com.fentevik.motorcycle.ui.analyze.AlarmReportFragment
import com.fentevik.motorcycle.ui.analyze.TimeEnum
import com.fentevik.motorcycle.ui.base.PtrListAdapter
import com.fentevik.motorcycle.ui.base.container.GrayContainerActivity
import com.fentevik.motorcycle.view.activity.AlarmDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmReportTest {

    /**
     * Captured once per instance, so every posted etime lies a whole number of hours, in
     * milliseconds, before the same instant.
     */
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L

    /** The device reports an alarm [hoursAgo] hours ago, through the server's stand-in. */
    private fun report(devid: String, hoursAgo: Long, name: String) = callTgServer("POST", "device/alarm",
        """{"devid":"$devid","aid":1,"aname":"$name","speed":42,"etime":${now - hoursAgo * hour},"lat":31.25,"lng":121.5}""")

    /** Opens the report as the app does, from AlarmReportFragment.start on a screen. */
    private fun open(device: Device): ActivityController<GrayContainerActivity> {
        // This plain activity is only the caller whose next started intent is captured.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlarmReportFragment.start(screen, device)
        val intent = shadowOf(screen).nextStartedActivity
        return Robolectric.buildActivity(GrayContainerActivity::class.java, intent).setup()
    }

    private fun GrayContainerActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Reads the adapter's items in display order as alarm names, which the assertions compare
     * against the posting order.
     */
    private fun GrayContainerActivity.shown() =
        (list().adapter as PtrListAdapter).items.map { (it as AlarmReport).name }

    private fun GrayContainerActivity.scrollToEnd() {
        // Scrolling to the last row is what asks for the next page; idling lets the scroll and
        // that request start.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheLastWeekNewestFirstLoadsMoreAndOpensTheDetail() {
        tgServer()
        // Alarms a1 to a25 are 1 to 25 hours old; "older" is 192 hours old, outside the one-week
        // window, and "other" belongs to another device, so neither is ever listed.
        for (i in 1L..25) report("report-1", i, "a$i")
        report("report-1", 8 * 24, "older")
        report("report-other", 2, "other")
        val controller = open(Device("report-1"))
        val activity = controller.get()
        assertEquals(activity.getString(R.string.title_alarm_report), activity.title)
        idleUntil { activity.shown().isNotEmpty() }
        // The first page holds 20 rows, newest first, so a1, posted one hour ago, leads.
        assertEquals((1..20).map { "a$it" }, activity.shown())
        val first = activity.list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("a1", first.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("42 km/h", first.findViewById<TextView>(R.id.tv_speed)!!.text.toString())

        activity.scrollToEnd()
        idleUntil { activity.shown().size > 20 }
        // The second page appends a21 to a25 after the first 20.
        assertEquals((1..25).map { "a$it" }, activity.shown())

        // The first row must be laid out again before its view holder exists to be clicked.
        activity.list().scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        activity.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AlarmDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("a1", (detail.getSerializableExtra("alarm") as Alarm).name)
        val screen = Robolectric.buildActivity(AlarmDetailActivity::class.java, detail).setup().get()
        assertEquals("a1", screen.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("42 km/h", screen.findViewById<TextView>(R.id.tv_speed)!!.text.toString())
        // The posted lat 31.25 and lng 121.5 are shown with six decimals each.
        assertEquals("31.250000, 121.500000", screen.findViewById<TextView>(R.id.tv_position)!!.text.toString())

        // The click is handed on once: a recreated screen does not open the detail again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun theFiltersSpanNarrowsTheList() {
        tgServer()
        // Alarms 2, 50 and 100 hours old all fall within the week, so the unfiltered list shows
        // three.
        for (i in listOf(2L, 50, 100)) report("report-2", i, "b$i")
        val activity = open(Device("report-2")).get()
        idleUntil { activity.shown().size == 3 }
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        // The dialog is clicked by the DAY_1 ordinal, so its items must follow TimeEnum's
        // declaration order; the one-day span leaves only the 2-hour alarm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(TimeEnum.DAY_1.ordinal)
        idleUntil { activity.shown().size == 1 }
        assertEquals(listOf("b2"), activity.shown())
    }

    @Test
    fun aShortPageEndsLoadingMoreAndAPullReplacesTheList() {
        tgServer()
        // 21 alarms give a full page of 20 and then a page of 1.
        for (i in 1L..21) report("report-3", i, "c$i")
        val activity = open(Device("report-3")).get()
        idleUntil { activity.shown().size == 20 }
        activity.scrollToEnd()
        idleUntil { activity.shown().size == 21 }
        // The page of 1 was short, so loading more has stopped: this alarm stays unfetched after a
        // further scroll and a second of clock time.
        report("report-3", 30, "late")
        activity.scrollToEnd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(21, activity.shown().size)

        activity.list().scrollToPosition(0) // a pull starts at the top
        shadowOf(Looper.getMainLooper()).idle()
        // The pull reloads from the first page; "late" is 30 hours old, the oldest, so the list
        // drops back to c1 to c20.
        pull(activity.findViewById(R.id.refresh_layout)!!)
        idleUntil { activity.shown().size == 20 }
        assertEquals((1..20).map { "c$it" }, activity.shown())
    }

    @Test
    fun aServerErrorIsShown() {
        tgServer()
        // An empty device id makes the server answer with an error whose message is shown as a
        // toast, and the list stays empty.
        val activity = open(Device("")).get()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Missing devid", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), activity.shown())
    }

    /** Ends a pull as the widget does: it calls the listener the list set. */
    private fun pull(layout: SwipeRefreshLayout) {
        // The listener sits in a private field with no getter, so it is read by reflection;
        // setting the layout to refreshing from code would not call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
