package ca.lorsazo.customer.model

/**
 * Copies the four fields in constructor order: PaReq, MD, TermUrl, postUrl.
 */
fun com.lorretor.lorsazo_android.api.response.D3SecureResponse.toKt(): D3SecureResponse {
    return D3SecureResponse(
        this.PaReq,
        this.MD,
        TermUrl,
        this.postUrl
    )
}
