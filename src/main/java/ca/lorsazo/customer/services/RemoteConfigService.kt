/*
 * Exposes app settings taken from remote configuration, including feature toggles, update checks,
 * numeric limits and optional values returned as Option, with init preparing the source before the
 * values are read.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.DeliveryOptionsHeader

interface RemoteConfigService {

    fun init()

    fun isGrubHubRedirectionEnabled(): Boolean

    fun isUpdateSuggested(): Boolean

    fun isUpdateMandatory(): Boolean

    fun isCurbsidePickupEnabled(): Boolean

    fun isRecaptchaForced(): Boolean

    fun isPickupMapEnabled(): Boolean

    fun isKitKatSupported(): Boolean

    fun isEmailEditDisabled(): Boolean

    fun isFestiveAnimationEnabled(): Boolean

    fun isOrderTrackerSnowEnabled(): Boolean

    fun isAlcoholModalEnabled(): Boolean

    fun maintenanceDelaySeconds(): Long

    fun orderHistoryMaxMonths(): Long

    fun retentionOfferImageUrl(): Option<String>

    fun deliveryOptionsHeader(): Option<DeliveryOptionsHeader>
}
