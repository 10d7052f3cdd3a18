/*
 * One cuisine tile: its display name, background URL and source Cuisine.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Cuisine

data class CuisineViewPagerItem(val name: String, val background: String, val reference: Cuisine)
