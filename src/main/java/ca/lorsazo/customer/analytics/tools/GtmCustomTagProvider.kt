/*
 * Receives custom tag calls from Google Tag Manager and routes each one to the analytics tool
 * named in its parameters. execute hands the map to validateAndExecute, which needs both the
 * provider and event name keys. It looks the provider up in the injected AnalyticsTools registry,
 * then logs the event with the remaining parameters. A missing key or an unknown provider is
 * logged as an error, and nothing is sent.
 */
package ca.lorsazo.customer.analytics.tools

import arrow.core.Option
import arrow.data.getOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.logging.logs.Timber

import com.google.android.gms.tagmanager.CustomTagProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GtmCustomTagProvider : CustomTagProvider, KoinComponent {
    private val analyticsTools: AnalyticsTools by inject()

    private fun findAnalyticsTool(provider: String): Option<AnalyticsTagTool> =
        analyticsTools.tools.getOption(provider)

    private fun getEventName(parameters: Map<String, Any>): Option<String> =
        parameters.getOption(EVENT_NAME_KEY)
            .map(Any::toString)

    private fun getProvider(parameters: Map<String, Any>): Option<String> =
        parameters.getOption(PROVIDER_KEY)
            .map(Any::toString)

    /**
     * Removes the two routing keys so the tool receives only the event payload; for example,
     * {providerName=a, eventName=b, id=5} becomes {id=5}.
     */
    private fun trimAndNormalizeParameters(
        properties: Map<String, Any>,
    ): Map<String, Any> =
        properties.filterKeys { it !in setOf(PROVIDER_KEY, EVENT_NAME_KEY) }

    private fun validateAndExecute(parameters: Map<String, Any>) {
        // tupled yields Some only when both lookups succeed; if either key is missing, ifEmpty
        // runs.
        tupled(
            getProvider(parameters),
            getEventName(parameters),
        ).fold(
            ifEmpty = { Timber.e(InvalidParameters(parameters), "Validate and execute GTM parameters -> getEventName") },
            ifSome = { (providerArg, eventNameArg) ->
                findAnalyticsTool(providerArg).fold(
                    ifEmpty = { Timber.e(UnknownProvider(providerArg), "Validate and execute GTM parameters -> findAnalyticsTool") },
                    ifSome = { analyticsTool ->
                        analyticsTool.logEvent(eventNameArg, trimAndNormalizeParameters(parameters))
                    }
                )
            }
        )
    }

    override fun execute(parameters: Map<String, Any>) {
        validateAndExecute(parameters)
    }

    companion object {
        const val PROVIDER_KEY = "providerName"
        const val EVENT_NAME_KEY = "eventName"
    }
}
