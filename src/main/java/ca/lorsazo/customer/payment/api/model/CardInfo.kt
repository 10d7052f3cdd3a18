package ca.lorsazo.customer.payment.api.model

import arrow.core.Option

/**
 * assuranceDetails is None when the wallet sent no assurance details.
 */
data class CardInfo(
    val cardDetails: String,
    val cardNetwork: String,
    val assuranceDetails: Option<AssuranceDetails>
) {

}
