/*
 * Declares four accessors that each return a SnowplowContext, so callers can fetch the global
 * contexts without building them.
 */
package ca.lorsazo.customer.analytics.snowplow.context

import ca.lorsazo.customer.analytics.snowplow.context.global.SnowplowContext

interface ISnowplowGlobalContextProvider {
    fun cookieConsentContext(): SnowplowContext
    fun platformContext(): SnowplowContext
    fun producerContext(): SnowplowContext
    fun userContext(): SnowplowContext
}
