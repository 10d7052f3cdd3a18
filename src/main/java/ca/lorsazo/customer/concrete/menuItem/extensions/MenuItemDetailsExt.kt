/*
 * Holds default item settings and maps a group's minimum and maximum to a header string and a
 * selection widget kind.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import android.content.Context

import ca.lorsazo.customer.concrete.menuItem.ui.adapter.CategorySubOptionType
import ca.lorsazo.customer.menu.item.concrete.R

const val DEFAULT_ALLOW_SPECIAL_INSTRUCTIONS = true
const val DEFAULT_ITEM_INSTRUCTIONS = ""
const val DEFAULT_ITEM_QUANTITY = 1

fun Context.getSmartSubtitle(
    minimum: Int,
    maximum: Int?,
    singleOption: Boolean,
): String = when {
    // A null maximum shows the choose-one text, whatever the minimum.
    maximum == null -> getString(R.string.item_menu_option_header_choose_one)
    minimum == 1 && maximum <= 1 -> getString(R.string.item_menu_option_header_choose_one)
    // This check comes after the choose-one case, so min 1 with max 1 reads as choose one, while
    // min 3 with max 3 reads as choose exactly 3.
    minimum == maximum -> getString(R.string.item_menu_option_header_choose_exactly, minimum)
    minimum == 0 && maximum >= Int.MAX_VALUE -> {
        getString(
            if (singleOption) R.string.item_menu_option_header_would_you_like
            else R.string.item_menu_option_header_choose_as_many
        )
    }
    // For example, min 0 with max 5 gives choose up to 5. Min 0 with max 0 has already matched the
    // exactly case.
    minimum == 0 && maximum >= 1 -> getString(
        R.string.item_menu_option_header_choose_up_to, maximum
    )
    minimum > 0 && maximum >= Int.MAX_VALUE -> getString(
        R.string.item_menu_option_header_choose_at_least, minimum
    )
    // For example, min 2 with max 4 gives choose between 2 and 4. Cases that match nothing, such
    // as min 2 with max 1, fall through to an empty string.
    minimum > 0 && maximum > 1 -> getString(
        R.string.item_menu_option_header_choose_between, minimum, maximum
    )
    else -> ""
}

/**
 * A null receiver never matches the radio case. Otherwise a maximum above 1 gives a stepper, and
 * everything else gives a checkbox.
 */
fun Int?.getSubOptionType(menuMaxSelection: Int, required: Boolean): CategorySubOptionType = when {
    // choose one case
    this == 1 && required -> CategorySubOptionType.RADIOBUTTON
    menuMaxSelection > 1 -> CategorySubOptionType.STEPPER
    else -> CategorySubOptionType.CHECKBOX
}
