package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.data.RequestCodeResult
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod

/**
 * Pairs a [RequestCodeResult] with the verification method used to request the code.
 *
 * @property method the [PhoneNumberVerificationMethod] used for the verification request
 */
private class RequestCodeResultToPair(
    private val method: PhoneNumberVerificationMethod
) : (RequestCodeResult) -> Pair<PhoneNumberVerificationMethod, RequestCodeResult>
        by { method to it }
