package com.fentevik.motorcycle.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * 视频通道
 */
data class Channel(

    @SerializedName("id")
    val id: Int,

)
