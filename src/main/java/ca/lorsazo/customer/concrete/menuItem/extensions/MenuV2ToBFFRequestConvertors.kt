/*
 * Turns a flat list of menu adapter rows into a cart add request, and works out which requirement
 * groups still need selections. transform calls parseAdapterItems, which reads quantity and
 * instructions from the final row and groups each selected sub option under its category header's
 * groupId. Those groups are then mapped into UpdateCartItemCategory and UpdateCartMenuItem trees,
 * recursing through nested Group and Options customizations. Separately,
 * getTotalRequiredSelectionsForMenuItem builds a RequirementSelectionInfo for each header and each
 * nested group of selected options, then totals the selections still needed, while the two
 * checkUIRequirementsMet overloads recurse into each other to validate nested quantities.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import android.util.Range

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemCategory
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartMenuItem
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategorySubOptionType
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter.CategoryHeader
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter.CustomizationSubOptions
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter.QuantityInstructions
import ca.lorsazo.customer.concrete.menuItem.ui.model.UserSelection
import ca.lorsazo.customer.logging.logs.Timber

/**
 * Serves as the default quantity of 1 when a selected option has no quantity in
 * convertGroupIntoUpdateCartMenuItem.
 */
const val CATEGORY_LIST_ITEM_OFFSET = 1

/**
 * The receiver list must end with a QuantityInstructions row, because parseAdapterItems casts the
 * last element.
 */
fun List<MenuItemsAdapter>.transform(menuId: String): AddCartItem {
    val parsedItems = parseAdapterItems()
    val requirements = parsedItems.requirements.convertSelectionsIntoCategoryList()
    return AddCartItem(
        menuId,
        parsedItems.quantityInstructions,
        parsedItems.specialInstructions,
        requirements
    )
}

/**
 * This is the main part of the code that actually converts our UI into a list of groups that
 * contains the user selection at each root level. If you need to update the parsing then make
 * desired updates here.
 */
fun Map<String, List<CustomizationSubOptions>>.convertSelectionsIntoCategoryList(): List<UpdateCartItemCategory> {
    val categories = mutableListOf<UpdateCartItemCategory>()

    this.forEach {
        // Keeps the selected options plus every NONE type option, selected or not, so a NONE
        // option is always sent for its group.
        val optionsWithMultiSelectAllow =
            it.value.filter { item -> (item.userSelection.selected) || item.option.selectorType == CategorySubOptionType.NONE }
        val updateItems =
            optionsWithMultiSelectAllow.convertOptionsIntoUpdateCartMenuItem()
        categories.add(UpdateCartItemCategory(it.key, updateItems))
    }

    return categories
}

fun List<CustomizationSubOptions>.convertOptionsIntoUpdateCartMenuItem(): List<UpdateCartMenuItem> {
    val updateItems = mutableListOf<UpdateCartMenuItem>()

    this.forEach {
        // A null, zero or negative quantity becomes 1, e.g. quantity 0 gives selection 1.
        // customizations stays null when the option has no subItemOptions; otherwise those nested
        // groups are converted, which yields an empty list if the sub options are not marked
        // selected.
        val item = UpdateCartMenuItem(
            id = it.option.id,
            selection = if (it.userSelection.quantity != null && it.userSelection.quantity!! >= 1) it.userSelection.quantity!! else 1,
            specialInstructions = it.userSelection.specialInstructions,
            customizations = it.option.let { subOptions ->
                subOptions.subItemOptions?.let { subItem ->
                    subItem.convertOptionSelectedSubOptionsIntoCategoryList()
                }
            }
        )

        updateItems.add(item)
    }

    return updateItems
}

/**
 * Each group becomes one category keyed by its id, and recursion with
 * convertGroupIntoUpdateCartMenuItem walks down through nested customizations.
 */
