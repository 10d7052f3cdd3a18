/*
 * Implements Restaurant as a data class, so every interface property is a constructor parameter,
 * and equality, hashing and copy cover all fifteen values.
 */
package common.model

data class RestaurantSummary(
    override val id: String,
    override val name: String,
    override val score: Int,
    override val address: String,
    override val coordinates: Coordinates,
    override val isOpen: Boolean,
    override val isDelco: Boolean,
    override val isNew: Boolean,
    override val logoUrl: String,
    override val distance: Distance,
    override val fees: List<DeliveryFee>,
    override val cuisines: List<String>,
    override val minEstimatedTime: Int,
    override val maxEstimatedTime: Int,
    override val defaultSort: Float

) : Restaurant
