/*
 * Builds the same-named api.response class by passing all four fields by position, so the
 * constructor orders must match.
 */
package ca.lorsazo.customer.features.order.model

fun D3SecureResponse.toJava(): com.lorretor.lorsazo_android.api.response.D3SecureResponse {
    return com.lorretor.lorsazo_android.api.response.D3SecureResponse(
        this.paReq,
        this.md,
        this.termUrl,
        this.postUrl
    )
}
