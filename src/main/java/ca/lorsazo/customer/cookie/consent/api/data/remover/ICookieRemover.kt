/*
 * Declares one operation for removing all cookies, taking no arguments.
 */
package ca.lorsazo.customer.cookie.consent.api.data.remover

interface ICookieRemover {
    fun removeAllCookies()
}
