/*
 * Decides whether a cookie may be stored by mapping its name to a consent category through shared
 * name collections, then checking the user's consent for that category. Essential cookies are
 * always allowed. The other categories read the consent info from ICookieConsentInfoUseCase on
 * each call and pass the matching field to CookieConsentImpliedStatus.isEnabled.
 */
package ca.lorsazo.cookie.consent.data.policy

import ca.lorsazo.customer.cookie.consent.api.data.policy.ICookiePolicyInterpreter
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieCategory
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.analyticalCookieNames
import ca.lorsazo.customer.cookie.consent.api.domain.model.essentialCookies
import ca.lorsazo.customer.cookie.consent.api.domain.model.functionalCookieNames
import ca.lorsazo.customer.cookie.consent.api.domain.model.marketingCookieNames
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.logging.Timber

internal class CookiePolicyInterpreter constructor(
  private val cookieConsentInfoUseCase: ICookieConsentInfoUseCase
): ICookiePolicyInterpreter {

  /**
   * Based on the cookie name; determine if the client granted consent to store the said cookie.
   */
  override fun doesCookieHasUserConsent(cookieName: String): Boolean {
    // The first matching collection wins, checked in the order essential, functional, analytical,
    // marketing. A name listed in several collections takes the earliest category.
    val cookieCategory =
      when {
        cookieName in essentialCookies -> CookieCategory.ESSENTIAL
        cookieName in functionalCookieNames -> CookieCategory.FUNCTIONAL
        cookieName in analyticalCookieNames -> CookieCategory.ANALYTICS
        cookieName in marketingCookieNames -> CookieCategory.TARGETED
        else -> {
          // Unknown names are logged as errors and then treated as essential, so they are allowed
          // without consent.
          Timber.e("Cookie $cookieName is not defined in any category")
          CookieCategory.ESSENTIAL
        }
      }

    return when(cookieCategory) {
      CookieCategory.ESSENTIAL -> true
      // Consent info is fetched only for non-essential categories. For example, an analytics
      // cookie depends only on the analytics field.
      CookieCategory.FUNCTIONAL -> CookieConsentImpliedStatus.isEnabled(cookieConsentInfoUseCase.getCookieConsentInfo().functional)
      CookieCategory.ANALYTICS -> CookieConsentImpliedStatus.isEnabled(cookieConsentInfoUseCase.getCookieConsentInfo().analytics)
      CookieCategory.TARGETED -> CookieConsentImpliedStatus.isEnabled(cookieConsentInfoUseCase.getCookieConsentInfo().targeted)
    }
  }
}
