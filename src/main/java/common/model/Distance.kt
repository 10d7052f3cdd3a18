package common.model

/**
 * Data class representing a distance.
 */
data class Distance(
    val value: Double,
    val unit: Unit
) {

    /**
     * value is expressed in this unit; nothing here converts between units.
     */
    enum class Unit {
        KM,
        MI
    }

}
