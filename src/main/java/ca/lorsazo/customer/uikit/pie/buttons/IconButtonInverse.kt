/*
 * A MaterialButton styled by the theme attribute IconButtonInverse, with only the two-argument
 * constructor that XML inflation uses.
 */
package ca.lorsazo.customer.uikit.pie.buttons

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.R

import com.google.android.material.button.MaterialButton

class IconButtonInverse(context: Context, attributeSet: AttributeSet) :
    MaterialButton(context, attributeSet, R.attr.IconButtonInverse)
