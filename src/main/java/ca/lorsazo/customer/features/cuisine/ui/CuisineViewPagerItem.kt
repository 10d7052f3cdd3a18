/*
 * Holds a name and background string alongside its source cuisine.
 */
package ca.lorsazo.customer.features.cuisine.ui

import ca.lorsazo.customer.features.cuisine.model.Cuisine

data class CuisineViewPagerItem (
    val name:String,
    val background:String,
    val reference:Cuisine
)
