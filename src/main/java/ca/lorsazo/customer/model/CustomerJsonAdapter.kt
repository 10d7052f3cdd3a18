/*
 * Converts between the domain Customer and the flat CustomerJson shape that Moshi reads and
 * writes. Moshi calls toJson before writing and fromJson after reading, so Customer travels as
 * CustomerJson. Option fields become nullable fields and back. The default address and the
 * recently used card are stored only as ids and are looked up again in their lists on read.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi uses the annotated methods once this object is added to its builder as an adapter.
 */
object CustomerJsonAdapter {

    /**
     * Option values are written as null when empty, the locale is written as its toString form,
     * and each linked address or card is reduced to its id.
     */
    @ToJson
    fun toJson(value: Customer): CustomerJson = with(value) {
        CustomerJson(
            id = id,
            name = name,
            email = email,
            phoneNumber = phone,
            referralCode = referralCode,
            creditBalanceCents = credit,
            isSocialCreatedPassword = isSocialCreated,
            defaultAddressId = defaultAddress.map { it.id }.orNull(),
            googleplusId = googleId.orNull(),
            facebookId = facebookId.orNull(),
            addresses = addresses,
            creditCards = creditCards,
            preferredLocale = locale.toString(),
            notificationPreferences = notificationPreferences,
            recentlyUsedCreditCardId = recentlyUsedCreditCard.map { it.id }.orNull(),
            agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
            billingAddress = billingAddress.orNull(),
            flags = flags.orNull()
        )
    }

    /**
     * Addresses are sorted by shortAddress, so the next toJson writes them in that order. If no
     * address or card matches the stored id, the result is an empty Option.
     */
    @FromJson
    fun fromJson(json: CustomerJson): Customer = with(json) {
        Customer(
            id = id,
            name = name,
            email = email,
            phone = phoneNumber,
            credit = creditBalanceCents,
            locale = LocaleUtilities.toLocale(preferredLocale),
            referralCode = referralCode,
            isSocialCreated = isSocialCreatedPassword,
            addresses = addresses.sortedBy { it.shortAddress },
            creditCards = creditCards,
            googleId = googleplusId.toOption(),
            facebookId = facebookId.toOption(),
            defaultAddress = addresses.firstOption { it.id == json.defaultAddressId },
            notificationPreferences = notificationPreferences,
            recentlyUsedCreditCard = creditCards.firstOption { it.id == recentlyUsedCreditCardId },
            agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
            billingAddress = billingAddress.toOption(),
            flags = flags.toOption()
        )
    }

    @JsonClass(generateAdapter = true)
    data class CustomerJson(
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
        val addresses: List<Address>,
        val creditCards: List<CreditCard>,
        val preferredLocale: String,
        val notificationPreferences: NotificationPreferences,
        val recentlyUsedCreditCardId: String?,
        val agreedToSPrivacyPolicy: Boolean,
        val billingAddress: BillingAddress?,
        val flags: CustomerFlags?
    )
}
