/*
 * Puts a device into a new Bundle under one key and reads it back; reading throws when the bundle
 * or the device is missing.
 */
package com.fentevik.motorcycle.ui.analyze

import android.os.Bundle
import com.fentevik.motorcycle.data.api.model.Device

/**
 * A device carried in a fragment's arguments.
 */
object DeviceArguments {

    private const val KEY_DEVICE = "device"

    @JvmStatic
    fun newArgs(device: Device): Bundle = Bundle().apply { putParcelable(KEY_DEVICE, device) }

    @JvmStatic
    fun getDevice(args: Bundle?): Device = args!!.getParcelable(KEY_DEVICE)!!
}
