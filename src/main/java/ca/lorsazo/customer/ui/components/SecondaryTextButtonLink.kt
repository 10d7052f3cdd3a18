/*
 * Concrete SecondaryTextButton whose label uses the link color while enabled and the disabled-link
 * color otherwise, chosen through state_enabled and its negation.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet

class SecondaryTextButtonLink(context: Context, attrs: AttributeSet? = null) : SecondaryTextButton(context, attrs) {

    init {
        setTextColor(
            colorStateListOf(
                android.R.attr.state_enabled to colors.contentLink,
                -android.R.attr.state_enabled to colors.contentLinkDisabled
            )
        )
    }
}
