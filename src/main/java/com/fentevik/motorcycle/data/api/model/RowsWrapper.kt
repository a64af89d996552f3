package com.fentevik.motorcycle.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * 列表结果
 */
data class RowsWrapper<T>(

    @SerializedName("rows")
    val rows: List<T> = emptyList(),

)
