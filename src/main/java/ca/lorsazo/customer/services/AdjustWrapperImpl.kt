/*
 * Forwards the push token to the Adjust SDK along with the held Context.
 */
package ca.lorsazo.customer.services

import android.content.Context

import com.adjust.sdk.Adjust

class AdjustWrapperImpl(
        private val context: Context
) : AdjustWrapper {
    override fun setPushToken(token: String) {
        Adjust.setPushToken(token, context)
    }
}
