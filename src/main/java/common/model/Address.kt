/*
 * Pairs a location's coordinates with an accuracy rating for them.
 */
package common.model

data class Address(
    val coordinates: Coordinates,
    val accuracy: Accuracy
)
