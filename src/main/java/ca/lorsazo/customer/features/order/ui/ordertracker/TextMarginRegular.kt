/*
 * Returns a fixed margin of 16.dp as an Int on every call.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.uikit.extensions.dp

object TextMarginRegular : () -> Int by { 16.dp }
