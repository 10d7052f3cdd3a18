/*
 * Holds ready-to-show voucher values as strings, integer colours and visibilities, keeping the
 * source Voucher as reference.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Voucher

data class VoucherViewStub(
    val isAllCaps: Boolean,
    val code: String,
    val description: String,
    val descriptionVisibility: Int,
    val codeTextColor: Int,
    val discount: String,
    val discountTextColor: Int,
    val discountVisibility: Int,
    val reference: Voucher
)
