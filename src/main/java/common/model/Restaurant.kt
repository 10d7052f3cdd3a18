/*
 * Declares the read-only properties of a restaurant listing, such as location, distance, delivery
 * fees, cuisines and an estimated time range.
 */
package common.model

interface Restaurant {

    val id: String
    val name: String
    val score: Int
    val address: String
    val coordinates: Coordinates
    val isOpen: Boolean
    val isDelco: Boolean
    val isNew: Boolean
    val logoUrl: String

    val distance: Distance

    val fees: List<DeliveryFee>

    val cuisines: List<String>
    val minEstimatedTime: Int
    val maxEstimatedTime: Int

    val defaultSort: Float

}
