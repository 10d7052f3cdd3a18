/*
 * Contract for phone number verification: request a code, then verify what the customer entered.
 */
package ca.lorsazo.customer.features.pnv.data

import arrow.core.Option

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod

import io.reactivex.Observable
import io.reactivex.Single

interface PhoneVerificationService {

    /**
     * Single emits one result, either success or an error.
     */
    fun requestCode(
        token: String,
        customerId: String,
        country: String,
        method: PhoneNumberVerificationMethod
    ): Single<RequestCodeResult>

    /**
     * The result is an Observable, so it can report progress before the outcome.
     */
    fun verify(
        token: String,
        customerId: String,
        code: String,
        deviceId: Option<String>
    ): Observable<VerificationResult>
}
