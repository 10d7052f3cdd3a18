/*
 * Function object that sets the given language on the Braze user's profile when invoked.
 */
package ca.lorsazo.customer.services.analytics.braze

import com.braze.BrazeUser

internal class UpdateLanguageAction(private val language: String) : (BrazeUser) -> Unit {
   override fun invoke(user: BrazeUser) {
      user.setLanguage(language)
   }
}
