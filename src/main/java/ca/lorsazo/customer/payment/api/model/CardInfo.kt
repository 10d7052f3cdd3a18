package ca.lorsazo.customer.payment.api.model

import arrow.core.Option

/**
 * Option<*> fixes no element type, so readers must cast assuranceDetails' content themselves.
 */
data class CardInfo(
    val cardDetails: String,
    val cardNetwork: String,
    val assuranceDetails: Option<AssuranceDetails>
) {

}
