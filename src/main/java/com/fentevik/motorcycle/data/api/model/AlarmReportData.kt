package com.fentevik.motorcycle.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 报警上报数据
 */
data class AlarmReportData(

    /**
     * 报警id
     */
    @SerializedName("aid")
    val type: Int,

    /**
     * 报警名称
     */
    @SerializedName("aname")
    val name: String,

    /**
     * 事件时间
     */
    @SerializedName("etime")
    val eventTime: Date,

    /**
     * 速度
     */
    @SerializedName("speed")
    val speed: Int,

    /**
     * 设备状态
     */
    @SerializedName("state")
    val deviceState: Int,

    /**
     * 纬度
     */
    @SerializedName("lat")
    val lat: Double,

    /**
     * 经度
     */
    @SerializedName("lng")
    val lng: Double,

    /**
     * 方向角度
     */
    @SerializedName("angle")
    val angle: Int

)
