/*
 * Forwards each push token to the Adjust SDK, together with the held Context.
 */
package ca.lorsazo.customer.services.adjust

import android.content.Context

import com.adjust.sdk.Adjust

class AdjustWrapperImpl(private val context: Context) : AdjustWrapper {
   override fun setPushToken(token: String) {
      Adjust.setPushToken(token, context)
   }
}
