package ca.lorsazo.customer.features.order.model

/**
 * Copies each field into the Kotlin model, one for one.
 */
fun com.lorretor.lorsazo_android.api.response.D3SecureResponse.toKt(): D3SecureResponse = D3SecureResponse(
    paReq = paReq,
    md = md,
    termUrl = termUrl,
    postUrl = postUrl
)
