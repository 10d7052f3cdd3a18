/*
 * Holds three nullable text strings for showing a variable service fee.
 */
package ca.lorsazo.customer.shim.restaurant

data class VariableServiceFeeViewData(
    val headerText: String?,
    val infoModalText: String?,
    val checkoutServiceFeeInfoText: String?
)
