/*
 * Holds a tab's id and display name as a plain value.
 */
package ca.lorsazo.customer.view.restaurantdetails

data class TabStubs(
    val id: String,
    val name: String
)
