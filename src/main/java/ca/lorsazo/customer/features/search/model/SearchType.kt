/*
 * Lists the search kinds; SearchParameters parcels them by constant name.
 */
package ca.lorsazo.customer.features.search.model

enum class SearchType {
    BASIC, RESTAURANT, ITEM
}
