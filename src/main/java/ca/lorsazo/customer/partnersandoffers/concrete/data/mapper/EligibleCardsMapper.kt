/*
 * Turns the eligible-cards and BIN-eligibility API responses into their domain models by copying
 * their one field across unchanged, with no filtering or checks.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.mapper

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.BinEligibility
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.BinEligibilityApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardList
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardsApiResponse

fun EligibleCardsApiResponse.toModel() = EligibleCardList(eligiblecardsList)

fun BinEligibilityApiResponse.toModel() = BinEligibility(eligible)
