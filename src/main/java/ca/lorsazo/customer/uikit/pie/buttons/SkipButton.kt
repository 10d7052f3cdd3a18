/*
 * A MaterialButton that reads two loading flags and a button type index from its XML attributes at
 * construction. The values are kept in public properties that callers may read or change; unset
 * attributes give false and PRIMARY.
 */
package ca.lorsazo.customer.uikit.pie.buttons

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.R

import com.google.android.material.button.MaterialButton

class SkipButton : MaterialButton {
    var hasLoading: Boolean = HAS_LOADING_DEFAULT
    var showLoading: Boolean = SHOW_LOADING_DEFAULT

    enum class Type(index: Int) {
        PRIMARY(0),
        SECONDARY(1);

        companion object {
            /**
             * Any index other than 0 or 1, such as 2 or -1, yields PRIMARY, the same as the
             * missing-attribute default 0.
             */
            fun fromInt(index: Int): Type =
                when (index) {
                    0 -> PRIMARY
                    1 -> SECONDARY
                    else -> PRIMARY
                }
        }
    }

    var type: Type = Type.PRIMARY

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SkipButton,
            0, 0
        ).apply {
            hasLoading = getBoolean(R.styleable.SkipButton_hasLoading, HAS_LOADING_DEFAULT)
            showLoading = getBoolean(R.styleable.SkipButton_showLoading, SHOW_LOADING_DEFAULT)
            type = Type.fromInt(getInteger(R.styleable.SkipButton_buttonType, 0))
            // Returns the TypedArray for reuse, so no getter may run on it afterwards.
            recycle()
        }
    }

    companion object {
        private const val SHOW_LOADING_DEFAULT = false

        private const val HAS_LOADING_DEFAULT = false
    }
}
