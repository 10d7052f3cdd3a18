/*
 * Tests whether a carousel list is empty: true for zero elements, false otherwise.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.model.Carousel

internal object IsCarouselListEmpty : (List<Carousel>) -> Boolean {
    override fun invoke(p1: List<Carousel>): Boolean = p1.isEmpty()
}
