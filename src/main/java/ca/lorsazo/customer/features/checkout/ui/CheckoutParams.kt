/*
 * Packs checkout inputs (Google Pay availability, the prepared checkout and a nullable gateway)
 * into one Parcelable whose parceling code @Parcelize generates.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.os.Parcelable
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutParams(
    val hasGooglePay: Boolean,
    val preparation: CheckoutPreparation,
    val gateway: TokenizedPaymentGateway?
) : Parcelable
