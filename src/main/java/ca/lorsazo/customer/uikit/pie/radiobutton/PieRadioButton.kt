/*
 * A MaterialRadioButton whose default styling comes from the R.attr.PieRadioButton theme
 * attribute.
 */
package ca.lorsazo.customer.uikit.pie.radiobutton

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.R

import com.google.android.material.radiobutton.MaterialRadioButton

class PieRadioButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    MaterialRadioButton(context, attributeSet, R.attr.PieRadioButton)
