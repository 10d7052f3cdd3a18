/*
 * Converts the network response into the domain fee model: a null messages block becomes
 * NoServiceFeeApplicable, otherwise its three strings become an ApplicableServiceFee in short,
 * long, checkout order.
 */
package ca.lorsazo.customer.features.variableservicefee.domain.usecase

import ca.lorsazo.customer.features.variableservicefee.network.dto.VariableServiceFeeResponse
import ca.lorsazo.customer.shim.restaurant.variableservicefee.VariableServiceFee

internal fun VariableServiceFeeResponse.toModel(): VariableServiceFee {
    return when (val data = this.serviceFeeMessagesForUser) {
        null -> VariableServiceFee.NoServiceFeeApplicable
        else -> VariableServiceFee.ApplicableServiceFee(
            data.serviceFeeStoreFrontShort,
            data.serviceFeeStoreFrontLong,
            data.serviceFeeCheckout
        )
    }
}
