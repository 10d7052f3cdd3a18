/*
 * Builds the global contexts that the event wrapper attaches to each event: platform, user,
 * producer and cookie consent. Every method builds its context on demand, so consent state, flavor
 * and the user id are read again on each call rather than cached.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.snowplow.ISnowplowIdProvider
import ca.lorsazo.customer.analytics.snowplow.context.ISnowplowGlobalContextProvider
import ca.lorsazo.customer.analytics.snowplow.context.global.CookieConsentContext
import ca.lorsazo.customer.analytics.snowplow.context.global.PlatformContext
import ca.lorsazo.customer.analytics.snowplow.context.global.ProducerContext
import ca.lorsazo.customer.analytics.snowplow.context.global.SnowplowContext
import ca.lorsazo.customer.analytics.snowplow.context.global.UserContext
import ca.lorsazo.customer.analytics.snowplow.events.ConsentSubmit
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.environment.Flavor

class SnowplowGlobalContextProvider(
  private val configuration: Configuration,
  private val snowplowIdProvider: ISnowplowIdProvider,
  private val cookieConsentInfoUseCase: ICookieConsentInfoUseCase
) : ISnowplowGlobalContextProvider {

  /**
   * Adds one value per enabled consent category, in the fixed order analytics, essential,
   * functional, personalized. Targeted consent is reported as the personalized value. With no
   * category enabled the list is empty, and the context still gets sent.
   */
  private fun getContextValues(consentInfo: CookieConsentInfo): List<String> = buildList {
    if (CookieConsentImpliedStatus.isEnabled(consentInfo.analytics)) add(ConsentSubmit.ContextValues.Analytics)
    if (CookieConsentImpliedStatus.isEnabled(consentInfo.essential)) add(ConsentSubmit.ContextValues.Essential)
    if (CookieConsentImpliedStatus.isEnabled(consentInfo.functional)) add(ConsentSubmit.ContextValues.Functional)
    if (CookieConsentImpliedStatus.isEnabled(consentInfo.targeted)) add(ConsentSubmit.ContextValues.Personalized)
  }.map { it.value }

  override fun cookieConsentContext(): SnowplowContext {
    val consentInfo = cookieConsentInfoUseCase.getCookieConsentInfo()
    return CookieConsentContext(getContextValues(consentInfo))
  }

  /**
   * Returns the same ProducerContext object on every call.
   */
  override fun producerContext(): SnowplowContext {
    return ProducerContext
  }

  override fun platformContext(): PlatformContext {
    val locale = SupportedLocale.default.language
    // This when has no else branch, so adding a flavor fails compilation until it gets a label
    // here; for example, STAGING maps to "stag".
    val environment =  when (configuration.flavor) {
      Flavor.DEV -> "dev"
      Flavor.STAGING -> "stag"
      Flavor.PROD -> "prod"
    }

    // The two literal strings are fixed here and are not taken from configuration.
    return PlatformContext(
      locale,
      "4.156.1",
      "1042061",
      environment
    )
  }

  override fun userContext(): UserContext {
    return UserContext(
      snowplowIdProvider.snowplowId
    )
  }
}
