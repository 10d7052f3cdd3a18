/*
 * Checks that two Images types pick small, medium and large for densities 1.5, 2 and 3: the
 * details model's type, built from Option values, and the restaurant shim's type, built from plain
 * strings.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.Some
import org.junit.Assert.assertEquals
import org.junit.Test
import ca.lorsazo.customer.shim.restaurant.getImageFromDensity as tileImageFromDensity

class ImagesTest {

    private val images = Images(Some("small"), Some("medium"), Some("large"))

    @Test
    fun `hdpi screens get the small image, xhdpi the medium and denser ones the large`() {
        assertEquals(listOf(Some("small"), Some("medium"), Some("large")), listOf(1.5f, 2f, 3f).map { images.getImageFromDensity(it) })
        val tile = ca.lorsazo.customer.shim.restaurant.Images("small", "medium", "large")
        // The aliased import keeps the shim's top-level extension apart from the member call
        // above; both are expected to return Some.
        assertEquals(listOf(Some("small"), Some("medium"), Some("large")), listOf(1.5f, 2f, 3f).map { tile.tileImageFromDensity(it) })
    }
}
