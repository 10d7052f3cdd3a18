/*
 * Wraps a list of eligible card responses in a single value.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.model

data class EligibleCardList(
    val eligiblecardsList: List<EligibleCardListResponse>
)
