/*
 * ForegroundImageView subclass that adds no behavior, only a distinct type.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.custom.ForegroundImageView

class CoilImageView(context: Context, attrs: AttributeSet? = null) :
    ForegroundImageView(context, attrs)
