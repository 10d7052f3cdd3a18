package com.garsatia.core.util.security

import android.content.Context
import com.garsatia.core.model.DeviceProperties

interface SecurityManagerContract {
    /**
     * The device's security flags (emulator, root, debugger, installer ...) for a fingerprint.
     */
    fun getDeviceProperties(context: Context): DeviceProperties
}
