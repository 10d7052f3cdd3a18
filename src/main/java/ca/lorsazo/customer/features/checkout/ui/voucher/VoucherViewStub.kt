/*
 * Holds display-ready values for one voucher entry, with visibilities and colours as Int values
 * and the source Voucher kept in reference.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import ca.lorsazo.customer.features.checkout.model.Voucher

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
