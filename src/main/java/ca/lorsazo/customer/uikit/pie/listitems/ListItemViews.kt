/*
 * Names list item view kinds; fromString needs an exact, case-sensitive constant name and throws
 * NoSuchElementException otherwise.
 */
package ca.lorsazo.customer.uikit.pie.listitems

enum class ListItemViews {
    CHECKBOX,
    RADIOBUTTON,
    STEPPER,
    IMAGE,
    AVATAR,
    THUMBNAIL,
    TOGGLE,
    NONE;

    companion object {
        fun fromString(value: String): ListItemViews =
            entries.first { it.name == value }
    }
}
