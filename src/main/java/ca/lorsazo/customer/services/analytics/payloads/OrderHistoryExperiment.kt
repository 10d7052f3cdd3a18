/*
 * Declares a singleton Firebase experiment with its key and parameter name.
 */
package ca.lorsazo.customer.services.analytics.payloads

object OrderHistoryExperiment : ExperimentV3(
        "CUSTMOB-1055::order_history_load_more",
        "history_max_months",
        ExperimentsPlatforms.FIREBASE,
)
