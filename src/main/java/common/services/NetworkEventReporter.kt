/*
 * Receives the method, URI and status code of HTTP responses.
 */
package common.services

interface NetworkEventReporter {
    fun httpError(method: String, uri: String, code: Int)
}
