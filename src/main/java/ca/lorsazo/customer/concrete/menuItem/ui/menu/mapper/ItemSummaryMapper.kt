/*
 * Turns one Options item into a screen summary made of a header, the group names for category tabs
 * and a flat adapter list. In that list each customization group is a CategoryHeader followed by
 * its CustomizationSubOptions. transform clears the shared adapterItems before building. Options
 * that arrive already selected are recorded on their group's header, which is looked up inside
 * adapterItems. So each header must be added before its options are mapped, as prepareMenuItems
 * does.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.mapper

import ca.lorsazo.customer.api.menuItem.domain.mapper.Mapper
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.extensions.getAllSelectedOptionsIterative
import ca.lorsazo.customer.concrete.menuItem.extensions.getGroupHeader
import ca.lorsazo.customer.concrete.menuItem.extensions.getSubOptionType
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuCategories
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews
import ca.lorsazo.customer.uikit.pie.listitems.state.TagViewState

class ItemSummaryMapper : Mapper<MenuScreenSummary, Options> {

    /**
     * This list is kept between calls and cleared by each transform. Each summary gets its own
     * copy of it, so a later transform leaves earlier summaries as they were.
     */
    private val adapterItems: MutableList<MenuItemsAdapter> = mutableListOf()

    private fun createMenuCategories(customizations: List<Group>): MenuCategories {
        val categoryList = customizations.map {
            Pair(it.name, it.id)
        }
        // Tabs appear only for two or more groups. With two groups this gives two (name, id)
        // pairs; with one or none, takeIf yields null.
        return MenuCategories(categoryList.takeIf { categoryList.size > 1 })
    }

    private fun createMenuHeader(title: String, titleDesc: String, imageUrl: String? = null): MenuHeader {
        // A null image URL becomes an empty string.
        return MenuHeader(title, titleDesc, imageUrl.orEmpty())
    }

    private fun getMenuOptions(customization: Group, position: Int): List<MenuItemsAdapter.CustomizationSubOptions> {

        // prepareUserSelection runs first for each option so the header records the selection
        // before the option item is built.
        return customization.options.map { option ->
            prepareUserSelection(option, customization, position)
            // apply changes the option's own userSelection object, and that same object is placed
            // in the adapter item.
            val userSelection = option.userSelection.apply {
                optionsSelected = getAllSelectedOptionsIterative(option)
                // This is true only when the group has a limit equal to the group's selection
                // count. For example, max 2 with two entries gives true, and a null max always
                // gives false.
                groupMaxReached = customization.max == customization.groupSelection.size && customization.max != null
            }

            MenuItemsAdapter.CustomizationSubOptions(
                getOptions(option, customization.id, customization.max),
                userSelection
            )
        }
    }

    /**
     * The group's max and the option's own max together decide the option's view type. model keeps
     * the source Options.
     */
    private fun getOptions(
        menuItemResponse: Options,
        groupId: String,
        max: Int?
    ): Option {
        return Option(
            id = menuItemResponse.id,
            groupId = groupId,
            name = menuItemResponse.name,
            price = menuItemResponse.price,
            max = menuItemResponse.max,
            disabled = menuItemResponse.disabled,
            defaultSelection = menuItemResponse.defaultSelection,
            viewType = getSubOptionType(max, menuItemResponse.max),
            model = menuItemResponse
        )
    }

    private fun prepareMenuItems(item: Options): List<MenuItemsAdapter> {
        item.customizations.forEach { customization ->
            adapterItems.add(
                MenuItemsAdapter.CategoryHeader(
                    item = item,
                    groupId = customization.id,
                    productId = item.id,
                    title = customization.name,
                    maxSelection = customization.max,
                    minSelection = customization.min,
                    isProductSingleOption = customization.options.size == 1,
                    tagViewState =  TagViewState(),
                    groupSelection =  mutableListOf()
                )
            ).run {
                // size is read after the header is added, so position is the index of the group's
                // first option and is shared by all its options. For example, a first group with
                // three options has its header at 0 and position 1, and the next header sits at 4
                // with position 5.
                adapterItems.addAll(getMenuOptions(customization, position = adapterItems.size))
            }
        }
        return adapterItems.toList()
    }

    private fun prepareUserSelection(option: Options, customization: Group, position: Int) {
        if (option.userSelection.selected) {
            // If no header with this group id is found, the selection is not recorded.
            getGroupHeader(adapterItems, customization.id)?.let { header ->
                val groupSelection = MenuItemState(
                    headerGroupId = header.id,
                    optionId = option.id,
                    position = position,
                    optionMaxSelection = option.max,
                    userSelection = option.userSelection.quantity,
                    selected = true,
                    viewType = ListItemViews.valueOf(getSubOptionType(header.maxSelection, option.max).name)
                )
                // MenuItemAdapterState later reads these entries to restore each option's
                // selection.
                header.groupSelection.add(groupSelection)
            }
        }
    }

    private fun transformMenuItemResponse(type: Options): MenuScreenSummary {
        // The title falls back to the item name when groupName is null. A null description becomes
        // empty.
        return MenuScreenSummary(
            menuHeader = createMenuHeader(type.groupName ?: type.name, type.description.orEmpty(), type.imageUrl.large),
            menuCategories = createMenuCategories(type.customizations),
            menuItems = prepareMenuItems(type)
        )
    }

    override fun transform(type: Options): MenuScreenSummary {
        // Without clearing, items from the previous call would lead the new list.
        adapterItems.clear()
        return transformMenuItemResponse(type)
    }
}
