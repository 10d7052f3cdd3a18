/*
 * Declares accessors that callers query for configuration values: Boolean feature switches,
 * numeric tuning values such as cache sizes, delays and timeouts, and a few optional structured or
 * string values. Implementations decide where the values come from, and callers ask each method
 * whenever they need the current answer.
 */
package ca.lorsazo.customer.services.remoteconfig

import arrow.core.Option
import common.feature.checkout.model.DeliveryOptionsHeader
import common.feature.inappreview.model.InAppReviewRemoteConfig

interface RemoteConfigService {
    fun useDefaultSortV2(): Boolean
    fun shouldShowCheckoutLocationWarning(): Boolean
    fun isPickupMapEnabled(): Boolean
    fun isDiscoveryCarouselEnabled(): Boolean
    fun isRewardsEnabled(): Boolean
    fun isThemeSelectionEnabled(): Boolean
    fun isFavouriteRestaurantEnabled(): Boolean
    fun isEmailEditDisabled(): Boolean
    fun isItemSearchEnabled(): Boolean
    fun isLocationOptInEnabled(): Boolean
    /**
     * Absence is expressed as None of an arrow Option rather than null, so callers must handle the
     * missing case explicitly.
     */
    fun retentionOfferImageUrl(): Option<String>
    fun isStreakingComponentEnabled(): Boolean
    fun isChatEnabled(): Boolean
    fun isCurbsidePickupEnabled(): Boolean
    fun isWholeOrderWrongEnabled(): Boolean
    fun isAlcoholModalEnabled(): Boolean
    fun isRecentSearchesEnabled(): Boolean
    fun isABTestingRestaurantCourierEnabled(): Boolean
    fun getGiftCardPurchaseUrl(): String
    fun isNHLPlayoffsEnabled(): Boolean
    fun isUpdateSuggested(): Boolean
    fun isUpdateMandatory(): Boolean
    fun deliveryOptionsHeader(): Option<DeliveryOptionsHeader>
    /**
     * Time values carry their unit in the method name (seconds, milliseconds, minutes), so convert
     * them before comparing or mixing them.
     */
    fun maintenanceDelaySeconds(): Long
    fun isRestaurantSummaryV2Enabled(): Boolean
    fun isRecaptchaForced(): Boolean
    fun logzConfigCacheSize(): Int
    fun logzConfigFlushTimeMilliseconds(): Long
    fun locationServicesCacheTimeMinutes(): Long
    fun timeout3dsWarningSeconds(): Long
    fun inAppReviewAvailability(): Option<InAppReviewRemoteConfig>
}
