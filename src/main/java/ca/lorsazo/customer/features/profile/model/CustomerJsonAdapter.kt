/*
 * Moshi uses the @FromJson and @ToJson methods here to convert between the wire-shaped
 * CustomerJson and the Customer model. Reading turns stored ids into the matching address and card
 * objects, and writing turns those objects back into ids. Lists that are null on the wire become
 * empty lists in the model.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.payment.api.model.CreditCard
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CustomerJsonAdapter {
    /**
     * The address list is sorted by shortAddress, and the locale string is parsed with
     * LocaleUtilities. A missing billing address stays null.
     */
    @FromJson
    fun fromJson(json: CustomerJson): Customer {
        return json.run {
            Customer(
                id = json.id,
                name = json.name,
                email = json.email,
                phone = json.phoneNumber,
                credit = json.creditBalanceCents,
                referralCode = json.referralCode,
                isSocialCreated = json.isSocialCreatedPassword,
                locale = LocaleUtilities.toLocale(preferredLocale),
                addresses = json.addresses?.sortedBy { it.shortAddress } ?: emptyList(),
                creditCards = json.creditCards ?: emptyList(),
                billingAddress = json.billingAddress,
                googleId = json.googleplusId,
                facebookId = json.facebookId,
                appleId = json.appleId,
                defaultAddress = json.addresses?.firstOrNull {
                    // This lookup runs on the unsorted list. If no address has this id,
                    // defaultAddress is null. For example, with addresses "a" and "b" and
                    // defaultAddressId "b", the result is address "b".
                    it.id == json.defaultAddressId
                },
                notificationPreferences = json.notificationPreferences,
                recentlyUsedCreditCard = json.creditCards?.firstOrNull {
                    // The recently used card is found the same way, by id among the cards. If no
                    // card matches, it is null.
                    it.id == json.recentlyUsedCreditCardId
                },
                agreedToSPrivacyPolicy = json.agreedToSPrivacyPolicy
            )
        }
    }

    /**
     * Writing does not undo the read-side sorting, so addresses are written in the model's order.
     * The default address and recent card are written only as ids, so they are null when those
     * objects are null.
     */
    @ToJson
    fun toJson(value: Customer): CustomerJson {
        return value.run {
            CustomerJson(
                id = id,
                name = name,
                email = email,
                phoneNumber = phone,
                referralCode = referralCode,
                creditBalanceCents = credit,
                isSocialCreatedPassword = isSocialCreated,
                preferredLocale = locale.toString(),
                addresses = addresses,
                billingAddress = billingAddress,
                creditCards = creditCards,
                googleplusId = googleId,
                facebookId = facebookId,
                appleId = appleId,
                defaultAddressId = defaultAddress?.id,
                notificationPreferences = notificationPreferences,
                recentlyUsedCreditCardId = recentlyUsedCreditCard?.id,
                agreedToSPrivacyPolicy = agreedToSPrivacyPolicy
            )
        }
    }

    /**
     * Moshi codegen builds this adapter. If the JSON lacks a non-null field, reading fails with an
     * exception instead of producing a default.
     */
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
        val appleId: String?,
        val addresses: List<Address>?,
        val creditCards: List<CreditCard>?,
        val preferredLocale: String,
        val notificationPreferences: NotificationPreferences,
        val recentlyUsedCreditCardId: String?,
        val agreedToSPrivacyPolicy: Boolean,
        val billingAddress: BillingAddress?
    )
}
