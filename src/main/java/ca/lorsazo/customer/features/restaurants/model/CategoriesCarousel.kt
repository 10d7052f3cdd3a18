package ca.lorsazo.customer.features.restaurants.model

/**
 * Holds the category carousel items. The DTO adapter turns an absent list into an empty one.
 */
data class CategoriesCarousel(val carousels: List<CategoriesCarouselItem>)
