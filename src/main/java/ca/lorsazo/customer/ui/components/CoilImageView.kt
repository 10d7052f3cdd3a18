/*
 * An image view type that adds nothing of its own to ForegroundImageView.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.custom.ForegroundImageView

class CoilImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ForegroundImageView(context, attrs)
