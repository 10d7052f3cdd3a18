/*
 * Enumerates four employee statuses, with NONE as its own value.
 */
package ca.lorsazo.customer.skippay.api.domain.model

enum class SkipPayEmployeeStatus {
    PENDING, ACTIVE, INACTIVE, NONE
}
