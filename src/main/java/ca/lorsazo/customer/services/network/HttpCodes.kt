/*
 * HTTP status codes with names, compared against response codes, for example by the maintenance
 * and unauthorized interceptors.
 */
package ca.lorsazo.customer.services.network

object HttpCodes {
    // 4xx: Client Error
    const val BadRequest = 400
    const val Unauthorized = 401
    const val Forbidden = 403
    const val NotFound = 404
    const val Conflict = 409
    const val PreconditionRequired = 428

    // 5xx: Server Error
    const val InternalServerError = 500
    const val NotImplemented = 501
    /**
     * The maintenance interceptor treats a 503 as the maintenance signal.
     */
    const val Maintenance = 503
    const val Timeout = 504
}
