/*
 * Lists the places where a favourite can be toggled, each with its analytics string.
 */
package ca.lorsazo.customer.analytics.events

enum class FavouriteClickLocation(val value: String) {
    RESTO_LIST("restolist_Favourites"),
    MENU_FAVOURITES("menu_Favourites"),
    FAVOURITES_CAROUSEL("favourites_Carousel"),
    SERP_CAROUSEL("restolistCarousel_Favourites")
}
