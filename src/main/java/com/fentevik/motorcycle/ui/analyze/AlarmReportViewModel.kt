/*
 * Loads alarm reports for one device in pages of 20 and filters them by the time window and alarm
 * types held in a FilterConditionViewModel. The init block builds that condition with a one-week
 * window and starts the first load. Each load reads the current condition and queries the tg
 * service. It sorts the rows newest first and wraps each one as an AlarmReport item.
 */
package com.fentevik.motorcycle.ui.analyze

import androidx.lifecycle.MutableLiveData

import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.data.api.model.AlarmReportData
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.data.api.model.RowsWrapper
import com.fentevik.motorcycle.data.api.tg.AlarmReportParams
import com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel.AlarmReport
import com.fentevik.motorcycle.ui.snapshot.BySizePtrListViewModel
import com.fentevik.motorcycle.util.Event
import com.fentevik.motorcycle.util.RxUtil

import io.reactivex.Observable

class AlarmReportViewModel(device: Device) : BySizePtrListViewModel<AlarmReport>(20) {

    /**
     * Every AlarmReport item gets this same LiveData, so a click on any row reaches the fragment's
     * single observer.
     */
    val itemClickEvent = MutableLiveData<Event<AlarmReport>>()
    val condition: FilterConditionViewModel<List<AlarmReport>>

    init {
        val startTime = TimeEnum.WEEK_1.nowStart()
        // The end is derived from the start by WEEK_1.next, so the first query always spans one
        // WEEK_1 period.
        val endTime = TimeEnum.WEEK_1.next(startTime)
        // No alarm types are selected at first.
        condition = FilterConditionViewModel(device, startTime, endTime, emptyList(), refreshVm)
        refreshVm.loadData()
    }

    override fun createLoadDataObservable(loadMore: Boolean): Observable<List<AlarmReport>> {
        // These !! calls rely on init having set the device and both times.
        val device = condition.device.get()!!
        val startTime = condition.startTime.get()!!.time
        val endTime = condition.endTime.get()!!.time
        val selectTypes = condition.alarmTypes.get()
        return App.app().tgService
            .alarmReport(AlarmReportParams(device.deviceId, startTime, endTime, if (loadMore && list.size > 0) list.last().time else endTime, mMaxSize, selectTypes))
            .map(RowsWrapper<AlarmReportData>::rows)
            .map { it.sortedByDescending(AlarmReportData::eventTime) }
            .compose(RxUtil.mapList {
                AlarmReport(device, it, itemClickEvent)
            })
    }
}
