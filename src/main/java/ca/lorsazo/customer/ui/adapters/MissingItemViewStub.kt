/*
 * Describes the rows of a missing-item options list. Each variant carries an id and the ordinal of
 * its adapter row type, so the adapter can choose a layout from the stub alone. Selectable options
 * compare by id only.
 */
package ca.lorsazo.customer.ui.adapters

import ca.lorsazo.customer.model.MissingItemsOrderItemOption

sealed class MissingItemViewStub(
    open val id: String,
    val viewType: Int
) {

    data class SectionHeader(override val id: String, val sectionNumber: String, val sectionItemName: String) : MissingItemViewStub(id, MissingItemsOrderOptionAdapter.ItemsType.OPTION_HEADER.ordinal)

    data class SectionSpacing(override val id: String) : MissingItemViewStub(id, MissingItemsOrderOptionAdapter.ItemsType.OPTION_SPACING.ordinal)

    data class SelectableMissingItemOption(
        override val id: String,
        var selected: Boolean,
        val optionName: String,
        val optionModel: MissingItemsOrderItemOption,
        val showBottomDivider: Boolean = true,
    ): MissingItemViewStub(id, MissingItemsOrderOptionAdapter.ItemsType.OPTION_ITEM.ordinal) {

        // Options are identified by id only, regardless of selection state
        override fun equals(other: Any?): Boolean {
           if(other is SelectableMissingItemOption) {
               return this.id == other.id
           }

            // This is never the same reference as a non-option object, so any other value,
            // including null, compares unequal.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // Hashes the same field that equals compares, so equal options land in the same hash
            // bucket.
            return this.id.hashCode()
        }
    }
}
