package com.fentevik.motorcycle.ui.alarm

import androidx.lifecycle.MutableLiveData
import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.R
import com.fentevik.motorcycle.data.api.model.Alarm
import com.fentevik.motorcycle.data.api.model.AlarmReportData
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.util.Event
import java.text.DateFormat
import java.util.Date

/**
 * An alarm as item_alarm shows it.
 */
abstract class AlarmItemViewModel(val name: String, eventTime: Date, speed: Int) {

    val timeText: String = DateFormat.getDateTimeInstance().format(eventTime)

    val speedText: String = App.app().getString(R.string.speed_kmh, speed)

    abstract fun onItemClick()

    /**
     * An alarm of a device's alarm report. A click sends it to [itemClickEvent].
     */
    class AlarmReport(
        val device: Device,
        val data: AlarmReportData,
        private val itemClickEvent: MutableLiveData<Event<AlarmReport>>,
    ) : AlarmItemViewModel(data.name, data.eventTime, data.speed) {

        /**
         * The event time in ms, the cursor of the next page.
         */
        val time = data.eventTime.time

        override fun onItemClick() {
            itemClickEvent.value = Event(this)
        }

        fun toAlarm() = Alarm(device.deviceId, data.type, data.name, data.eventTime, data.speed, data.lat, data.lng)
    }
}
