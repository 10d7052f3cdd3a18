/*
 * Models three variable service fee outcomes, of which only one carries text.
 */
package ca.lorsazo.customer.shim.restaurant.variableservicefee

sealed class VariableServiceFee {

    /**
     * Its three strings are never null, unlike the nullable fields of the view data.
     */
    data class ApplicableServiceFee(
        val headerText: String,
        val infoModalText: String,
        val checkoutServiceFeeInfoText: String
    ) : VariableServiceFee()

    object DefaultServiceFee : VariableServiceFee()

    object NoServiceFeeApplicable : VariableServiceFee()
}
