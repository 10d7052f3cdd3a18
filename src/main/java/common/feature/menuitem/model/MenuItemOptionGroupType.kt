/*
 * Four kinds an option group can take, picked by MenuItemOptionGroup.type().
 */
package common.feature.menuitem.model

internal enum class MenuItemOptionGroupType {
    PRE_SELECTED,
    RADIO,
    CHECKBOX,
    NUMBER
}
