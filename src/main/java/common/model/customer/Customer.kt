/*
 * Immutable value for one customer record, compared by field values, with copy() from the data
 * class, and nesting notification settings and flags as value types.
 */
package common.model.customer

/**
 * addresses and creditCards are nullable lists, so callers must treat null apart from an empty
 * list.
 */
data class Customer(
    val id: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val referralCode: String,
    val creditBalanceCents: Long,
    val isSocialCreatedPassword: Boolean,
    val defaultAddressId: String?,
    val googleplusId: String?,
    val facebookId: String?,
    val appleId: String?,
    val addresses: List<Address>?,
    val creditCards: List<CreditCard>?,
    val preferredLocale: String,
    val notificationPreferences: NotificationPreferences,
    val recentlyUsedCreditCardId: String?,
    val agreedToSPrivacyPolicy: Boolean,
    val billingAddress: BillingAddress?,
    val flags: CustomerFlags
)
