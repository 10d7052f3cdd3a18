/*
 * Holds a customer's account data as an immutable value, sends it through Android Parcels and
 * converts it into the UserProfile model. The Parcel constructor reads each field in exactly the
 * order writeToParcel writes it, so adding, removing or reordering a field means changing both
 * together. Nested values such as addresses, cards, preferences, billing address and flags are
 * written by their own writeToParcel and rebuilt by their own CREATORs. Android rebuilds a
 * Customer through the companion's CREATOR, which calls the Parcel constructor. toJava turns the
 * Option fields into nulls or empty strings for UserProfile.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.readNonNullString
import ca.lorsazo.customer.extras.extensions.readOption
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import ca.lorsazo.customer.extras.extensions.writeOption
import ca.lorsazo.customer.address.api.model.AddressEditRadius
import ca.lorsazo.customer.address.api.model.AddressWarning
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.features.profile.model.UserCreditCard
import ca.lorsazo.customer.features.profile.model.UserProfile
import com.google.android.gms.maps.model.LatLng
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import java.util.Locale

/**
 * Optional values are held as arrow Option, while notificationPreferences is always present.
 */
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
    val defaultAddress: Option<Address>,
    val creditCards: List<CreditCard>,
    val googleId: Option<String>,
    val facebookId: Option<String>,
    val notificationPreferences: NotificationPreferences,
    val recentlyUsedCreditCard: Option<CreditCard>,
    val agreedToSPrivacyPolicy: Boolean,
    val billingAddress: Option<BillingAddress>,
    val flags: Option<CustomerFlags>
) : KParcelable {

    // Reads fields in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readNonNullString(),
        parcel.readLong(),
        LocaleUtilities.toLocale(parcel.readString()),
        parcel.readNonNullString(),
        parcel.readBooleanCompat(),
        parcel.readListOf(Address.CREATOR),
        parcel.readOption { Address.CREATOR.createFromParcel(parcel) },
        parcel.readListOf(CreditCard.CREATOR),
        parcel.readOption { readNonNullString() },
        parcel.readOption { readNonNullString() },
        NotificationPreferences.CREATOR.createFromParcel(parcel),
        parcel.readOption { CreditCard.CREATOR.createFromParcel(parcel) },
        parcel.readBooleanCompat(),
        parcel.readOption { BillingAddress.CREATOR.createFromParcel(parcel) },
        parcel.readOption { CustomerFlags.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeLong(credit)
        // The locale travels as its toString form and is read back through
        // LocaleUtilities.toLocale, using the nullable readString.
        parcel.writeString(locale.toString())
        parcel.writeString(referralCode)
        parcel.writeBooleanCompat(isSocialCreated)
        // Must stay paired with readListOf(Address.CREATOR) in the constructor, and likewise for
        // the credit card list.
        parcel.writeTypedList(addresses)
        // Each writeOption here must match a readOption at the same position in the constructor.
        parcel.writeOption(defaultAddress) { it.writeToParcel(parcel, flags) }
        parcel.writeTypedList(creditCards)
        parcel.writeOption(googleId) { writeString(it) }
        parcel.writeOption(facebookId) { writeString(it) }
        // Written without an Option wrapper, so the constructor reads it back directly with
        // NotificationPreferences.CREATOR.
        notificationPreferences.writeToParcel(parcel, flags)
        parcel.writeOption(recentlyUsedCreditCard) { it.writeToParcel(parcel, flags) }
        parcel.writeBooleanCompat(agreedToSPrivacyPolicy)
        parcel.writeOption(billingAddress) { it.writeToParcel(parcel, flags) }
        // The explicit this is needed because the flags parameter, the Int parcel flags, shadows
        // the CustomerFlags property.
        parcel.writeOption(this.flags) { it.writeToParcel(parcel, flags) }
    }

    /**
     * Absent googleId, facebookId and billingAddress become null, while an absent defaultAddress
     * or recentlyUsedCreditCard becomes an empty id string. Address enums are converted by
     * constant name with valueOf, which throws IllegalArgumentException if the target enum has no
     * constant of that name. Card currency and type are passed on as name strings.
     */
    fun toJava() = UserProfile(
        id, name, email, phone,
        googleId.orNull(), facebookId.orNull(), null,
        referralCode, credit, defaultAddress.map { it.id }.getOrElse { "" },
        addresses.map { address ->
            UserAddress(address = address.address, address1 = address.shortAddress, city = address.city,
                province = address.province, postalCode = address.postalCode,
                specialInstructions = address.instructions.orNull(),
                latLng = address.coordinates.orNull()?.let { LatLng(it.latitude, it.longitude) },
                accuracy = ca.lorsazo.customer.location.Accuracy.valueOf(address.accuracy.name),
                useLatLongAddress = address.useLatLngAddress, addressWarning = AddressWarning.valueOf(address.warning.name),
                addressEditRadius = AddressEditRadius.valueOf(address.editRadius.name),
                isTemporaryAddress = address.isTemporaryAddress, id = address.id)
        },
        creditCards.map { card ->
            UserCreditCard(card.id, card.isValidated, card.createdTime, card.token, card.currency.name,
                card.maskedNumber, card.type.name, null, null)
        },
        notificationPreferences.toJava(),
        isSocialCreated,
        agreedToSPrivacyPolicy,
        billingAddress.map { it.toJava() }.orNull(),
        recentlyUsedCreditCard.map { it.id }.getOrElse { "" },
        locale.toString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is how the Android Parcelable
        // mechanism finds it.
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            // Delegates to the Parcel constructor, so it reads the parcel in writeToParcel's
            // order.
            override fun createFromParcel(source: Parcel): Customer = Customer(source)

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
