/*
 * Converts an item summary response tree into domain Options by recursing through customization
 * groups into their options. Each option's default selection becomes a UserSelection. An option
 * selected by default also adds a checked MenuItemState to a list shared by all options of the
 * same customization, and that list becomes the Group's groupSelection. For each option, a walk of
 * the subtree below it totals the prices of default-selected nodes and the required minimums.
 */
package ca.lorsazo.customer.concrete.menuItem.data.mapper

import ca.lorsazo.customer.api.menuItem.domain.mapper.Mapper
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.CustomizationApiResponse
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.ImageUrlApiResponse
import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.ItemSummaryApiResponse
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.BannerType
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Banner
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Image
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.SelectedOption
import ca.lorsazo.customer.concrete.menuItem.extensions.isRequired
import ca.lorsazo.customer.concrete.menuItem.extensions.getSubOptionType
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SelectedOptionSummary
import ca.lorsazo.customer.kotlin.safeValueOf
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews

class ItemSummaryResponseMenuItemDtoMapper : Mapper<Options, ItemSummaryApiResponse> {
    override fun transform(type: ItemSummaryApiResponse): Options {
        return mapOptionsResponse(type)
    }

    /**
     * The top-level call uses an empty group id and a throwaway list. Nested calls from
     * mapCustomizationResponse pass the customization id and its shared list, so options selected
     * by default are recorded there.
     */
    private fun mapOptionsResponse(
        type: ItemSummaryApiResponse,
        groupID: String = "",
        group: MutableList<MenuItemState> = mutableListOf()
    ): Options {
        return Options(
            defaultSelection = type.defaultSelection,
            description = type.description ?: "",
            disabled = type.disabled,
            id = type.id,
            imageUrl = mapImageResponse(type.imageUrl),
            max = type.max.toInt(),
            name = type.name,
            price = type.price ?: 0,
            customizations = type.customizations.map { mapCustomizationResponse(it) },
            banner = type.banner?.let { Banner(it.title, safeValueOf(BannerType::class.java, it.type.name, BannerType.UNKNOWN)) },
            groupName = type.name,
            userSelection = prepareUserSelection(type, groupID, group),
        )
    }

    private fun mapImageResponse(imageUrl: ImageUrlApiResponse): Image {
        return Image(
            large = imageUrl.large,
            medium = imageUrl.medium,
            small = imageUrl.small
        )
    }

    private fun mapCustomizationResponse(customization: CustomizationApiResponse): Group {
        // Filled as a side effect while the options below are mapped. The same list reference then
        // goes to Group, so it ends up with one entry for each option selected by default.
        val group = mutableListOf<MenuItemState>()
        return Group(
            id = customization.id,
            name = customization.name,
            min = customization.min.toInt(),
            max = customization.max,
            options = customization.options.map {
                mapOptionsResponse(it, customization.id, group)
            },
            groupSelection = group
        )
    }

    private fun prepareUserSelection(
        menuItemResponse: ItemSummaryApiResponse,
        groupID: String,
        group: MutableList<MenuItemState> = mutableListOf()
    ) : UserSelection {
        // A null defaultSelection counts as 0, so only a positive default adds a state. That state
        // is always checked, with quantity 1 and position 0, whatever the default count is.
        if((menuItemResponse.defaultSelection ?: 0) > 0) {
            group.add(
                MenuItemState(
                    groupId = groupID,
                    optionId = menuItemResponse.id,
                    position = 0,
                    quantity = 1,
                    maxSelection = menuItemResponse.max.toInt(),
                    checked = true,
                    viewType = ListItemViews.fromString(menuItemResponse.max.toInt().getSubOptionType(menuItemResponse.max.toInt(), menuItemResponse.isRequired()).name),
                    optionName = menuItemResponse.name
                )
            )
        }
        return UserSelection(
            selected = (menuItemResponse.defaultSelection ?: 0) > 0,
            max = menuItemResponse.max.toInt(),
            quantity = menuItemResponse.defaultSelection.toInt(),
            disabled = menuItemResponse.disabled,
            selectedOptionSummary = getAllSelectedOptionsIterative(menuItemResponse)
        )
    }

    /**
     * Walks the whole subtree depth-first with an explicit stack instead of recursion. Each
     * default-selected node adds its price and an entry that flags whether any of its
     * customizations has a positive min. The min counts of all customizations are summed whether
     * or not their node is selected. Children are pushed in order and popped from the end, so
     * siblings are visited in reverse order.
     */
    private fun getAllSelectedOptionsIterative(root: ItemSummaryApiResponse): SelectedOptionSummary {
        val summary = mutableListOf<SelectedOption>()
        var totalPrice = 0
        var minSelectionCount = 0

        val stack = mutableListOf<ItemSummaryApiResponse>()
        stack.add(root) // Start with the root node

        while (stack.isNotEmpty()) {
            val currentNode = stack.removeAt(stack.size - 1)

            // Process the current node
            if ((currentNode.defaultSelection ?: 0) > 0) {
                totalPrice += currentNode.price ?: 0
                summary.add(SelectedOption(currentNode.name, currentNode.price ?: 0, currentNode.customizations.any { it.min > 0 }))
            }

            // Push customizations' options onto the stack
            currentNode.customizations.forEach { customization ->
                minSelectionCount += customization.min.toInt()
                customization.options.forEach { child ->
                    stack.add(child)
                }
            }
        }

        // The root is always processed first, so when it is selected its own entry sits at index 0
        // and is dropped, leaving only descendants, while its price stays in the total. Example: a
        // selected root at 500 with one selected child at 100 gives a list holding only the child
        // and a total of 600.
        return SelectedOptionSummary(
            selectedOptions = (if ((root.defaultSelection ?: 0) > 0) summary.drop(1) else summary).toMutableList(),
            totalSelectedOptionsPrice = totalPrice,
            noOfSelectionRequired = minSelectionCount
        )
    }

}
