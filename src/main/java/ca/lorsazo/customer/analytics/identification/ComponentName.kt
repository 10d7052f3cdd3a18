/*
 * Display labels sent to analytics for each on-screen list or search component.
 */
package ca.lorsazo.customer.analytics.identification

enum class ComponentName(val analyticsName: String) {
    MAIN_LIST("Serp"),
    SORTABLE_LIST("Cuisine"),
    ORDER_HISTORY("Order History"),
    SEARCH("Search"),
    ITEM_SEARCH("Item Search");
}
