/*
 * Holds one snapshot of device attributes and converts it to a JSON object for upload, and back
 * again. The Builder collects nullable values and build passes them to the constructor. fromJson
 * reads each DeviceKey from JSON into a Builder, so the output of forJsonPut can be parsed back.
 * forJsonPut builds a fresh object on every call and writes each value through exportValue, which
 * drops keys that are not on the configured allowlist. As a result, empty and
 * hasNotificationsEnabled depend on both the stored values and the allowlist.
 */
package app

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.DeviceKey
import com.braze.models.IPutIntoJson
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class DeviceInfo2(
    private val configurationProvider: BrazeConfigurationProvider,
    private val androidVersion: String?,
    private val carrier: String?,
    private val model: String?,
    private val localeAndLanguage: String?,
    private val timeZone: String?,
    private val resolution: String?,
    private val isNotificationsEnabled: Boolean?,
    private val isBackgroundRestricted: Boolean?,
    private val googleAdvertisingId: String?,
    private val isAdTrackingEnabled: Boolean?
) : IPutIntoJson<JSONObject>, EventContainer {

    /**
     * Changed only through setFlagged and never written by forJsonPut, so it is not carried
     * through a fromJson round trip.
     */
    var isFlagged: Boolean = false
        private set
    /**
     * Rebuilds the full JSON on each read. It is true when every value is null, when the
     * advertising ID and time zone are the only values and both are blank, or when the allowlist
     * filters out all remaining keys.
     */
    override val empty: Boolean
        get() = forJsonPut().length() == 0

    /**
     * True only when the notifications value is non-null and the allowlist lets its key through;
     * the stored value, true or false, does not change the result.
     */
    fun hasNotificationsEnabled(): Boolean = forJsonPut().has(DeviceKey.NOTIFICATIONS_ENABLED.key)

    fun setFlagged(flagged: Boolean) {
        isFlagged = flagged
    }

    override fun forJsonPut(): JSONObject {
        val deviceData = JSONObject()

        // A JSONException from any put skips the remaining puts, and the partly filled object is
        // still returned.
        try {
            // putOpt skips null values, so unset fields leave no key. Blank strings for these keys
            // are still written, unlike the advertising ID and time zone below.
            exportValue(configurationProvider, deviceData, DeviceKey.ANDROID_VERSION, androidVersion)
            exportValue(configurationProvider, deviceData, DeviceKey.CARRIER, carrier)
            exportValue(configurationProvider, deviceData, DeviceKey.MODEL, model)
            exportValue(configurationProvider, deviceData, DeviceKey.RESOLUTION, resolution)
            exportValue(configurationProvider, deviceData, DeviceKey.LOCALE, localeAndLanguage)
            exportValue(configurationProvider, deviceData, DeviceKey.NOTIFICATIONS_ENABLED, isNotificationsEnabled)
            exportValue(configurationProvider, deviceData, DeviceKey.IS_BACKGROUND_RESTRICTED, isBackgroundRestricted)
            // A null or blank ID such as "  " produces no key at all.
            if (!googleAdvertisingId.isNullOrBlank()) {
                exportValue(configurationProvider, deviceData, DeviceKey.GOOGLE_ADVERTISING_ID, googleAdvertisingId)
            }
            // Boolean false is still written; only null is left out.
            if (isAdTrackingEnabled != null) {
                exportValue(configurationProvider, deviceData, DeviceKey.AD_TRACKING_ENABLED, isAdTrackingEnabled)
            }
            if (!timeZone.isNullOrBlank()) {
                exportValue(configurationProvider, deviceData, DeviceKey.TIMEZONE, timeZone)
            }
        } catch (e: JSONException) {
            brazelog(E, e) { "Caught exception creating device Json." }
        }

        return deviceData
    }

    /**
     * Every field starts as null. Each setter overwrites its field and returns the same Builder so
     * calls can be chained. Fields that are never set reach the constructor as null and therefore
     * never appear in forJsonPut.
     */
    class Builder(private val configurationProvider: BrazeConfigurationProvider) {
        private var androidVersion: String? = null
        private var carrier: String? = null
        private var model: String? = null
        private var locale: String? = null
        private var timeZone: String? = null
        private var resolution: String? = null
        private var notificationsEnabled: Boolean? = null
        private var backgroundRestricted: Boolean? = null
        private var googleAdvertisingId: String? = null
        private var adTrackingEnabled: Boolean? = null

        fun setAndroidVersion(androidVersion: String?): Builder {
            this.androidVersion = androidVersion
            return this
        }

        fun setCarrier(carrier: String?): Builder {
            this.carrier = carrier
            return this
        }

        fun setNotificationsEnabled(notificationsEnabled: Boolean?): Builder {
            this.notificationsEnabled = notificationsEnabled
            return this
        }

        fun setLocale(localeLanguageAndCountry: String?): Builder {
            this.locale = localeLanguageAndCountry
            return this
        }

        fun setModel(model: String?): Builder {
            this.model = model
            return this
        }

        fun setResolution(resolution: String?): Builder {
            this.resolution = resolution
            return this
        }

        fun setTimeZone(timeZoneId: String?): Builder {
            this.timeZone = timeZoneId
            return this
        }

        fun setAdTrackingEnabled(isAdTrackingEnabled: Boolean?): Builder {
            this.adTrackingEnabled = isAdTrackingEnabled
            return this
        }

        fun setBackgroundRestricted(isBackgroundRestricted: Boolean?): Builder {
            this.backgroundRestricted = isBackgroundRestricted
            return this
        }

        fun setGoogleAdvertisingId(googleAdvertisingId: String?): Builder {
            this.googleAdvertisingId = googleAdvertisingId
            return this
        }

        /**
         * Arguments are positional and several share a type, so swapping two String or Boolean
         * entries would still compile but would put values under the wrong keys.
         */
        fun build(): DeviceInfo2 {
            return DeviceInfo2(
                configurationProvider,
                androidVersion,
                carrier,
                model,
                locale,
                timeZone,
                resolution,
                notificationsEnabled,
                backgroundRestricted,
                googleAdvertisingId,
                adTrackingEnabled
            )
        }
    }

    companion object {

        /**
         * Walks every DeviceKey and copies the matching JSON value into a Builder; keys without a
         * case here fall to the empty else branch and are ignored. Boolean keys are set only when
         * present, so a missing key stays null instead of taking a default.
         */
        fun fromJson(configurationProvider: BrazeConfigurationProvider, jsonObject: JSONObject): DeviceInfo2 {
            val builder = Builder(configurationProvider)
            for (deviceKey in DeviceKey.values()) {
                val exportValue = deviceKey.key
                when (deviceKey) {
                    // optBoolean with no default gives false when the stored value is neither a
                    // boolean nor a "true"/"false" string.
                    DeviceKey.AD_TRACKING_ENABLED -> if (jsonObject.has(exportValue)) {
                        builder.setAdTrackingEnabled(jsonObject.optBoolean(exportValue))
                    }

                    // String keys always call their setter, passing whatever
                    // JsonUtils.getOptionalString returns for that key.
                    DeviceKey.GOOGLE_ADVERTISING_ID -> builder.setGoogleAdvertisingId(
                        JsonUtils.getOptionalString(
                            jsonObject,
                            exportValue
                        )
                    )

                    DeviceKey.IS_BACKGROUND_RESTRICTED -> if (jsonObject.has(exportValue)) {
                        // A value that is present but not readable as a boolean becomes false
                        // here.
                        builder.setBackgroundRestricted(jsonObject.optBoolean(exportValue, false))
                    }

                    DeviceKey.NOTIFICATIONS_ENABLED -> if (jsonObject.has(exportValue)) {
                        // A value that is present but not readable as a boolean becomes true,
                        // unlike the other two boolean keys.
                        builder.setNotificationsEnabled(jsonObject.optBoolean(exportValue, true))
                    }

                    DeviceKey.MODEL -> builder.setModel(JsonUtils.getOptionalString(jsonObject, exportValue))
                    DeviceKey.LOCALE -> builder.setLocale(JsonUtils.getOptionalString(jsonObject, exportValue))
                    DeviceKey.RESOLUTION -> builder.setResolution(
                        JsonUtils.getOptionalString(
                            jsonObject,
                            exportValue
                        )
                    )

                    DeviceKey.ANDROID_VERSION -> builder.setAndroidVersion(
                        JsonUtils.getOptionalString(
                            jsonObject,
                            exportValue
                        )
                    )

                    DeviceKey.CARRIER -> builder.setCarrier(JsonUtils.getOptionalString(jsonObject, exportValue))
                    DeviceKey.TIMEZONE -> builder.setTimeZone(JsonUtils.getOptionalString(jsonObject, exportValue))
                    else -> {}
                }
            }
            return builder.build()
        }

        /**
         * Writes one key/value pair unless the allowlist blocks it. When the allowlist is enabled,
         * only keys in deviceObjectAllowlist pass; when it is disabled, every key passes. For
         * example, with the allowlist enabled and only MODEL on it, CARRIER is logged and skipped
         * while MODEL is written.
         */
        @Throws(JSONException::class)
        fun exportValue(
            configurationProvider: BrazeConfigurationProvider,
            deviceExport: JSONObject,
            exportKey: DeviceKey,
            value: Any?
        ) {
            if (configurationProvider.isDeviceObjectAllowlistEnabled &&
                !configurationProvider.deviceObjectAllowlist.contains(exportKey)
            ) {
                brazelog(V) { "Not adding device key <$exportKey> to export since it is not on the allowlist." }
                return
            }

            // A JSONException thrown here propagates to the caller; in forJsonPut it ends all
            // remaining puts.
            deviceExport.putOpt(exportKey.key, value)
        }
    }
}
