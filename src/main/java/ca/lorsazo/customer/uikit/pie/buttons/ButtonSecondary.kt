/*
 * A MaterialButton that takes its default style from the theme attribute ButtonSecondary; being
 * open, it can be subclassed.
 */
package ca.lorsazo.customer.uikit.pie.buttons

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.R

import com.google.android.material.button.MaterialButton

open class ButtonSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(
    context,
    attrs,
    R.attr.ButtonSecondary
)
