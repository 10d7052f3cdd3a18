/*
 * Links each API error kind to its exception-name string, held in enumValue.
 */
package ca.lorsazo.customer.skippay.concrete.data.model

internal enum class SkipPayApiErrorType(val enumValue: String) {
    REST_EXCEPTION("RestException"),
    UNAUTHORIZED_EXCEPTION("UnauthorizedException")
}
