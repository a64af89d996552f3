package com.fentevik.motorcycle.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * 车辆树数据
 */
data class CarTreeData(

    /**
     * 车辆数据列表
     */
    @SerializedName("cars")
    val cars: List<Car> = emptyList(),

    /**
     * 组节点数据
     */
    @SerializedName("groups")
    val groups: List<GroupNodeData> = emptyList()

)
