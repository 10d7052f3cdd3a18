/*
 * Activation flow callbacks; the login and create-account actions default isFromHome to true.
 */
package ca.lorsazo.customer.skippay.concrete.delegates

internal interface ISkipPayActivationDelegate {
    fun onLoginClick(isFromHome: Boolean = true)
    fun onCreateAccountClick(isFromHome: Boolean = true)
    fun onActivationSuccess()
    fun onActivationError()
    fun onDismiss()
}
