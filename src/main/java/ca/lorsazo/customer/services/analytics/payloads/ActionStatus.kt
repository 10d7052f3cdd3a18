/*
 * Action outcome states; payloads send the id string, not the constant name.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class ActionStatus(val id:String) {
    VIEWED("attempt"),
    SUCCESS("success"),
    ERROR("error_api_failure")

}
