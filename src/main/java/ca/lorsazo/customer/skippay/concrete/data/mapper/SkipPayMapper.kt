/*
 * Converts network response models into domain models. Each function is an internal extension
 * named toModel, and the receiver type decides which one runs.
 */
package ca.lorsazo.customer.skippay.concrete.data.mapper

import ca.lorsazo.customer.skippay.api.domain.model.SkipPayAllowanceComponentData
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeStatus
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeAllowanceComponentResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeAllowanceResponse
import ca.lorsazo.customer.skippay.concrete.data.model.SkipPayEmployeeStatusResponse
import ca.lorsazo.customer.skippay.concrete.domain.model.SkipPayEmployeeAllowance

/**
 * The when is an exhaustive expression, so a response status with no branch here stops compilation
 * instead of mapping silently.
 */
internal fun SkipPayEmployeeStatusResponse.toModel(): SkipPayEmployeeStatus {
    return when (this) {
        SkipPayEmployeeStatusResponse.PENDING -> SkipPayEmployeeStatus.PENDING
        SkipPayEmployeeStatusResponse.ACTIVE -> SkipPayEmployeeStatus.ACTIVE
        SkipPayEmployeeStatusResponse.INACTIVE -> SkipPayEmployeeStatus.INACTIVE
        SkipPayEmployeeStatusResponse.NONE -> SkipPayEmployeeStatus.NONE
    }
}

/**
 * Copies the cents value unchanged, so 1250 stays 1250.
 */
internal fun SkipPayEmployeeAllowanceResponse.toModel(): SkipPayEmployeeAllowance {
    return SkipPayEmployeeAllowance(allowanceCents)
}

/**
 * Arguments are positional, so their order must match the constructor's parameters; a null cents
 * value or message passes through as null.
 */
internal fun SkipPayEmployeeAllowanceComponentResponse.toModel(): SkipPayAllowanceComponentData {
    return SkipPayAllowanceComponentData(allowanceCents, unavailableMessage, uri, accessToken)
}
