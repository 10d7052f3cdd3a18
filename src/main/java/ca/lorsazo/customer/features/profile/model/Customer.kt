/*
 * Holds a customer's profile, copies it through Android Parcels field by field, and maps it to the
 * UserProfile and UserCreditCard models. writeToParcel and Creator.createFromParcel must walk the
 * fields in exactly the same order and with the same encodings, because a Parcel carries no field
 * names. Lists are written as a count followed by each element. Nullable values use one of two
 * schemes: a null-aware writeParcelable, or an explicit 0/1 presence marker before values that are
 * written inline.
 */
package ca.lorsazo.customer.features.profile.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.payment.api.model.CreditCard
import java.util.Locale
import kotlinx.parcelize.parcelableCreator
import ca.lorsazo.customer.features.checkout.model.toJava

data class Customer(
    val id: String,
    val name: String,
    val email: String,
    val phone: String,
    val credit: Long,
    val locale: Locale,
    val referralCode: String,
    val isSocialCreated: Boolean,
    val addresses: List<Address>,
    val defaultAddress: Address?,
    val creditCards: List<CreditCard>,
    val googleId: String?,
    val facebookId: String?,
    val appleId: String?,
    val notificationPreferences: NotificationPreferences,
    val recentlyUsedCreditCard: CreditCard?,
    val agreedToSPrivacyPolicy: Boolean,
    val billingAddress: BillingAddress?
) : Parcelable {

    /**
     * Any field added, removed or reordered here must change at the same spot in createFromParcel;
     * otherwise every later read is misaligned.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeLong(credit)
        parcel.writeSerializable(locale)
        parcel.writeString(referralCode)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSocialCreated) 1 else 0)
        // The size prefix tells the reader how many elements follow; for example, two addresses
        // write 2 and then two parcelables.
        parcel.writeInt(addresses.size)
        addresses.forEach { parcel.writeParcelable(it, flags) }
        // writeParcelable records a null itself, and readParcelable gives it back as null, so no
        // extra marker is needed here.
        parcel.writeParcelable(defaultAddress, flags)
        parcel.writeInt(creditCards.size)
        creditCards.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(googleId)
        parcel.writeString(facebookId)
        parcel.writeString(appleId)
        // The preferences are written inline with no class header, so the reader has to call their
        // creator directly instead of readParcelable.
        notificationPreferences.writeToParcel(parcel, flags)
        parcel.writeParcelable(recentlyUsedCreditCard, flags)
        parcel.writeInt(if (agreedToSPrivacyPolicy) 1 else 0)
        // The billing address is also inline, so a 0/1 marker tells the reader whether to call
        // BillingAddress.CREATOR at all.
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(`in`: Parcel): Customer {
            // These fields are non-null in Customer, so a null read here throws
            // NullPointerException instead of building a partial object.
            val id = `in`.readString()!!
            val name = `in`.readString()!!
            val email = `in`.readString()!!
            val phone = `in`.readString()!!
            val credit = `in`.readLong()
            // The cast throws ClassCastException if the serialized value is not a Locale.
            val serializable = `in`.readSerializable() as Locale
            val referralCode = `in`.readString()!!
            val isSocialCreated: Boolean = `in`.readInt() != 0
            val addressesListSize = `in`.readInt()
            // The list is presized to the count that was read, and each element must be non-null.
            val addresses = ArrayList<Address>(addressesListSize).apply {
                repeat(addressesListSize) { add(`in`.readParcelable<Address>(Customer::class.java.classLoader)!!) }
            }
            val defaultAddress = `in`.readParcelable<Address>(Customer::class.java.classLoader)
            val creditCardsListSize = `in`.readInt()

            val creditCards = ArrayList<CreditCard>(creditCardsListSize).apply {
                repeat(creditCardsListSize) { add(`in`.readParcelable<CreditCard>(Customer::class.java.classLoader)!!) }
            }
            val googleId = `in`.readString()
            val facebookId = `in`.readString()
            val appleId = `in`.readString()
            // This mirrors the inline write of notificationPreferences and consumes exactly the
            // bytes that write produced.
            val notificationPreferences = parcelableCreator<NotificationPreferences>().createFromParcel(`in`)
            val recentlyUsedCreditCard = `in`.readParcelable<CreditCard>(Customer::class.java.classLoader)
            val agreedToSPrivacyPolicy = `in`.readInt() != 0
            // A marker of 0 gives null; any other value reads a BillingAddress from the next
            // bytes.
            val billingAddress = if (`in`.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(`in`)

            return Customer(
                id,
                name,
                email,
                phone,
                credit,
                serializable,
                referralCode,
                isSocialCreated,
                addresses,
                defaultAddress,
                creditCards,
                googleId,
                facebookId,
                appleId,
                notificationPreferences,
                recentlyUsedCreditCard,
                agreedToSPrivacyPolicy,
                billingAddress
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}

/**
 * A missing default address or recently used card becomes an empty-string id; for example, no
 * default address gives defaultAddressId "". The locale is sent as its toString form, such as
 * "fr_CA".
 */
fun Customer.toJava(): UserProfile {
    return UserProfile(
        id = id,
        name = name,
        email = email,
        phoneNumber = phone,
        googleplusId = googleId,
        facebookId = facebookId,
        appleId = appleId,
        referralCode = referralCode,
        creditBalanceCents = credit,
        defaultAddressId = defaultAddress?.id ?: "",
        addresses = addresses.map { it.toUserAddress() },
        creditCards = creditCards.map { it.toJava() },
        notificationPreferences = notificationPreferences,
        isSocialCreatedPassword = isSocialCreated,
        agreedToSPrivacyPolicy = agreedToSPrivacyPolicy,
        billingAddress = billingAddress?.toJava(),
        recentlyUsedCreditCardId = recentlyUsedCreditCard?.id ?: "",
        preferredLocale = locale.toString()
    )
}

/**
 * currency and type are passed on as their name strings, and the other card fields are copied as
 * they are.
 */
fun CreditCard.toJava(): UserCreditCard {
    return UserCreditCard(
        cardId = id,
        validated = isValidated,
        createdTime = createdTime,
        token = token,
        currency = currency.name,
        maskedNumber = maskedNumber,
        cardType = type.name,
        cvv = cvv,
        bin = bin
    )
}
