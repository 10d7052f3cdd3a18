/*
 * Carries one cuisine tile's name, its background as an Int or a String, and its Cuisine.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import arrow.core.Either
import ca.lorsazo.customer.features.cuisine.model.Cuisine

data class ViewAllCuisineTileViewStub(
    val name: String,
    val background: Either<Int, String>,
    val reference: Cuisine
)