fun List<Group>.convertGroupIntoUpdateCartItemCategoryList(): List<UpdateCartItemCategory> {
    val itemCategories = mutableListOf<UpdateCartItemCategory>()
    this.forEach {
        itemCategories.add(
            UpdateCartItemCategory(
                it.id,
                it.convertGroupIntoUpdateCartMenuItem()
            )
        )
    }

    return itemCategories
}

fun Group.convertGroupIntoUpdateCartMenuItem(): List<UpdateCartMenuItem> {
    val updateSubItems = mutableListOf<UpdateCartMenuItem>()
    this.options.filter { it.userSelection.selected }.forEach {
        // A null quantity counts as 1, while an explicit 0 or negative quantity is logged and that
        // option is left out of the request.
        val quantity = it.userSelection.quantity ?: CATEGORY_LIST_ITEM_OFFSET
        if (quantity <= 0) {
            Timber.e("Error: an item that is selected must have a quantitygreater than 0, returning")
            return@forEach
        }
        updateSubItems.add(
            UpdateCartMenuItem(
                it.id,
                quantity,
                it.userSelection.specialInstructions,
                it.customizations.convertGroupIntoUpdateCartItemCategoryList()
            )
        )
    }

    return updateSubItems
}

fun Options.convertOptionSelectedSubOptionsIntoCategoryList(): List<UpdateCartItemCategory> {
    val categoryList = mutableListOf<UpdateCartItemCategory>()

    // Returns an empty list rather than converting nested groups of an unselected option.
    if (!this.userSelection.selected) {
        Timber.e(" Error: we should not be converting options with no selection, it should've been filtered outwhen we originally parsed the list")
        return categoryList
    }

    // Each customization group becomes one category holding only that group's selected options.
    this.customizations.forEach {
        categoryList.add(UpdateCartItemCategory(
            it.id,
            it.convertGroupIntoUpdateCartMenuItem()
        ))
    }

    return categoryList
}

// we merge the two types on headers and sub customization into the same hash map based on their groupId
fun List<MenuItemsAdapter>.collectCategoriesIntoHeaderOptionMap(): MutableMap<String, List<CustomizationSubOptions>> {
    val outerMap = mutableMapOf<String, List<CustomizationSubOptions>>()

    // collect all none selectable sub options, the header selectable will be handled below
    this.filterIsInstance<CustomizationSubOptions>().filter {
        it.option.selectorType == CategorySubOptionType.NONE
    }.map {
       val groupId = it.option.groupId
        outerMap[groupId] = (outerMap.getOrDefault(groupId, listOf()) + listOf(it))
    }


    // With no CategoryHeader at all, the seeded NONE entries are dropped and an empty map is
    // returned.
    var currentCategory = this.filterIsInstance<CategoryHeader>().firstOrNull() ?: return mutableMapOf()
    var itemsInCurrentCategory = mutableListOf<CustomizationSubOptions>()

    // Selected sub options accumulate until the next header or the QuantityInstructions row, then
    // are appended to the previous header's entry. Rows before the first header land in the first
    // header's group, and the last header is flushed only by QuantityInstructions.
    this.forEach {menuItem ->
        when (menuItem) {
            is CategoryHeader -> {
                // On the first header this writes the first header's own entry, possibly an empty
                // list. distinct drops duplicates, such as a selected NONE option already seeded
                // above.
                outerMap[currentCategory.groupId] = (outerMap.getOrDefault(currentCategory.groupId, listOf()) + itemsInCurrentCategory).distinct()
                itemsInCurrentCategory = mutableListOf()
                currentCategory = menuItem
            }
            is QuantityInstructions -> {
                outerMap[currentCategory.groupId] = (outerMap.getOrDefault(currentCategory.groupId, listOf()) + itemsInCurrentCategory).distinct()
            }
            is CustomizationSubOptions -> {
                if (menuItem.userSelection.selected) {
                    itemsInCurrentCategory.add(menuItem)
                }
            }
            else -> {
                Timber.e("Error: parsing menu details items : menuItem is not a known type")
            }
        }
    }
    return outerMap
}

