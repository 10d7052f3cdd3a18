/*
 * Function object that stamps the Braze custom attribute named by key.raw with the current time
 * when invoked with a BrazeUser.
 */
package ca.lorsazo.customer.services.analytics.braze

import ca.lorsazo.customer.services.analytics.braze.BrazeManager.BrazeCustomAttributes

import com.braze.BrazeUser

internal class SetCustomUserAttributeToNowAction(private val key: BrazeCustomAttributes) : (BrazeUser) -> Unit {
   override fun invoke(user: BrazeUser) {
      user.setCustomUserAttributeToNow(key.raw)
   }
}
