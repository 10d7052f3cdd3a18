/*
 * UserProfile holds a customer's profile as mostly nullable fields, carries it between Android
 * components as a Parcelable, and converts it into the non-null `Customer` model through `toKt`.
 * `writeToParcel` and `Creator.createFromParcel` must read and write the same fields in the same
 * order. Lists are written as a count followed by their items. Nullable nested objects are written
 * as a 0/1 presence flag followed by the object. `setUpSyncState` changes the shared
 * `notificationPreferences` object in place, so any `Customer` built from it afterwards sees the
 * adjusted values.
 */
package ca.lorsazo.customer.features.profile.model

import android.os.Parcel
import android.os.Parcelable

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType

import com.lorsazo.android.utilities.helpers.LocaleUtilities
import kotlinx.parcelize.parcelableCreator

class UserProfile(
    val id: String?,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val googleplusId: String?,
    val facebookId: String?,
    val appleId: String?,
    val referralCode: String?,
    val creditBalanceCents: Long,
    val defaultAddressId: String?,
    val addresses: List<UserAddress>,
    val creditCards: List<UserCreditCard>?,
    val notificationPreferences: NotificationPreferences?,
    val isSocialCreatedPassword: Boolean,
    val agreedToSPrivacyPolicy: Boolean,
    val billingAddress: BillingAddress?,
    val recentlyUsedCreditCardId: String?,
    val preferredLocale: String?,
) : Parcelable {

    /**
     * Throws NullPointerException if id, name, email, phoneNumber, referralCode, creditCards or
     * notificationPreferences is null. It also throws if a billing address is present but has no
     * postal code.
     */
    fun toKt(): Customer {
        val creditCards = creditCards!!
        // Addresses are sorted by their short form before the default is looked up. The lookup
        // matches by id, so the sort changes only the order of the `Customer.addresses` list.
        val sortedAddresses = addresses.map(UserAddress::toAddress).sortedBy(Address::shortAddress)
        val preferredLocale = LocaleUtilities.toLocale(preferredLocale)
        // A null defaultAddressId is replaced by an empty string. The default is then null unless
        // some address has an empty id, and if several ids match, the first in sorted order wins.
        val defaultAddress = sortedAddresses.firstOrNull { it.id == defaultAddressOrEmpty }
        val userCreditCards = creditCards.map(UserCreditCard::toKt)
        // The recently used card is looked up among the converted cards by id. It falls back the
        // same way as the default address when the id is null.
        val recentlyUsedCreditCard = userCreditCards.firstOrNull { it.id == recentlyUsedCreditCardIdOrEmpty }

        return Customer(
            id = id!!,
            name = name!!,
            email = email!!,
            phone = phoneNumber!!,
            credit = creditBalanceCents,
            locale = preferredLocale,
            referralCode = referralCode!!,
            isSocialCreated = isSocialCreatedPassword,
            addresses = sortedAddresses,
            defaultAddress = defaultAddress,
            creditCards = userCreditCards,
            googleId = googleplusId,
            facebookId = facebookId,
            appleId = appleId,
            notificationPreferences = notificationPreferences!!,
            recentlyUsedCreditCard = recentlyUsedCreditCard,
            agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
            billingAddress = checkoutBillingAddress,
        )
    }

    /**
     * Returns this profile so calls can be chained, and throws if notificationPreferences is null.
     * For example, receivePushMarketing=true with isMarketingEnabled=false becomes false, and
     * isOrderUpdateEnabled=false forces receiveOrderUpdates to NONE. An enabled flag keeps the
     * stored value rather than turning it on.
     */
    fun setUpSyncState(isMarketingEnabled: Boolean, isOrderUpdateEnabled: Boolean) = apply {
        notificationPreferences!!.apply {
            receiveOrderUpdates = if (isOrderUpdateEnabled) receiveOrderUpdates else NotificationType.NONE
            receivePushMarketing = receivePushMarketing && isMarketingEnabled
        }
    }

    /**
     * A new checkout BillingAddress is built on every read. Reading it throws when the stored
     * postal code is null.
     */
    private val checkoutBillingAddress: ca.lorsazo.customer.features.checkout.model.BillingAddress?
        get() = billingAddress?.toKt()

    private val defaultAddressOrEmpty: String
        get() = defaultAddressId ?: ""

    private val recentlyUsedCreditCardIdOrEmpty: String
        get() = recentlyUsedCreditCardId ?: ""

    /**
     * A minimal Parcelable with a hand-written creator. Its two strings are read back in the same
     * order `writeToParcel` writes them.
     */
    class BillingAddress(val address: String?, val postalCode: String?) : Parcelable {

        class Creator : Parcelable.Creator<BillingAddress> {

            override fun createFromParcel(parcel: Parcel) =
                BillingAddress(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BillingAddress>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillingAddress> = Creator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(address)
                writeString(postalCode)
            }
        }

        /**
         * Unlike `address`, the postal code must be present here or the conversion throws.
         */
        fun toKt() = ca.lorsazo.customer.features.checkout.model.BillingAddress(
            address = address,
            postalCode = postalCode!!,
        )
    }

    override fun describeContents() = 0

    /**
     * Any field added or reordered here must be changed identically in `Creator.createFromParcel`,
     * or every value after it is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(email)
            writeString(phoneNumber)
            writeString(googleplusId)
            writeString(facebookId)
            writeString(appleId)
            writeString(referralCode)
            writeLong(creditBalanceCents)
            writeString(defaultAddressId)
            // Addresses go through writeParcelable, which also records their class. That is why
            // the reader uses readParcelable with a class loader for them.
            writeInt(addresses.size)
            addresses.forEach { address -> writeParcelable(address, flags) }
            // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
            if (creditCards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(creditCards.size)
                // Cards are written with their own writeToParcel, so no class is recorded. The
                // reader must therefore call `UserCreditCard.CREATOR` directly.
                creditCards.forEach { card -> card.writeToParcel(this, flags) }
            }
            if (notificationPreferences == null) {
                writeInt(0)
            } else {
                writeInt(1)
                notificationPreferences.writeToParcel(this, flags)
            }
            // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any
            // non-zero value as true.
            writeInt(if (isSocialCreatedPassword) 1 else 0)
            writeInt(if (agreedToSPrivacyPolicy) 1 else 0)
            if (billingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                billingAddress.writeToParcel(this, flags)
            }
            writeString(recentlyUsedCreditCardId)
            writeString(preferredLocale)
        }
    }

    class Creator : Parcelable.Creator<UserProfile> {
        /**
         * Reads each value in the exact order `writeToParcel` wrote it, checking a presence flag
         * before each nullable nested object.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile {
            val id = parcel.readString()
            val name = parcel.readString()
            val email = parcel.readString()
            val phoneNumber = parcel.readString()
            val googleplusId = parcel.readString()
            val facebookId = parcel.readString()
            val appleId = parcel.readString()
            val referralCode = parcel.readString()
            val creditBalance = parcel.readLong()
            val defaultAddressId = parcel.readString()
            val addressCount = parcel.readInt()
            val addresses = ArrayList<UserAddress>(addressCount)
            repeat(addressCount) {
                // A null address in the parcel makes this throw rather than adding null to the
                // list.
                addresses.add(parcel.readParcelable<UserAddress>(UserProfile::class.java.classLoader)!!)
            }
            val creditCards: ArrayList<UserCreditCard>?
            if (parcel.readInt() == 0) {
                creditCards = null
            } else {
                val creditCardCount = parcel.readInt()
                creditCards = ArrayList(creditCardCount)
                repeat(creditCardCount) {
                    creditCards.add(UserCreditCard.CREATOR.createFromParcel(parcel))
                }
            }
            val notificationPreferences = if (parcel.readInt() == 0) null
            else parcelableCreator<NotificationPreferences>().createFromParcel(parcel)
            val isSocialCreatedPassword = parcel.readInt() != 0
            val agreedToSPrivacyPolicy = parcel.readInt() != 0
            val billingAddress = if (parcel.readInt() == 0) null
            else BillingAddress.CREATOR.createFromParcel(parcel)
            val recentlyUsedCreditCardId = parcel.readString()
            val preferredLocale = parcel.readString()

            return UserProfile(
                id,
                name,
                email,
                phoneNumber,
                googleplusId,
                facebookId,
                appleId,
                referralCode,
                creditBalance,
                defaultAddressId,
                addresses,
                creditCards,
                notificationPreferences,
                isSocialCreatedPassword,
                agreedToSPrivacyPolicy,
                billingAddress,
                recentlyUsedCreditCardId,
                preferredLocale,
            )
        }

        /**
         * Used by Android when unparcelling arrays of profiles. Its slots start out null.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserProfile>(size)
    }

    companion object {
        /**
         * Static CREATOR field that Android requires in order to recreate UserProfile from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
