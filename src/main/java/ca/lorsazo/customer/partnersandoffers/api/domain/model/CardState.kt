package ca.lorsazo.customer.partnersandoffers.api.domain.model

/**
 * State of a card the customer links to a partner; the linked-card screen shows it.
 */
enum class CardState {
    LINKED
}
