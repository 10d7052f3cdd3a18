/*
 * Answers the app's feature questions (toggles, URLs, timeouts, forced-update checks) by reading
 * keys from FeatureConfigService, a few through dedicated use cases. Most methods map one key to
 * one result. Some combine values: version checks compare the build number against a configured
 * minimum, and optional results are turned into arrow Option so callers handle absence without
 * nulls.
 */
package ca.lorsazo.customer.services.remoteconfig

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.environment.Configuration
import common.feature.checkout.usecases.DynamicDeliveryOptionsHeaderUseCase
import common.feature.defaultSortV2.usecase.DefaultSortV2UseCase
import common.feature.inappreview.usecase.InAppReviewConfigUseCase
import common.services.config.FeatureConfigService
import common.services.config.keys.AnyFeatureConfigKey
import common.services.config.keys.FeatureConfigBoolean
import common.services.config.keys.FeatureConfigCacheBehavior
import common.services.config.keys.FeatureConfigLong
import common.services.config.keys.FeatureConfigString

class RemoteConfigServiceImpl(
    private val commonService: FeatureConfigService,
    private val dynamicDeliveryOptionsHeaderUseCase: DynamicDeliveryOptionsHeaderUseCase,
    private val inAppReviewConfigUseCase: InAppReviewConfigUseCase,
    private val defaultSortV2UseCase: DefaultSortV2UseCase,
    private val configuration: Configuration,
) : RemoteConfigService {

    override fun isAlcoholModalEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.ALCOHOL_CONTACTLESS_INSTRUCTIONS)

    /**
     * Strictly less than: build 1042000 against a minimum of 1042061 gives true; an equal build
     * gives false.
     */
    override fun isUpdateMandatory(): Boolean =
        configuration.appBuild < commonService.getLong(FeatureConfigLong.UPDATE_REQUIRED_MIN_VERSION_ANDROID)

    /**
     * Same comparison as isUpdateMandatory but against the recommended minimum, so a build can be
     * suggested an update without being forced.
     */
    override fun isUpdateSuggested(): Boolean =
        configuration.appBuild < commonService.getLong(FeatureConfigLong.UPDATE_RECOMMENDED_MIN_VERSION_ANDROID)

    override fun isEmailEditDisabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.EMAIL_EDIT_DISABLED)

    override fun locationServicesCacheTimeMinutes(): Long {
        return commonService.getLong(FeatureConfigLong.LOCATION_SERVICES_CACHE_MINUTES)
    }

    /**
     * The key is built inline rather than taken from FeatureConfigBoolean, and it carries the
     * NO_CACHE cache behaviour, so each call asks the service again.
     */
    override fun isMarshmallowSupported(): Boolean =
        commonService.getBoolean(
            AnyFeatureConfigKey(
                "toggle_android_marshmallow_available",
                true,
                true,
                FeatureConfigCacheBehavior.NO_CACHE,
                "Determine whether Android Marshmallow is available or not"
            )
        )

    override fun isThemeSelectionEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.THEME_SELECTION_ENABLED)

    override fun isNHLPlayoffsEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.OT_NHL_CAMPAIGN_ENABLED)

    override fun isRecentSearchesEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.RECENT_SEARCHES_ENABLED)

    override fun isWholeOrderWrongEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.WHOLE_ORDER_WAS_WRONG_ENABLED)

    override fun isFavouriteRestaurantEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.FAVOURITE_RESTAURANT_ENABLED)

    override fun getGiftCardPurchaseUrl() =
        commonService.getString(FeatureConfigString.URL_PURCHASE_GIFT_CARD)

    override fun isSkipPayCheckoutEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.SKIPPAY_CHECKOUT_ENABLED)

    /**
     * Activation needs both flags: activation on with checkout off returns false, so activation is
     * never offered without checkout.
     */
    override fun isSkipPayActivationEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.SKIPPAY_ACTIVATION_ENABLED) && commonService.getBoolean(FeatureConfigBoolean.SKIPPAY_CHECKOUT_ENABLED)

    override fun isRewardsEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.REWARDS_ENABLED)

    override fun isRecaptchaForced(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.RECAPTCHA)

    override fun isStreakingComponentEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.STREAKING_COMPONENT_ENABLED)

    override fun isLocationOptInEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.SHOW_LOCATION_OPT_IN)

    /**
     * Null and empty strings both become None; "img.png" gives Some("img.png"), so callers only
     * see usable URLs.
     */
    override fun retentionOfferImageUrl(): Option<String> {
        return commonService.getString(FeatureConfigString.URL_KPI_RETENTION_IMAGE)
            .toOption()
            .filter { it.isNotEmpty() }
    }

    override fun isSendBirdChatEnabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.SENDBIRD_CHAT_ENABLED)
    }

    override fun isChatEnabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.CHAT_ENABLED)
    }

    override fun timeout3dsWarningSeconds(): Long {
        return commonService.getLong(FeatureConfigLong.TIME_3DS_WARNING_SECONDS)
    }

    override fun isABTestingRestaurantCourierEnabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.AB_TEST_RESTAURANT_COURIER)
    }

    /**
     * A null header from the use case becomes None.
     */
    override fun deliveryOptionsHeader() =
        dynamicDeliveryOptionsHeaderUseCase.fetchInformation().toOption()

    override fun isCookieConsentEnabled() =
        commonService.getBoolean(FeatureConfigBoolean.COOKIE_CONSENT_ENABLED)

    override fun isRestaurantSummaryV2Enabled(): Boolean {
        return commonService.getBoolean(FeatureConfigBoolean.RESTAURANT_SUMMARY_V2_ENABLED)
    }

    override fun isCurbsidePickupEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.CURBSIDE_PICKUP)

    override fun isPickupMapEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.PICKUP_MAP)

    /**
     * Reads the same COOKIE_CONSENT_ENABLED key as isCookieConsentEnabled, so the two methods
     * always return the same value.
     */
    override fun isCookieConsentToggleEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.COOKIE_CONSENT_ENABLED)

    /**
     * A null availability from the use case becomes None.
     */
    override fun inAppReviewAvailability() =
        inAppReviewConfigUseCase.fetchInformation().toOption()

    override fun maintenanceDelaySeconds(): Long {
        return commonService.getLong(FeatureConfigLong.TIME_MAINTENANCE_DELAY_SECONDS)
    }

    /**
     * toInt keeps only the low 32 bits, so 4294967296 becomes 0 and values past Int.MAX_VALUE wrap
     * to negatives.
     */
    override fun logzConfigCacheSize(): Int {
        return commonService.getLong(FeatureConfigLong.LOGZ_CONFIG_CACHE_MAX_SIZE).toInt()
    }

    override fun logzConfigFlushTimeMilliseconds(): Long {
        return commonService.getLong(FeatureConfigLong.TIME_LOGZ_CONFIG_FLUSH_MILLIS)
    }

    override fun isDiscoveryCarouselEnabled(): Boolean =
        commonService.getBoolean(FeatureConfigBoolean.DISCOVERY_CAROUSEL)

    /**
     * Delegates the whole decision to DefaultSortV2UseCase rather than reading a key directly.
     */
    override fun useDefaultSortV2(): Boolean {
        return defaultSortV2UseCase.fetchInformation()
    }
}
