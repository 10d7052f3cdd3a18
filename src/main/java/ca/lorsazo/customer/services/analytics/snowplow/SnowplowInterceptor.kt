/*
 * Gates app analytics and converts them into Snowplow events, sending every result through the
 * event wrapper. Each intercept overload requires analytical consent and the remote collection
 * flag. The one exception is a GTM consent submission that grants analytics. Screens become screen
 * views. Clicks and tag manager events become structured events, and any other event type is
 * ignored.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.EventData
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.snowplow.ISnowplowEventWrapper
import ca.lorsazo.customer.analytics.snowplow.ISnowplowInterceptor
import ca.lorsazo.customer.analytics.snowplow.events.track
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.features.cookie.analytics.ConsentSubmitEvent
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured

class SnowplowInterceptor(
  private val snowplowEventWrapper: ISnowplowEventWrapper,
  private val consentInfoUseCase: ICookieConsentInfoUseCase,
  private val snowplowRemoteConfig: ISnowplowRemoteConfig
) : ISnowplowInterceptor {

  override fun intercept(payload: GtmPayload) {
    // A consent submission granting analytics is tracked even before the consent is persisted
    val shouldIntercept = (payload is ConsentSubmitEvent &&
      CookieConsentImpliedStatus.isEnabled(payload.consentInfo.analytics)) || isSnowplowEnabled()
    if (!shouldIntercept) return

    // A payload without a Snowplow event is skipped even when interception is allowed.
    payload.snowplowEvent?.let { event ->
      snowplowEventWrapper.trackEvent(event.track())
    }
  }
  override fun intercept(screen: Screen) {
    if (!isSnowplowEnabled()) return
    snowplowEventWrapper.trackEvent(
      ScreenView(screen.id)
    )
  }

  override fun intercept(event: Event) {
    if (!isSnowplowEnabled()) return
    when (event) {
      is GoogleTagManager -> {
        val structuredEvent = getEventData(event)
        if (structuredEvent != null) {
          snowplowEventWrapper.trackEvent(structuredEvent)
        }
      }
      is Event.Click -> {
        // The event name becomes the category and the identifier value becomes the action.
        snowplowEventWrapper.trackEvent(
          Structured(
            event.name,
            event.identifier.value
          )
        )
      }
      else -> Unit
    }
  }

  /**
   * Returns a structuredEvent to be tracked in Snowplow from a [GoogleTagManager] event,
   * using its category, action and label, and the first data value as the event value
   * when it is numeric.
   */
  private fun getEventData(event: GoogleTagManager): Structured? {

    // Takes the first entry in the data map's iteration order. For example, "4.5" gives 4.5, while
    // "abc", an empty map or null data give null and leave the value unset.
    fun getEventValue(): Double? = event.data
        ?.value
        ?.values
        ?.firstOrNull()
        ?.toDoubleOrNull()

    val structuredEvent = Structured(
      category = event.category.value,
      action = event.action.value
    )
    return structuredEvent.apply {
      // Only a GtmLabel sets the label; any other label type, or an absent label, leaves it null.
      this.label = (event.label.orNull() as? EventData.GtmLabel)?.value
      getEventValue()?.let { this.value = it }
    }
  }

  /**
   * Both conditions must hold. Consent is checked first, so the remote flag is not read when
   * consent is missing.
   */
  private fun isSnowplowEnabled() =
    consentInfoUseCase.isAnalyticalConsentGiven() && snowplowRemoteConfig.isSnowplowEnabled()
}
