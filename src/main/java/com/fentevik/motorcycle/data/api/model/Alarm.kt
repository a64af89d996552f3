package com.fentevik.motorcycle.data.api.model

import java.io.Serializable
import java.util.Date

/**
 * 报警
 */
data class Alarm(

    /**
     * 设备id
     */
    val deviceId: String,

    /**
     * 报警id
     */
    val type: Int,

    /**
     * 报警名称
     */
    val name: String,

    /**
     * 事件时间
     */
    val time: Date,

    /**
     * 速度
     */
    val speed: Int,

    /**
     * 纬度
     */
    val lat: Double,

    /**
     * 经度
     */
    val lng: Double,

) : Serializable
