package ca.lorsazo.customer.features.order.ui.history

const val ACCOUNT_BOTTOM_OFFSET = 4
const val RATE_BUTTON_DEFAULT_SIZE = 1.0f
/**
 * Half of RATE_BUTTON_DEFAULT_SIZE: 0.5f against 1.0f.
 */
const val RATE_BUTTON_RATED_SIZE = 0.5f
const val SWIPE_HEIGHT_OFFSET = 32
