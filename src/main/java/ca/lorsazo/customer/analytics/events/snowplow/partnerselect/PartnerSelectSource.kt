/*
 * Five fixed constants naming list and search sources, with no fields or behavior.
 */
package ca.lorsazo.customer.analytics.events.snowplow.partnerselect

enum class PartnerSelectSource {
    MAIN_LIST,
    SEARCH,
    ITEM_SEARCH,
    ORDER_HISTORY,
    SORTABLE_LIST,
}
