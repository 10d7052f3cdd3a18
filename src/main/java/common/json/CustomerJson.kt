/*
 * Holds a customer record as decoded by kotlinx.serialization and turns it into the domain
 * Customer. Scalar fields are copied as they are, and nested JSON objects are converted through
 * their own toModel calls.
 */
package common.json

import common.model.customer.Customer
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input. Properties without defaults must be
 * present, or decoding fails. A missing flags object becomes a default CustomerFlagsJson.
 */
@Serializable
data class CustomerJson(
    val id: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val referralCode: String,
    val creditBalanceCents: Long,
    val isSocialCreatedPassword: Boolean,
    val defaultAddressId: String? = null,
    val googleplusId: String? = null,
    val facebookId: String? = null,
    val appleId: String? = null,
    val addresses: List<AddressJson>? = null,
    val creditCards: List<CreditCardJson>? = null,
    val preferredLocale: String,
    val notificationPreferences: NotificationPreferencesJson,
    val recentlyUsedCreditCardId: String? = null,
    val agreedToSPrivacyPolicy: Boolean,
    val billingAddress: BillingAddressJson? = null,

    val flags: CustomerFlagsJson = CustomerFlagsJson(),
) {
    /**
     * A null addresses, creditCards or billingAddress stays null rather than becoming empty, and
     * lists are converted element by element. notificationPreferences and flags are non-null, so
     * both are always converted.
     */
    fun toModel(): Customer =
        Customer(
            id = id,
            name = name,
            email = email,
            phoneNumber = phoneNumber,
            referralCode = referralCode,
            creditBalanceCents = creditBalanceCents,
            isSocialCreatedPassword = isSocialCreatedPassword,
            defaultAddressId = defaultAddressId,
            googleplusId = googleplusId,
            facebookId = facebookId,
            appleId = appleId,
            addresses = addresses?.map { it.toModel() },
            creditCards = creditCards?.map { it.toModel() },
            preferredLocale = preferredLocale,
            notificationPreferences = notificationPreferences.toModel(),
            recentlyUsedCreditCardId = recentlyUsedCreditCardId,
            agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
            billingAddress = billingAddress?.toModel(),

            flags = flags.toModel()
        )
}
