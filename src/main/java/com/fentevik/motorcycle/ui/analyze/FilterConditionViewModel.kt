package com.fentevik.motorcycle.ui.analyze

import androidx.databinding.ObservableField
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.ui.base.LoadDataViewModel
import java.util.Date

/**
 * The conditions a list of T loads with. Picking a span reloads it through [refreshVm].
 */
class FilterConditionViewModel<T>(
    device: Device,
    startTime: Date,
    endTime: Date,
    alarmTypes: List<Int>,
    private val refreshVm: LoadDataViewModel<T>,
) {

    val device = ObservableField(device)
    val startTime = ObservableField(startTime)
    val endTime = ObservableField(endTime)

    /**
     * Empty for all types.
     */
    val alarmTypes = ObservableField(alarmTypes)

    fun selectTime(span: TimeEnum) {
        val start = span.nowStart()
        startTime.set(start)
        endTime.set(span.next(start))
        refreshVm.loadData()
    }
}
