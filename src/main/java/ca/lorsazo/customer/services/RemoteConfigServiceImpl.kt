/*
 * Backs RemoteConfigService with Firebase Remote Config. init registers local defaults for the
 * toggle, number and retention image keys, applies fetch settings, and fetches and activates
 * remote values asynchronously. Each getter then reads the currently active value synchronously
 * through the key objects RemoteBoolean, RemoteLong, RemoteString and RemoteJson. Until a fetch
 * activates, getters see the registered defaults.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import arrow.core.getOrElse
import arrow.instances.`try`.applicativeError.handleError
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.extras.extensions.toUnit
import ca.lorsazo.customer.model.DeliveryOptionsHeader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class RemoteConfigServiceImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configuration: Configuration,
    private val disposable: CompositeDisposable,
    private val jsonParser: JsonParser
) : RemoteConfigService {

    // On debug both the minimum fetch interval and the fetch timeout are set to 0,
    // otherwise an hourly fetch interval and a 2 second timeout are used.
    // Errors of any of the three tasks are only logged.
    override fun init() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (configuration.isDebug) 0 else MINIMUM_INTERVAL_FETCH)
            .setFetchTimeoutInSeconds(if (!configuration.isDebug) FETCH_TIMEOUT else 0)
            .build()

        // The map is typed Any because it mixes Boolean and Long defaults; the delivery options
        // JSON key is not registered here.
        val defaultValues = mapOf<String, Any>(
            RemoteBoolean.GrubHubRedirectionEnabled.defaultPair,
            RemoteLong.UpdateSuggested.defaultPair,
            RemoteLong.UpdateForced.defaultPair,
            RemoteBoolean.CurbsidePickupEnabled.defaultPair,
            RemoteBoolean.RecaptchaForced.defaultPair,
            RemoteBoolean.PickupMapEnabled.defaultPair,
            RemoteString.KpiRetentionImage.run { key to default.getOrElse { "" } },
            RemoteBoolean.KitKatSupported.defaultPair,
            RemoteBoolean.EmailEditDisabled.defaultPair,
            RemoteBoolean.FestiveAnimationEnabled.defaultPair,
            RemoteBoolean.OrderTrackerSnowEnabled.defaultPair,
            RemoteLong.MaintenanceDelaySeconds.defaultPair,
            RemoteLong.OrderHistoryMaxMonths.defaultPair,
            RemoteBoolean.AlchoholInstructionsEnabled.defaultPair
        )

        // The three tasks are zipped so one callback sees all their results, and the subscription
        // joins the shared CompositeDisposable so its owner can dispose it. Each zipped value is a
        // Try, so a failed task arrives as a value rather than as a stream error.
        disposable += Singles.zip(
            remoteConfig.setDefaultsAsync(defaultValues).toUnit().toSingle(),
            remoteConfig.setConfigSettingsAsync(configSettings).toUnit().toSingle(),
            remoteConfig.fetchAndActivate().toSingle()
        ).subscribe { tuple ->

            tuple.toList().forEach { result ->
                result.handleError { Timber.w(it) }
            }
        }
    }

    override fun isGrubHubRedirectionEnabled(): Boolean =
        RemoteBoolean.GrubHubRedirectionEnabled.fetchValueFrom(remoteConfig)

    /**
     * An update is suggested when the remote build number is higher than the installed appBuild;
     * with appBuild 120 and UpdateSuggested 125 this gives true, while equal values give false.
     */
    override fun isUpdateSuggested(): Boolean =
        configuration.appBuild < RemoteLong.UpdateSuggested.fetchValueFrom(remoteConfig)

    /**
     * Uses the same strictly-less-than rule as isUpdateSuggested, but against the UpdateForced
     * build number.
     */
    override fun isUpdateMandatory(): Boolean =
        configuration.appBuild < RemoteLong.UpdateForced.fetchValueFrom(remoteConfig)

    override fun isCurbsidePickupEnabled(): Boolean =
        RemoteBoolean.CurbsidePickupEnabled.fetchValueFrom(remoteConfig)

    override fun isRecaptchaForced(): Boolean =
        RemoteBoolean.RecaptchaForced.fetchValueFrom(remoteConfig)

    override fun isPickupMapEnabled(): Boolean =
        RemoteBoolean.PickupMapEnabled.fetchValueFrom(remoteConfig)


    override fun isKitKatSupported(): Boolean =
        RemoteBoolean.KitKatSupported.fetchValueFrom(remoteConfig)

    override fun isEmailEditDisabled(): Boolean =
        RemoteBoolean.EmailEditDisabled.fetchValueFrom(remoteConfig)

    override fun isFestiveAnimationEnabled(): Boolean =
        RemoteBoolean.FestiveAnimationEnabled.fetchValueFrom(remoteConfig)

    override fun isOrderTrackerSnowEnabled(): Boolean =
        RemoteBoolean.OrderTrackerSnowEnabled.fetchValueFrom(remoteConfig)

    override fun isAlcoholModalEnabled(): Boolean =
        RemoteBoolean.AlchoholInstructionsEnabled.fetchValueFrom(remoteConfig)

    override fun maintenanceDelaySeconds(): Long =
        RemoteLong.MaintenanceDelaySeconds.fetchValueFrom(remoteConfig)


    override fun orderHistoryMaxMonths(): Long =
        RemoteLong.OrderHistoryMaxMonths.fetchValueFrom(remoteConfig)

    override fun retentionOfferImageUrl(): Option<String> =
        RemoteString.KpiRetentionImage.fetchValueFrom(remoteConfig)

    /**
     * A new DeliveryOptionsHeaderKey is built on each call with the injected jsonParser, and since
     * init registers no default for it, the result relies on the fetched value.
     */
    override fun deliveryOptionsHeader(): Option<DeliveryOptionsHeader> =
        RemoteJson.DeliveryOptionsHeaderKey(jsonParser).fetchValueFrom(remoteConfig)

    companion object {
        // One hour in seconds, 60 * 60 = 3600, used as the minimum fetch interval outside debug.
        private const val MINIMUM_INTERVAL_FETCH = 60L * 60
        private const val FETCH_TIMEOUT = 2L
    }
}
