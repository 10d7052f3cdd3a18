/*
 * Defines the consent-selection event as a singleton with no data or contexts, plus the fixed set
 * of consent levels.
 */
package ca.lorsazo.customer.analytics.snowplow.events

data object ConsentSubmit : SnowplowEvent(
    schema = "iglu:jet/consent_select/jsonschema/1-0-0",
    data = mapOf(),
    contexts = listOf()
) {

    /**
     * Each constant carries the lowercase string it stands for.
     */
    enum class ContextValues(val value:String) {
        Essential("essential"),
        Analytics("analytics"),
        Personalized("personalized"),
        Full("full"),
         Temporary("temporary"),
        Functional("functional"),
         Necessary("necessary"),
    }
}
