package ca.lorsazo.customer.ui.adapters

/**
 * Generic sealed types used to represent different elements for an adapter
 */
sealed interface ListItem
