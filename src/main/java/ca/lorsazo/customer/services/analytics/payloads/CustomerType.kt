/*
 * New versus returning customer labels, each carried as a lowercase value string.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class CustomerType(val value: String) {
    NEW("new"),
    RETURNING("returning");
}
