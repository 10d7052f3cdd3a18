/*
 * Describes option-selection rule breaks for a menu item: one option or a whole group above its
 * maximum, or a group below its minimum, each with the limit and count selected.
 */
package common.feature.menuitem.state

sealed class MenuItemError {
    data class TooManyOfOneOption(
        val menuItemOptionId: String,
        val groupId: String,
        val maximum: Int,
        val totalSelected: Int,
    ) : MenuItemError()

    data class TooManyOptions(
        val groupId: String,
        val maximum: Int,
        val totalSelected: Int,
    ) : MenuItemError()

    data class NotEnoughOptions(
        val groupId: String,
        val minimum: Int = DEFAULT_MINIMUM,
        val totalSelected: Int,
    ) : MenuItemError()

    companion object {
        const val DEFAULT_MINIMUM = 1
    }
}
