/*
 * Outcome of asking for a code: Success carries the server's TTL, otherwise one of four errors.
 */
package ca.lorsazo.customer.features.pnv.data

sealed class RequestCodeResult {

    data class Success(val ttl: Long) : RequestCodeResult()

    sealed class Error : RequestCodeResult() {
        object Unauthorized : Error()
        object ConnectionError : Error()
        object Unknown : Error()
        object PhoneNumberRegisteredToAnotherAccount : Error()
    }
}
