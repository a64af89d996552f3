package com.fentevik.motorcycle.data.api.tg

import com.google.gson.annotations.SerializedName

/**
 * 报警报表查询: 设备在[startTime, endTime]内、早于[cursorTime]的报警, 最多[size]条; 时间为毫秒.
 */
data class AlarmReportParams(

    @SerializedName("devid")
    val deviceId: String,

    @SerializedName("stime")
    val startTime: Long,

    @SerializedName("etime")
    val endTime: Long,

    @SerializedName("ctime")
    val cursorTime: Long,

    @SerializedName("size")
    val size: Int,

    /**
     * 报警类型, 为空时表示全部
     */
    @SerializedName("types")
    val alarmTypes: List<Int>?,

): Params
