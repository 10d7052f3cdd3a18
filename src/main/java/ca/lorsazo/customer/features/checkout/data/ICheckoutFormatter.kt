/*
 * Declares checkout string helpers that build an item option's display name and convert, validate
 * and cap tip input, with tip amounts held as Long.
 */
package ca.lorsazo.customer.features.checkout.data

import ca.lorsazo.customer.shim.restaurant.ItemOption

interface ICheckoutFormatter {
    fun buildItemOptionDisplayName(itemOption: ItemOption): String
    fun checkoutTipStringToCents(checkoutTipAmount: String): Long
    fun checkoutTipValidateInputFormat(inputTipValue: String): Boolean
    fun checkoutMaxTipValue(inputTipValue: Long): Long
}
