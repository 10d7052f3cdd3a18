package ca.lorsazo.customer.skippay.concrete.data.model

/**
 * Activation status as the server sends it; SkipPayMapper turns it into SkipPayEmployeeStatus.
 */
enum class SkipPayEmployeeStatusResponse {
    PENDING,
    ACTIVE,
    INACTIVE,
    NONE
}
