/*
 * Text button whose only addition is its text color: the link color when enabled, the disabled
 * link color otherwise.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

class SecondaryTextButtonLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SecondaryTextButton(context, attrs) {

    init {
        setTextColor(
            colorStateListOf(
                android.R.attr.state_enabled to colors.contentLink,
                -android.R.attr.state_enabled to colors.contentLinkDisabled
            )
        )
    }
}
