/*
 * Walks a flat adapter list in order and, for each customization sub option, reapplies the stored
 * selection kept on the category header that comes before it. Items are changed in place and the
 * same list is returned, so each header must come before its own options.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.command

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews
import ca.lorsazo.customer.uikit.pie.listitems.command.Validator

class MenuItemAdapterState : Validator<List<MenuItemsAdapter>, List<MenuItemsAdapter>> {

  // Restores each sub option's selection from the selections stored on its group header
  override fun execute(data: List<MenuItemsAdapter>): List<MenuItemsAdapter> {
    // Holds the most recent header seen. Each option is matched only against this header, never
    // against one that comes later in the list.
    var menuCategories: MenuItemsAdapter.CategoryHeader? = null
    // The result of map is discarded, so it only walks the list.
    data.map { model ->
      if (model is MenuItemsAdapter.CategoryHeader) {
        menuCategories = model
      }
      if (model is MenuItemsAdapter.CustomizationSubOptions) {
        val listItem = menuCategories
        // Before any header is seen, listItem is null and the safe calls below do nothing.
        if (listItem?.groupId == model.option.groupId) {
          listItem?.groupSelection?.firstOrNull { groupItem: MenuItemState ->
            groupItem.optionId == model.option.id
          }?.let { selectedOption ->
            if (selectedOption.viewType == ListItemViews.STEPPER)
              // Stepper options get the stored maximum as their count limit. Any other view type
              // is only marked as selected.
              model.userSelection.max = selectedOption.maxSelection
            else
              model.userSelection.selected = true
          }
        }
      }
    }
    return data
  }
}
