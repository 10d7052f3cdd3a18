/*
 * Holds the cart, restaurant, customer, payment-type list, cash limit, tokenized gateways and
 * outage flag as one value, and flattens them into an Android Parcel and back. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, since a Parcel
 * stores no field names.
 */
package ca.lorsazo.customer.model

import android.os.Parcel
import android.os.Parcelable
import ca.lorsazo.customer.extras.extensions.KParcelable
import ca.lorsazo.customer.extras.extensions.readBooleanCompat
import ca.lorsazo.customer.extras.extensions.readListOf
import ca.lorsazo.customer.extras.extensions.writeBooleanCompat
import kotlin.jvm.JvmField

data class CheckoutPreparation(
    val cart: Cart,
    val restaurant: RestaurantWithMenu,
    val customer: Customer,
    val phoneVerificationTypes: List<PaymentType>,
    val cashLimitCents: Int,
    val tokenizedPaymentGateways: List<TokenizedPaymentGateway>,
    val savedCreditCardOutage: Boolean
) : KParcelable {

    constructor(parcel: Parcel) : this(
        Cart.CREATOR.createFromParcel(parcel),
        RestaurantWithMenu.CREATOR.createFromParcel(parcel),
        Customer.CREATOR.createFromParcel(parcel),
        parcel.createIntArray()!!.toList().map { PaymentType.values()[it] },
        parcel.readInt(),
        parcel.readListOf(TokenizedPaymentGateway.CREATOR),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cart.writeToParcel(parcel, flags)
        restaurant.writeToParcel(parcel, flags)
        customer.writeToParcel(parcel, flags)
        parcel.writeIntArray(phoneVerificationTypes.map { it.ordinal }.toIntArray())
        parcel.writeInt(cashLimitCents)
        parcel.writeTypedList(tokenizedPaymentGateways)
        parcel.writeBooleanCompat(savedCreditCardOutage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPreparation> = object : Parcelable.Creator<CheckoutPreparation> {
            override fun createFromParcel(source: Parcel): CheckoutPreparation = CheckoutPreparation(source)
            override fun newArray(size: Int): Array<CheckoutPreparation?> = arrayOfNulls(size)
        }
    }
}
