/*
 * Immutable option group with minimum, maximum and per-option bounds, which type() maps to a
 * MenuItemOptionGroupType.
 */
package common.feature.menuitem.model

data class MenuItemOptionGroup(
    val id: String,
    val name: String,
    val description: String?,
    val minimum: Int,
    val maximum: Int,
    val maximumEach: Int,
    val isClientItem: Boolean?,
    val linkedGroupId: String?,
    val options: List<MenuItemOption>,
    val selected: Boolean,
    val clientOptionGroupId: String?
) {
    /**
     * Checks run in order, so selected wins; bounds 1,1,1 give RADIO, any other maximumEach of 1
     * gives CHECKBOX, else NUMBER.
     */
    internal fun type(): MenuItemOptionGroupType =
        if (selected) MenuItemOptionGroupType.PRE_SELECTED else if (maximumEach == 1 && maximum == 1 && minimum == 1) MenuItemOptionGroupType.RADIO else if (maximumEach == 1) MenuItemOptionGroupType.CHECKBOX else MenuItemOptionGroupType.NUMBER
}
