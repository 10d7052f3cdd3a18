/*
 * Holds a first and a last name, either of which may be absent.
 */
package ca.lorsazo.customer.features.authentication.model

data class AppleName(
    val firstName: String?,
    val lastName: String?
)
