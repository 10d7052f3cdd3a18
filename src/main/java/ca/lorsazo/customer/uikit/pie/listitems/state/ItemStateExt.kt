package ca.lorsazo.customer.uikit.pie.listitems.state

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

/**
 * @description Extension to get the state color for the item
 * based on the [ItemState]
 */
internal fun ItemState.getStateColor(context: Context): ColorStateList? =
    when {
        // Disabled is checked first, so it wins over invalid when an item implements both
        // interfaces.
        this is Disabled -> {
            ColorStateList.valueOf(
                context.getColorFromAttr(R.attr.content_disabled)
            )
        }
        // States that are not Interactive skip this branch and get the default radio list.
        this is Interactive && this.invalid -> {
            ContextCompat.getColorStateList(
                context,
                R.color.error_radio_state_list
            )
        }
        else -> {
            ContextCompat.getColorStateList(
                context,
                R.color.radio_state_list
            )
        }
    }

/**
 * @description Extension to get the text color for the item
 * based on the [ItemState]
 */
internal fun ItemState.getTextColor(context: Context): Int {
    // Same order as getStateColor: disabled first, then invalid, then the default colour.
    val colorAttribute = when {
        this is Disabled -> {
            R.attr.content_disabled
        }
        this is Interactive && this.invalid -> {
            R.attr.support_error
        }
        else -> {
            R.attr.content_default
        }
    }
    return context.getColorFromAttr(colorAttribute)
}
