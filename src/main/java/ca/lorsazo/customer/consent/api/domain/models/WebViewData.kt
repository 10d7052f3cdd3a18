/*
 * Holds the address of one page as a plain string, with no validation.
 */
package ca.lorsazo.customer.consent.api.domain.models

data class WebViewData(val pageURL: String)
