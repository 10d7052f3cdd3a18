/*
 * Maps each kind of request to its own fixed integer request code.
 */
package ca.lorsazo.customer.activities

enum class RequestCodes(val code: Int) {
    PHONE_VERIFICATION(9011),
    SIGN_IN_WITH_GOOGLE(9021),
}
