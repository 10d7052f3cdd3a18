/*
 * Declares the read-only remote configuration the app queries: boolean feature switches, numeric
 * durations and sizes, URLs, and optional structured settings returned as Arrow Option so that an
 * absent value is explicit rather than null.
 */
package ca.lorsazo.customer.remote.config

import arrow.core.Option
import common.feature.checkout.model.DeliveryOptionsHeader
import common.feature.inappreview.model.InAppReviewRemoteConfig

interface RemoteConfigService {
    fun isMarshmallowSupported(): Boolean
    fun isDiscoveryCarouselEnabled(): Boolean
    fun isCookieConsentEnabled(): Boolean
    fun isCookieConsentToggleEnabled(): Boolean
    fun isFavouriteRestaurantEnabled(): Boolean
    fun isPickupMapEnabled(): Boolean
    fun isUpdateMandatory(): Boolean
    fun isUpdateSuggested(): Boolean
    fun isAlcoholModalEnabled(): Boolean
    fun isLocationOptInEnabled(): Boolean
    fun isSendBirdChatEnabled(): Boolean
    fun isNHLPlayoffsEnabled(): Boolean
    fun isSkipPayActivationEnabled(): Boolean
    fun isSkipPayCheckoutEnabled(): Boolean
    fun isEmailEditDisabled(): Boolean
    fun isCurbsidePickupEnabled(): Boolean
    fun isChatEnabled(): Boolean
    fun isABTestingRestaurantCourierEnabled(): Boolean
    fun isThemeSelectionEnabled(): Boolean
    fun isStreakingComponentEnabled(): Boolean

    /**
     * Each duration is in the unit named by its method (minutes, seconds or milliseconds), so
     * callers must convert before comparing or combining them.
     */
    fun locationServicesCacheTimeMinutes(): Long
    fun maintenanceDelaySeconds(): Long
    fun logzConfigFlushTimeMilliseconds(): Long
    fun logzConfigCacheSize(): Int

    fun timeout3dsWarningSeconds(): Long
    /**
     * Unlike the Option-returning members, this URL is a plain String, so an unset value cannot be
     * told apart by its type.
     */
    fun getGiftCardPurchaseUrl(): String
    /**
     * None means no retention offer image URL is set, and callers must handle that case.
     */
    fun retentionOfferImageUrl(): Option<String>
    fun useDefaultSortV2(): Boolean
    fun deliveryOptionsHeader(): Option<DeliveryOptionsHeader>
    /**
     * None when no in-app review config is set.
     */
    fun inAppReviewAvailability(): Option<InAppReviewRemoteConfig>

    fun isRewardsEnabled(): Boolean
    fun isRecentSearchesEnabled(): Boolean
    fun isRecaptchaForced(): Boolean
    fun isWholeOrderWrongEnabled(): Boolean
    fun isRestaurantSummaryV2Enabled(): Boolean
}
