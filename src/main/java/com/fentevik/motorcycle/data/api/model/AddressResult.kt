package com.fentevik.motorcycle.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 地址结果实体类
 */
data class AddressResult(

    /**
     * 地址
     */
    @SerializedName("addr")
    val address: String = "",

    /**
     * 地址语言
     */
    @SerializedName("lang")
    val lang: String? = null,

    /**
     * 地图类型
     */
    @SerializedName("map")
    val type: String? = null,

    /**
     * 时间
     */
    @SerializedName("time")
    val time: Date? = null,

)
