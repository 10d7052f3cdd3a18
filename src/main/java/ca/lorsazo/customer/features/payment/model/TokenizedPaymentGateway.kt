package ca.lorsazo.customer.features.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable bundle of a tokenizing provider with the card methods it requests and accepts.
 */
@Parcelize
data class TokenizedPaymentGateway(
    val provider: TokenizedProvider,
    val requestMethods: List<TokenizedPaymentMethod>,
    val acceptedMethods: List<TokenizedPaymentMethod>
) : Parcelable
