/*
 * Models the rows of the missing-item option list as a sealed hierarchy. Each row carries an id
 * and a view type taken from the ordinal of MissingItemsOrderOptionAdapter.ItemsType, so the
 * adapter can pick a layout per row. Only selectable options hold mutable selection state and the
 * option model they stand for.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItemOption

sealed class MissingItemViewStub(open val id: String, val viewType: Int){

    data class SectionHeader(
        override val id: String,
        val sectionNumber: String,
        val sectionItemName: String
    ): MissingItemViewStub(id, 
        MissingItemsOrderOptionAdapter.ItemsType.OPTION_HEADER.ordinal)

    data class SelectableMissingItemOption(
        override val id: String,
        var selected: Boolean,
        val optionName: String,
        val optionModel: MissingItemsOrderItemOption,
        val showBottomDivider: Boolean = true): MissingItemViewStub(id,
        MissingItemsOrderOptionAdapter.ItemsType.OPTION_ITEM.ordinal) {
        // Options are identified by id only, so toggling selection keeps them equal
        override fun equals(other: Any?): Boolean {
            return if (other is SelectableMissingItemOption) {
                id == other.id
            } else {
                // Any other type reaches the identity equality the sealed base inherits from Any,
                // which is false here.
                super.equals(other)
            }
        }
        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    data class SectionSpacing(override val id: String): MissingItemViewStub(id,
        MissingItemsOrderOptionAdapter.ItemsType.OPTION_SPACING.ordinal)

}
