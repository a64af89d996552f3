/*
 * Card data parsed from JSON by one-letter keys and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same order: time first as a
 * Serializable, then the five strings in constructor order.
 */
package com.fentevik.motorcycle.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 卡片信息数据
 */
data class CardInfo(

    /**
     * 过期时间
     */
    @SerializedName("e")
    val time: Date? = null,

    /**
     * 卡号
     */
    @SerializedName("l")
    val number: String? = null,

    /**
     * 姓名
     */
    @SerializedName("n")
    val name: String? = null,

    /**
     * 电话号码或者身份证号
     */
    @SerializedName("p")
    val zoneCode: String? = null,

    /**
     * 卡类型
     */
    @SerializedName("t")
    val type: String? = null,

    /**
     * @deprecated 表示性别, 但有可能为'%'..., 不推荐使用
     */
    @Deprecated("表示性别, 但有可能为'%'..., 不推荐使用")
    @SerializedName("s")
    val sex: String? = null,

): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Date is Serializable, so a null or set time is written as one value and read back with
        // readSerializable cast to Date?.
        dest.writeSerializable(time)
        dest.writeString(number)
        dest.writeString(name)
        dest.writeString(zoneCode)
        dest.writeString(type)
        dest.writeString(sex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardInfo> {

            // The reads follow the write order exactly; adding a field means changing the
            // constructor, writeToParcel and this call together.
            override fun createFromParcel(source: Parcel) = CardInfo(
                source.readSerializable() as Date?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<CardInfo?> {
                return arrayOfNulls(size)
            }

        }

    }

}
