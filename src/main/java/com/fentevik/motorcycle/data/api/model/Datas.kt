/*
 * Calls each listed model's constructor with no arguments, so each must keep a default for every
 * parameter.
 */
package com.fentevik.motorcycle.data.api.model

fun testNoArgConstructor() {
    MaintainMessageData()
    ExpireMessageData()
    MessagesData()
    RecordData()
    RecordPlayData()
    DeviceExtraInfo()
    CardInfo()
    WebMileageData()
    FenceInfo()
    AddressResult()
}
