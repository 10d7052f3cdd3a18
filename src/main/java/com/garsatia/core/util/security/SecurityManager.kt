/*
 * Combines build-constant checks, the debugger state, the installer package, a class-lookup probe
 * and the injected root checker into one DeviceProperties. The installer is read first because
 * whether it is in VALID_INSTALLERS is passed on to the root checker. Only a positive root result
 * is stored under KEY_ROOTED; a negative result means the checker runs again on the next call.
 */
package com.garsatia.core.util.security

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import com.garsatia.core.model.DeviceProperties
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract

/**
 * Works out the device's security flags. A device once found rooted is remembered in the
 * (encrypted) preferences, so the costly root checks do not run again.
 */
class SecurityManager(
    private val rootChecker: RootCheckerContract,
    private val preferences: SharedPreferences
) : SecurityManagerContract {

    override fun getDeviceProperties(context: Context): DeviceProperties {
        val installer = installerOf(context)
        // A null installer is not in the list, so validInstaller is then false.
        val validInstaller = installer in VALID_INSTALLERS
        return DeviceProperties(
            isEmulator = isEmulator(),
            isRooted = isRooted(validInstaller),
            isDebuggerAttached = Debug.isDebuggerConnected() || Debug.waitingForDebugger(),
            installationSource = installer,
            isSupportedOsVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP,
            isHookedUp = isHookFrameworkLoaded(),
            isCodeIntegrityBreached = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
    }

    private fun isRooted(validInstaller: Boolean): Boolean {
        // Once stored as true, the flag is not cleared in this class, so the device keeps
        // reporting rooted even if a later check would pass.
        if (preferences.getBoolean(KEY_ROOTED, false)) return true
        return rootChecker.isRooted(validInstaller).also { rooted ->
            if (rooted) preferences.edit().putBoolean(KEY_ROOTED, true).apply()
        }
    }

    @Suppress("DEPRECATION")
    private fun installerOf(context: Context): String? = try {
        context.packageManager.getInstallerPackageName(context.packageName)
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * A match on any one of the fingerprint, model, manufacturer, hardware, brand-and-device or
     * product strings is enough to mark an emulator.
     */
    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")

    /**
     * A hook framework counts as loaded if any class named in HOOK_CLASSES resolves. any stops at
     * the first class that resolves.
     */
    private fun isHookFrameworkLoaded(): Boolean = HOOK_CLASSES.any { name ->
        try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private companion object {
        const val KEY_ROOTED = "device_rooted"
        val VALID_INSTALLERS = listOf("com.android.vending", "com.google.android.feedback")
        val HOOK_CLASSES = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")
    }
}
