/*
 * Finds the WhitelistURL annotation on the Retrofit method behind an OkHttp request.
 */
package ca.lorsazo.customer.network.utils

import ca.lorsazo.customer.core.network.di.annotations.WhitelistURL
import okhttp3.Request
import retrofit2.Invocation

fun Request.findWhitelistPartAnnotation(): WhitelistURL? {
    // Returns null for requests without a Retrofit Invocation tag.
    return tag(Invocation::class.java)
        ?.method()
        ?.annotations
        ?.filterIsInstance<WhitelistURL>()
        ?.firstOrNull()
}
