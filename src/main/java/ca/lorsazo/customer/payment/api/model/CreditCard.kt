/*
 * A Parcelable stored card; @Parcelize generates the Parcel code from the constructor fields, and
 * cvv and bin are mutable, defaulting to null.
 */
package ca.lorsazo.customer.payment.api.model

import android.os.Parcelable

import ca.lorsazo.customer.core_android.formatters.currency.Currency

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCard(
    val id: String,
    val token: String,
    val type: CreditCardType,
    val currency: Currency,
    val maskedNumber: String,
    val isValidated: Boolean,
    val createdTime: Long,
    var cvv: String? = null,
    var bin: String? = null
) : Parcelable
