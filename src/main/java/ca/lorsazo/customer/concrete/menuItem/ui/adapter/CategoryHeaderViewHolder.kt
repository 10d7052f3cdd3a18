/*
 * Renders the header row of a customization group: the title, a min/max subtitle, a selection
 * summary with its added cost, and a tag showing whether the group is satisfied. bind runs the
 * text updates, then the selection summary, then error recomputation (skipped for locked groups),
 * then the tag state, in that order. The computed error is written back into the CategoryHeader,
 * so the flag lives in the row data between binds.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.menuItem.extensions.getSmartSubtitle
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.IMenuItemCategoriesViewModel
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.menu.item.concrete.R
import ca.lorsazo.customer.menu.item.concrete.databinding.CategoryHeaderItemLayoutBinding
import ca.lorsazo.customer.uikit.pie.listitems.MultilineListItemWithTag
import ca.lorsazo.customer.uikit.pie.listitems.MultilineListItemWithTag.SelectionEllipsisInformation
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

class CategoryHeaderViewHolder(
    private val binding: CategoryHeaderItemLayoutBinding,
) :
    RecyclerView.ViewHolder(binding.root), Bindable<MenuItemsAdapter.CategoryHeader> {

    /**
     * Keyed by the exact selection text, so an identical summary reuses its ellipsis state on
     * later rebinds; entries are never removed.
     */
    private val textToEllipsisInformationMap: MutableMap<String, SelectionEllipsisInformation> =
        mutableMapOf()

    /**
     * Returns true when the header already carries an error, so a recorded error is kept.
     * Otherwise it flags an unmet minimum: minSelection 2 with quantities 1 and null sums to 1,
     * which is below 2, so the result is true.
     */
    private fun checkForErrors(headerPosition: MenuItemsAdapter.CategoryHeader): Boolean {
        val selectionCount =
            headerPosition.groupSelection.sumBy { it.quantity ?: 0 }
        var hasError = false
        if (!headerPosition.hasError) {
            // && binds tighter than ||, so this reads as (a minimum is required and nothing is
            // selected) or (total quantity is below the minimum).
            if (headerPosition.minSelection > 0 && headerPosition.groupSelection.isEmpty() ||
                selectionCount < headerPosition.minSelection
            ) {
                hasError = true
            }
        } else {
            hasError = true
        }
        return hasError
    }

    private fun checkTextForUpdates(text: MultilineListItemWithTag, it: MenuItemsAdapter.CategoryHeader) {
        if (text.primaryText != it.categoryTitle) {
            text.primaryText = it.categoryTitle
        }
        val secondaryText =
            binding.root.context.getSmartSubtitle(
                minimum = it.minSelection,
                maximum = it.maxSelection,
                singleOption = it.singleOption
            )
        if (text.secondaryText != secondaryText) {
            text.secondaryText = secondaryText
        }
    }

    private fun formatSelectionText(text: MultilineListItemWithTag, it: MenuItemsAdapter.CategoryHeader) {
    // Skip selections whose option is disabled
    val selectedOptions = it.groupSelection.filter { selectedOption -> it.group.options.find { option -> option.id == selectedOption.optionId }?.disabled != true }
        // Empty when the added cost is zero or less, so the templates get an empty price and
        // trim() drops any blank left at the ends.
        val selectionPrice =
            if (it.selectionPrice > 0) "+${it.selectionPrice.toLong().formatCentsToDollars()}" else ""
        var selectionText = ""

        val groupId = selectedOptions.firstOrNull()?.groupId
        // True only for exactly one selected option: size == 1 rules out the empty case, and a
        // single option always matches its own group id.
        val singlePlusMoreSelectionQuantity =
            (selectedOptions.isEmpty() || selectedOptions.all { it.groupId == groupId }) && selectedOptions.size == 1
        if (selectedOptions.size > 1) {
            val selectionCount =
                selectedOptions.sumBy { it.quantity ?: 0 }
            selectionText = String.format(
                text.resources.getString(R.string.item_menu_category_header_selection_additional_cost_plural),
                selectionCount,
                selectionPrice
            ).trim()
        } else {
            val selectionQuantity = selectedOptions.firstOrNull()?.quantity ?: 0
            // A single option with quantity above one gets the count prefixed. For example,
            // quantity 3 puts "3 " before the template, which is then filled with the option name
            // and price; with no selection the name is empty.
            val selectionSubstring =
                if (singlePlusMoreSelectionQuantity && selectionQuantity > 1) {
                    "$selectionQuantity " + text.resources.getString(R.string.item_menu_category_header_selection_additional_cost)
                } else {
                    text.resources.getString(R.string.item_menu_category_header_selection_additional_cost)
                }

            selectionText = String.format(
                selectionSubstring,
                selectedOptions.firstOrNull()?.optionName ?: "",
                selectionPrice
            ).trim()
        }
        // Skipped when the text is unchanged, so the ellipsis update does not rerun on every bind.
        if (selectionText != text.selectionText) {
            text.selectionText = selectionText
            var info = textToEllipsisInformationMap[selectionText]
            if (info == null) {
                info = SelectionEllipsisInformation()
                textToEllipsisInformationMap[selectionText] = info
            }
            // Failures are logged both through the callback and through the catch, so an ellipsis
            // error does not abort binding.
            try {
                text.updateSelectionTextEllipsizedIfRequired(
                    newValue = selectionText,
                    ellipsisInfo = info
                ) { err -> Timber.e(err) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun validate(minSelection: Int, hasError: Boolean, isCategoryDisabled: Boolean) {
        binding.categoryHeader.manageTagState(
            minSelection,
            hasError = hasError,
            disabled = isCategoryDisabled,
            addToCartClicked = IMenuItemCategoriesViewModel.addToCartClicked
        )
    }

    override fun bind(data: MenuItemsAdapter.CategoryHeader) {
        binding.categoryHeader.apply current@{
            checkTextForUpdates(this, data)
            checkSecondaryTextColorForUpdates()
            formatSelectionText(this, data)
            // Locked groups keep whatever hasError they already hold, and validate then reads that
            // stored flag.
            if (!data.group.locked)
                data.hasError = checkForErrors(data)
            validate(data.minSelection, data.hasError, data.disabled)
        }
    }
}
