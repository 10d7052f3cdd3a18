/*
 * Receives Google Tag Manager custom tag calls and forwards them to the named analytics tool. The
 * providerName and eventName entries are read and turned into strings. If either is missing, an
 * InvalidParameters error is logged. If no tool has that provider name, an UnknownProvider error
 * is logged instead. Otherwise, the remaining parameters, without those two keys, go to the tool's
 * logEvent.
 */
package ca.lorsazo.customer.services.analytics.tools

import arrow.core.Option
import arrow.data.getOption
import arrow.instances.option.applicative.tupled

import com.google.android.gms.tagmanager.CustomTagProvider

import org.koin.core.context.GlobalContext

import timber.log.Timber

class GtmCustomTagProvider : CustomTagProvider {
  /**
   * Resolved lazily from Koin's global context on the first execute, so Koin must be started
   * before any tag fires.
   */
  private val analyticsTools: AnalyticsTools by lazy { GlobalContext.get().get<AnalyticsTools>() }

  companion object {
    const val PROVIDER_KEY = "providerName"
    const val EVENT_NAME_KEY = "eventName"
  }

  override fun execute(parameters: Map<String, Any>) {
    validateAndExecute(parameters)
  }

  private fun validateAndExecute(parameters: Map<String, Any>) {
    // tupled is None when either Option is None, so both keys must be present before any tool is
    // looked up.
    tupled(getProvider(parameters), getEventName(parameters)).fold({
      Timber.e(InvalidParameters(parameters))
    }, { (provider, eventName) ->
      findAnalyticsTool(provider).fold({
        Timber.e(UnknownProvider(provider))
      }, {
        it.logEvent(eventName, trimAndNormalizeParameters(parameters))
      })
    })
  }

  /**
   * Drops the provider and event name keys from the parameters.
   */
  private fun trimAndNormalizeParameters(properties: Map<String, Any>): Map<String, Any> {
    val excludeKeys =
      setOf(PROVIDER_KEY, EVENT_NAME_KEY)
    return properties.filterKeys { !excludeKeys.contains(it) }
  }

  private fun findAnalyticsTool(provider: String): Option<AnalyticsTagTool> = analyticsTools.tools.getOption(provider)

  private fun getProvider(parameters: Map<String, Any>): Option<String> = parameters.getOption(PROVIDER_KEY).map { it.toString() }

  private fun getEventName(parameters: Map<String, Any>): Option<String> = parameters.getOption(EVENT_NAME_KEY).map { it.toString() }
}
