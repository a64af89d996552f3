/*
 * Shows one alarm handed over by start as a serializable intent extra: its name, its time in the
 * default locale's date and time format, its speed through the speed string, and its latitude and
 * longitude through the position string.
 */
package com.fentevik.motorcycle.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fentevik.motorcycle.R
import com.fentevik.motorcycle.data.api.model.Alarm
import java.text.DateFormat

/**
 * One alarm's detail: name, time, speed and position.
 */
class AlarmDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_detail)
        // The cast throws if the activity is started without an alarm, so start is the way to open
        // it.
        val alarm = intent.getSerializableExtra(EXTRA_ALARM) as Alarm
        findViewById<TextView>(R.id.tv_name).text = alarm.name
        findViewById<TextView>(R.id.tv_time).text = DateFormat.getDateTimeInstance().format(alarm.time)
        // speed_kmh is the same string the alarm list rows use, so the detail matches the list.
        findViewById<TextView>(R.id.tv_speed).text = getString(R.string.speed_kmh, alarm.speed)
        findViewById<TextView>(R.id.tv_position).text = getString(R.string.position, alarm.lat, alarm.lng)
    }

    companion object {

        private const val EXTRA_ALARM = "alarm"
        private const val EXTRA_FLAG = "flag"

        /**
         * Does nothing without a context. [flag] goes with the intent as the caller gives it.
         */
        @JvmStatic
        fun start(context: Context?, alarm: Alarm, flag: Boolean) {
            context?.startActivity(Intent(context, AlarmDetailActivity::class.java)
                .putExtra(EXTRA_ALARM, alarm)
                .putExtra(EXTRA_FLAG, flag))
        }
    }
}
