/*
 * Function object that adds byValue to the Braze custom user attribute named by key.raw whenever
 * it is invoked with a BrazeUser.
 */
package ca.lorsazo.customer.services.analytics.braze

import ca.lorsazo.customer.services.analytics.braze.BrazeManager.BrazeCustomAttributes

import com.braze.BrazeUser

internal class IncrementAttributeAction(private val key: BrazeCustomAttributes, private val byValue: Int) : (BrazeUser) -> Unit {
   override fun invoke(user: BrazeUser) {
      user.incrementCustomUserAttribute(key.raw, byValue)
   }
}
