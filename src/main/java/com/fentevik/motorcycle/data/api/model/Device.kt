/*
 * A device as Gson reads it under the keys devid and fuel. It is passed between components as a
 * Parcelable that writes the id first, then the optional fuel volume.
 */
package com.fentevik.motorcycle.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 设备
 */
data class Device(

    /**
     * 设备id
     */
    @SerializedName("devid")
    val deviceId: String,

    /**
     * 油箱容积(升), 未知时为null
     */
    @SerializedName("fuel")
    val fuelTotal: Double? = null,

): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        // writeValue records the value's type, so a null fuelTotal survives the round trip.
        // createFromParcel must read in this same order.
        dest.writeValue(fuelTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {

            override fun createFromParcel(source: Parcel) = Device(
                source.readString()!!,
                source.readValue(Double::class.java.classLoader) as Double?,
            )

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }

        }

    }

}
