/*
 * Holds an item count that is clamped to 1..99 on every construction, including the results of
 * arithmetic.
 */
package common.feature.menuitem.state

class MenuItemQuantity(value: Int) {
    /**
     * For example, 0 becomes 1, 150 becomes 99, and 98 + 5 becomes 99.
     */
    val value = value.coerceIn(MINIMUM, MAXIMUM)

    operator fun plus(increment: Int) = MenuItemQuantity(value + increment)
    operator fun minus(decrement: Int) = MenuItemQuantity(value - decrement)

    /**
     * Two quantities are equal when their clamped values match.
     */
    override fun equals(other: Any?): Boolean = other is MenuItemQuantity && other.value == value

    override fun hashCode(): Int = value

    companion object {
        private const val MAXIMUM = 99
        private const val MINIMUM = 1
        val Maximum = MenuItemQuantity(MAXIMUM)
        val Minimum = MenuItemQuantity(MINIMUM)
    }
}
