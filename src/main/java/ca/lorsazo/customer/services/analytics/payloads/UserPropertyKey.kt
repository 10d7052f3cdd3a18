/*
 * Pairs each user property with the string key it is written under in analytics payloads.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class UserPropertyKey(val key: String) {
    USER_ID("user_userId"),
    AUTH_TYPE("user_authType"),
    SIGN_IN_TYPE("user_signinType"),
    USER_EMAIL("user_email"),
    CONSUMER_STATUS("user_consumerStatus")
}
