/*
 * Declares a closed family of immutable-by-default row models, each carrying the data for one kind
 * of list entry: a titled header, a banner, quantity and instruction settings, an option-group
 * header, and an option paired with a selection. Because the parent is sealed, a `when` over these
 * subtypes can be exhaustive without an else branch.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Banner
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState

sealed class MenuItemsAdapter {

    data class Header(val title: String,
                      val titleDesc: String,
                      val imageUrl: String? = null): MenuItemsAdapter()

    data class ItemBanner(val banner: Banner): MenuItemsAdapter()

    /**
     * Quantity defaults to 1 and instructions to an empty string, while maxQuantity and
     * orderTotalRequired have no default, so every caller must pass them, even as null.
     */
    data class QuantityInstructions(val quantity: Int = 1,
                                    val allowsSpecialInstructions: Boolean = false,
                                    val specialInstructions: String = "",
                                    val maxQuantity: Int?,
                                    val isFreeItem: Boolean,
                                    val orderTotalRequired: Long?,
                                    val disabled: Boolean = false): MenuItemsAdapter()

    /**
     * The vars and the mutable groupSelection list can change in place, and data-class equality
     * and hashCode include them, so a header compares differently after mutation.
     */
    data class CategoryHeader(val id: String,
                              val groupId: String,
                              val categoryTitle: String,
                              val maxSelection: Int?,
                              val minSelection: Int = 0,
                              val group: Group,
                              val singleOption: Boolean = false,
                              val groupSelection: MutableList<MenuItemState> = mutableListOf(),
                              val disabled: Boolean = false,
                              var selectionPrice: Int = 0,
                              val childCount: Int = 0,
                              var hasError: Boolean = false,
                              val nestingLevel: Int = 0): MenuItemsAdapter()

    /**
     * Holds one Option alongside its UserSelection.
     */
    data class CustomizationSubOptions(val option: Option,
                                       val userSelection: UserSelection): MenuItemsAdapter()

}
