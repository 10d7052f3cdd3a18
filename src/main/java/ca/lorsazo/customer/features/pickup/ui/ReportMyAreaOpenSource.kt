package ca.lorsazo.customer.features.pickup.ui

/**
 * Where the report-my-area (vote for my area) flow was opened from.
 */
enum class ReportMyAreaOpenSource {
    SEARCH_VAL
}
