/*
 * Names for HTTP status codes. MaintenanceOkHttpInterceptorImpl compares responses against
 * Maintenance, which is 503.
 */
package ca.lorsazo.customer.network.interceptors.legacy

object HttpCodes {
    const val BadRequest = 400
    const val Unauthorized = 401
    const val Forbidden = 403
    const val NotFound = 404
    const val Conflict = 409
    const val PreconditionRequired = 428
    const val InternalServerError = 500
    const val NotImplemented = 501
    const val Maintenance = 503
    const val Timeout = 504
}
