/*
 * New versus returning consumer, reported by its value string.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class ConsumerStatus(val value: String) {
    NEW("NewConsumer"),
    RETURNING("ReturnConsumer");
}
