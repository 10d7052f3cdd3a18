/*
 * An open exception with no message that other Apple sign-in failures can subclass.
 */
package ca.lorsazo.customer.features.authentication.data

open class AppleErrorSignIn : Exception()
