package ca.lorsazo.customer.partnersandoffers.concrete.data.model

/**
 * Whether a card's BIN qualifies for a partner's card linking.
 */
data class BinEligibility(private val eligible: Boolean) {
    fun isEligible() = eligible
}