/**
 * Here we parse out all the requirements selections that were made by the user.
 */
fun List<MenuItemsAdapter>.collectRequirementsAndSubRequirementsSelectionsMap(): MutableMap<String, RequirementSelectionInfo> {
    // get each requirement selection and its sub options
    val itemRequirementsSelectionStatusMap = mutableMapOf<String, RequirementSelectionInfo>()

    // Adapter positions of the headers, in order; because the loop below walks the headers in the
    // same order, indexRequirementUIMap[index] is that header's row. Rows [header, option, option,
    // header] give [0, 3].
    val indexRequirementUIMap = this.mapIndexedNotNull { index, item ->
        when (item) {
            is CategoryHeader -> index
            else -> null
        }
    }

    this.filterIsInstance<CategoryHeader>().forEachIndexed { index, item ->
        val currentSelection = item.groupSelection.map { it.quantity ?: 0 }.sum()
        val max = item.maxSelection

        // take the difference between | selected quantity and min | if less than zero we have met our min requirements
        val diff = item.minSelection - currentSelection
        val selectionInfo = RequirementSelectionInfo(
            name = item.group.name,
            range = Range(item.minSelection, max ?: Int.MAX_VALUE), selectedQuantity = currentSelection,
            if (diff < 0) 0 else diff, categoryHeaderRenderedPosition = indexRequirementUIMap[index],
            nestingLevel = item.nestingLevel
        )
        itemRequirementsSelectionStatusMap[item.groupId] = selectionInfo
    }

    val selections = this.filterIsInstance<CustomizationSubOptions>()
        .filter { it.userSelection.selected && it.option.subItemOptions != null}

    // Nested groups of selected top-level options are added at nesting level 2, keyed by the
    // nested group id, replacing any entry with the same id.
    selections.forEach {
        // check if the sub options that are selected have their own requirements
        it.option.subItemOptions?.let { options ->
            itemRequirementsSelectionStatusMap.putAll(
                options.collectSubOptionsIntoMapAndSelections(itemRequirementsSelectionStatusMap, 2)
            )
        }
    }
    return itemRequirementsSelectionStatusMap
}


/**
 * here we recursively go through nested groups and build up the items into our item selection map
 *
 * @param itemRequirementsSelectionStatusMap current selection map
 */
private fun Options.collectSubOptionsIntoMapAndSelections(itemRequirementsSelectionStatusMap: MutableMap<String, RequirementSelectionInfo>, nestingLevel: Int): MutableMap<String, RequirementSelectionInfo> {
    // Row offset of each group within this nested block: a group takes one header row plus one row
    // per option, so groups of 3 and 2 options get positions 0 and 4. Each recursive call restarts
    // at 0.
    var index = 0
    this.customizations.forEach { filterGroup ->
        val quantity = filterGroup.getTotalSelections()
        val diff =  filterGroup.min - quantity
        val selectionInfo = RequirementSelectionInfo(
            name = filterGroup.name, range = Range(filterGroup.min, filterGroup.max), selectedQuantity = quantity,
            needToAddQuantity = if (diff  < 0) 0 else diff, categoryHeaderRenderedPosition = index, nestingLevel = nestingLevel
        )
        itemRequirementsSelectionStatusMap[filterGroup.id] = selectionInfo
        index += filterGroup.options.size + 1
        val selections = filterGroup.options.filter { it.userSelection.selected }
        // Only selected options that fail checkUIRequirementsMet are recursed into, one nesting
        // level deeper, so nested groups of options that pass get no entry.
        val unmetFilterGroupOptions = selections.filter { !it.checkUIRequirementsMet() }

        // checks if we have some unmet filterGroup for nested Options.Customizations
        unmetFilterGroupOptions.forEach {
            itemRequirementsSelectionStatusMap.putAll(it.collectSubOptionsIntoMapAndSelections(itemRequirementsSelectionStatusMap, nestingLevel + 1))
        }
    }
    return itemRequirementsSelectionStatusMap
}

