/*
 * Forwards each push token to Adjust's static setPushToken together with the injected context.
 */
package ca.lorsazo.customer.services.utilities.adjust

import android.content.Context

import com.adjust.sdk.Adjust

class AdjustWrapperImpl(
    private val context: Context) : AdjustWrapper {

    override fun setPushToken(token: String) {
        Adjust.setPushToken(token, context)
    }
}
