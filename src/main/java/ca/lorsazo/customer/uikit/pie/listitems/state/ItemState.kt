/*
 * Models each row of an option list as a sealed family per control kind (checkbox, radio, image,
 * locked, stepper, thumbnail), mostly with Regular, Error and Unavailable variants. Every state
 * exposes an option name, a validate flag and an item type, so a when over ItemState can be
 * exhaustive. The mixed-in interfaces supply the other shared properties, so code handling all
 * Interactive or Disabled rows can read them without knowing the control kind. Variants that
 * cannot be chosen fix their selection values in the body instead of taking them as parameters.
 */
package ca.lorsazo.customer.uikit.pie.listitems.state

import common.feature.menuitem.state.MenuItemQuantity

sealed class ItemState {
    abstract val optionName: String
    abstract val validate: Boolean
    abstract val itemType: ItemType

    /**
     * Checkbox rows store their state in checked; Regular and Error derive selected from it, so
     * the two names always agree for those variants.
     */
    sealed class Checkbox : ItemState() {
        data class Regular(
            override val optionName: String,
            override val invalid: Boolean,
            override val checked: Boolean,
            override val subSelection: String,
            override val subSelectionRequired: Boolean,
            override val noOfSelectionRequired: Int,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasChildOptions: Boolean = false,
            override val hasMultipleViews: Boolean = false
        ): Checkbox(), Interactive, SubSelection, HasMultipleViews {
            /**
             * Computed once from the constructor argument; copy(checked = true) runs the
             * constructor again, so selected becomes true too.
             */
            override val selected: Boolean = checked
        }

        /**
         * Unlike Regular, hasChildOptions has no default here and must be passed, and this variant
         * also implements SelectionRequired.
         */
        data class Error(
            override val optionName: String,
            override val itemType: ItemType,
            override val checked: Boolean,
            override val subSelection: String,
            override val validate: Boolean = false,
            override val invalid: Boolean,
            override val subSelectionRequired: Boolean,
            override val noOfSelectionRequired: Int,
            override val hasChildOptions: Boolean,
            override val hasMultipleViews: Boolean = false
        ): Checkbox(), Interactive, SelectionRequired, SubSelection, HasMultipleViews {
            override val selected: Boolean = checked
        }

        /**
         * Takes no selection parameters, so an unavailable checkbox can never be built as checked.
         */
        data class Unavailable(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasMultipleViews: Boolean = false
        ): Checkbox(), Disabled, HasMultipleViews {
            override val checked: Boolean = false
        }

        abstract val checked: Boolean
    }

    /**
     * Radio rows take selected directly as a constructor argument rather than deriving it from
     * another field.
     */
    sealed class Radio: ItemState() {
        abstract val selected: Boolean

        data class Regular(
            override val optionName: String,
            override val invalid: Boolean,
            override val selected: Boolean,
            override val subSelection: String,
            override val subSelectionRequired: Boolean,
            override val noOfSelectionRequired: Int,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasChildOptions: Boolean = false,
            override val hasMultipleViews: Boolean = false,
        ) : Radio(), Interactive, SubSelection, HasMultipleViews

        data class Error(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val invalid: Boolean,
            override val selected: Boolean,
            override val subSelection: String,
            override val subSelectionRequired: Boolean,
            override val noOfSelectionRequired: Int,
            override val hasChildOptions: Boolean,
            override val hasMultipleViews: Boolean = false,
        ) : Radio(), Interactive, SelectionRequired, SubSelection, HasMultipleViews

        data class Unavailable(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasMultipleViews: Boolean = false,
        ) : Radio(), Disabled, HasMultipleViews {
            override val selected: Boolean = false
        }
    }

    /**
     * Image rows take no option name, and validate is fixed to false in every variant.
     */
    sealed class Image : ItemState() {
        data class Regular(
            override val itemType: ItemType,
            val imageResource: Int,
            override val hasMultipleViews: Boolean = false
        ) : Image(), HasMultipleViews {
            override val validate: Boolean = false
            override val optionName: String = ""
        }

        /**
         * imageResource is nullable here, defaulting to null, while the Regular variant requires
         * it.
         */
        data class Unavailable(
            override val itemType: ItemType,
            val imageResource: Int? = null,
            override val hasMultipleViews: Boolean = false
        ) : Image(), HasMultipleViews {
            override val validate: Boolean = false
            override val optionName: String = ""
        }
    }

    /**
     * Only the option name is supplied; the item type is always ItemType.LOCKED and validate is
     * always false.
     */
    data class Locked(override val optionName: String) : ItemState() {
        override val validate: Boolean = false
        override val itemType: ItemType = ItemType.LOCKED
    }

    sealed class Stepper: ItemState() {
        abstract val quantity: Int
        abstract val maxQuantity: Int

        data class Regular(
            override val optionName: String,
            override val invalid: Boolean,
            override val quantity: Int,
            override val maxQuantity: Int,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasMultipleViews: Boolean = false,
        ) : Stepper(), Interactive, HasMultipleViews {
            /**
             * Derived from quantity: 0 gives false, 2 gives true, and any negative quantity also
             * gives false.
             */
            override val selected: Boolean = quantity > 0
        }

        /**
         * Here selected is passed in rather than derived from quantity, so quantity 0 with
         * selected true is representable; validate also has no default, and this variant does not
         * implement HasMultipleViews.
         */
        data class Error(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean,
            override val quantity: Int,
            override val maxQuantity: Int,
            override val invalid: Boolean,
            override val selected: Boolean,
        ) : Stepper(), Interactive, SelectionRequired

        data class Unavailable(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val hasMultipleViews: Boolean = false,
        ): Stepper(), Disabled, HasMultipleViews {
            /**
             * An unavailable stepper always reports zero quantity, with the cap taken from
             * MenuItemQuantity.Maximum.
             */
            override val quantity: Int = 0
            override val maxQuantity: Int = MenuItemQuantity.Maximum.value
        }
    }

    /**
     * Thumbnail has a single Regular variant, and its iconResId is nullable with no default, so
     * callers must pass it even when it is null.
     */
    sealed class Thumbnail: ItemState() {
        data class Regular(
            override val optionName: String,
            override val itemType: ItemType,
            override val validate: Boolean = false,
            override val iconResId: Int?
        ) : Thumbnail()

        abstract val iconResId: Int?
    }
}
