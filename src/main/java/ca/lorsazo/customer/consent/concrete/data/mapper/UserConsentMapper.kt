/*
 * Maps the network response to the domain WebViewData, carrying over only its url.
 */
package ca.lorsazo.customer.consent.concrete.data.mapper

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.concrete.data.response.WebViewDataResponse

internal fun WebViewDataResponse.toModel() = WebViewData(url)
