/*
 * A closed set of failure cases, so a when expression over it can be exhaustive without an else
 * branch.
 */
package ca.lorsazo.customer.consent.api.domain.models

sealed class WebViewError {
    data object ServerError: WebViewError()
    data object DoesNotRequireUserConsent: WebViewError()
}
