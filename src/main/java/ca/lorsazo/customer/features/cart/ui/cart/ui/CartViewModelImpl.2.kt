package ca.lorsazo.customer.features.cart.ui.cart.ui

/**
 * Wait applied after the view is created before showing the no-longer-eligible toast.
 */
private const val NO_LONGER_ELIGIBLE_TOAST_VIEW_CREATED_DELAY = 100L
