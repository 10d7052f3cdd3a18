package ca.lorsazo.customer.features.order.ui.tracker

/**
 * Top-level, so code in this package can read it without a view model instance.
 */
const val PATH_REFRESH_INTERVAL = 100
