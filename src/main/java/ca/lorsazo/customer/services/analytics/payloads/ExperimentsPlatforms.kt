/*
 * Lists the experiment platforms, each with the lowercase key that analytics payloads send.
 */
package ca.lorsazo.customer.services.analytics.payloads

enum class ExperimentsPlatforms(val key: String) {
    FIREBASE("firebase"),
    EXPERIMENT_API("experiment_api"),
    OPTIMIZELY_FULLSTACK("optimizely_fullstack"),
    OPTIMIZELY_X("optimizely_x")
}
