/*
 * Function object that sets the given city as the Braze user's home city when invoked.
 */
package ca.lorsazo.customer.services.analytics.braze

import com.braze.BrazeUser

internal class TrackCityAction(private val city: String) : (BrazeUser) -> Unit {
   override fun invoke(user: BrazeUser) {
      user.setHomeCity(city)
   }

}
