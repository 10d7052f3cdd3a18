/*
 * Holds the tile data for one cuisine, whose background is either an Int or a String.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.Cuisine

data class ViewAllCuisineTileViewStub(
    val name: String,
    val background: Either<Int, String>,
    val reference: Cuisine
)
