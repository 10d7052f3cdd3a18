/*
 * Lists the search modes; their declaration order is the index that parceled searches read back.
 */
package ca.lorsazo.customer.model

enum class RestaurantSearchType {
    NAME,
    CUISINE,
    ALL
}