fun List<MenuItemsAdapter>.parseAdapterItems(): ParsedItems {
    // Throws IndexOutOfBoundsException on an empty list and ClassCastException if the last row is
    // not QuantityInstructions.
    val quantityInstructions = this[size - 1] as QuantityInstructions
    val requirements = collectCategoriesIntoHeaderOptionMap()
    return ParsedItems(requirements, quantityInstructions.quantity, quantityInstructions.specialInstructions)
}

fun Options.checkUIRequirementsMet(): Boolean {
    // An unselected option counts as met, so it never fails its group's check.
    if (!this.userSelection.selected) { return true }
    // check for direct quantity selection
    val quantityMet = this.userSelection.getQuantityOfSelection() <= Math.max(this.userSelection.max ?: 0, Math.max(this.max, this.defaultSelection))
    val subCustiomRequirementsMet = this.customizations.all { it.checkUIRequirementsMet() }
    return quantityMet && subCustiomRequirementsMet
}

fun Group.checkUIRequirementsMet(): Boolean {
    var sum = 0
    this.options.forEach { option ->
        if (option.userSelection.selected) {
            sum += option.userSelection.getQuantityOfSelection()
        }
    }

    // IntRange is inclusive: with min 1 and max 2, sums 1 and 2 pass while 0 and 3 fail.
    val optionRequirementsMet = IntRange(this.min, this.max).contains(sum)
    return optionRequirementsMet && this.options.all { it.checkUIRequirementsMet() }
}

/**
 * here we get the total number of items the user has selected for a particular group
 */
private fun Group.getTotalSelections(): Int {
    var result = 0
    // A null quantity counts as 0, and unselected options are summed too, unlike
    // Group.checkUIRequirementsMet.
    this.options.forEach { option ->
        result += option.userSelection.quantity ?: 0
    }
    return result
}

fun UserSelection.getQuantityOfSelection(): Int {
    return this.quantity ?: 0
}

fun List<MenuItemsAdapter>.getTotalRequiredSelectionsForMenuItem(): Pair<Int, Map<String, RequirementSelectionInfo>> {
    val categoryUISelectionStatuses = collectRequirementsAndSubRequirementsSelectionsMap()

    val sortedMap = mutableMapOf<String, RequirementSelectionInfo>()
    // Keeps only the entries still below their minimum.
    val regionsRequiringSelection = categoryUISelectionStatuses.filter { it.value.needToAddQuantity > 0 }

    var totalSelectionsNeeded = 0
    regionsRequiringSelection.forEach {
        val selection = it.value
        // Range.contains is inclusive at both ends. An entry still needing selections is below its
        // minimum, so it normally fails this check and reaches the else branch.
        val isValidSelection  = selection.range.contains(selection.selectedQuantity)
        if (!isValidSelection) {
            // if we have a max region and more selections have been made
            val max = selection.range.upper
            val selectedAmount = selection.selectedQuantity
            // This branch is taken only when the selected quantity exceeds the upper bound; such
            // an entry is logged and not counted.
            if (max < selectedAmount) {
                Timber.e("MTag CONVERTOR categoy has too many selections! should not be possible" +
                        "max: ${selection.range.upper}" +
                        " value: ${selection.selectedQuantity}" +
                        " required: ${selection.selectedQuantity - max}")
            } else {
                // With min 2, max 3 and nothing selected, 2 is added; two such groups give a total
                // of 4. The returned map keeps the insertion order of the source map: headers in
                // adapter order, then nested groups.
                totalSelectionsNeeded += selection.needToAddQuantity
                sortedMap[it.key] = it.value
            }
        }
    }

    return Pair(totalSelectionsNeeded, sortedMap)
}
