/*
 * Assembles one Fingerprint per call from build constants, the default locale and time zone,
 * screen metrics, the telephony and connectivity services, the device-id facade, the security
 * manager and the last known location. Parts that may throw go through read, which turns an
 * Exception into a mobile report on the event tracker and a null field, so one failure does not
 * stop the rest. The TelephonyManager is looked up once and shared by the carrier and network
 * parts.
 */
package com.garsatia.core.util.fingerprint

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.garsatia.core.location.LocationsContract
import com.garsatia.core.model.CarrierInfo
import com.garsatia.core.model.DeviceInfo
import com.garsatia.core.model.Fingerprint
import com.garsatia.core.model.Location
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.NetworkInfo
import com.garsatia.core.model.ScreenInfo
import com.garsatia.core.model.TimezoneInfo
import com.garsatia.core.repository.EventTrackerContract
import com.garsatia.core.util.StringUtils
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.security.SecurityManagerContract
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the device fingerprint. A part that cannot be read (a missing permission, a failing
 * service) is left null and reported to the API as a mobile report, so the rest is still sent.
 */
class FingerprintGenerator(
    private val context: Application,
    private val eventTracker: EventTrackerContract,
    private val securityManager: SecurityManagerContract,
    private val deviceIdWrapper: DeviceIdFacadeContract,
    private val locationManager: LocationsContract
) : FingerprintFactoryContract {

    /**
     * Arguments are evaluated in the order written, so reports go out in field order. The build,
     * locale, screen and time-zone values bypass read, so an exception there is not caught.
     */
    override suspend fun generateFingerprint(): Fingerprint {
        // Without the service the safe cast gives null. carrierInfo is then null with no report,
        // while networkInfo still fills its connectivity field.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return Fingerprint(
            deviceId = read { deviceIdWrapper.getId() },
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = Build.VERSION.SDK_INT,
            language = Locale.getDefault().toLanguageTag(),
            deviceInfo = read {
                // One read covers all five getters, so if any one of them throws, the whole
                // DeviceInfo is dropped.
                DeviceInfo(
                    bluetoothMAC = deviceIdWrapper.getBluetoothMAC(),
                    wifiMAC = deviceIdWrapper.getWiFiMAC(),
                    imei = deviceIdWrapper.getImei(),
                    imsi = deviceIdWrapper.getImsi(),
                    androidId = deviceIdWrapper.getAndroidId()
                )
            },
            deviceProperties = read { securityManager.getDeviceProperties(context) },
            carrierInfo = telephony?.let { tm ->
                read {
                    // simCarrierId needs API 28 (P), so older versions send a null carrierId.
                    CarrierInfo(
                        carrierName = tm.simOperatorName,
                        carrierId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tm.simCarrierId.toString() else null,
                        simCountry = tm.simCountryIso,
                        simOperator = tm.simOperator,
                        worldPhone = tm.phoneType == TelephonyManager.PHONE_TYPE_GSM
                    )
                }
            },
            networkInfo = read { networkInfo(telephony) },
            screenInfo = context.resources.displayMetrics.let {
                ScreenInfo(screenDpi = it.densityDpi, screenHeight = it.heightPixels, screenWidth = it.widthPixels)
            },
            timezoneInfo = TimeZone.getDefault().let {
                // getOffset returns milliseconds at the current instant, daylight saving included.
                // Dividing by 60_000 gives minutes, so 3_600_000 for UTC+1 becomes 60.
                TimezoneInfo(timeOffset = it.getOffset(System.currentTimeMillis()) / 60_000, timeZone = it.id)
            },
            location = read { locationManager.getLastLocation()?.let { Location(it) } }
        )
    }

    @Suppress("DEPRECATION")
    private fun networkInfo(telephony: TelephonyManager?): NetworkInfo {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return NetworkInfo(
            networkCountry = telephony?.networkCountryIso,
            networkType = connectivity?.activeNetworkInfo?.typeName,
            networkOperatorId = telephony?.networkOperator,
            networkOperatorName = telephony?.networkOperatorName,
            phoneType = telephony?.phoneType?.toString()
        )
    }

    /**
     * Being inline lets part call suspending code such as the location fetch. Only Exception is
     * caught. The report carries the current time, the fingerprint source tag and the exception
     * message, which may be null.
     */
    private inline fun <T> read(part: () -> T): T? = try {
        part()
    } catch (e: Exception) {
        eventTracker.sendMobileReport(
            MobileError(System.currentTimeMillis(), null, StringUtils.MOBILE_REPORT_SOURCE_FINGERPRINT, e.message)
        )
        null
    }
}
