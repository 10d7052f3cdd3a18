/*
 * Material button that reads its type and loading flags from the SkipButton styleable attributes
 * once, during construction. The public vars can later be reassigned directly.
 */
package ca.lorsazo.customer.ui.pie.buttons

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.uikit.R
import com.google.android.material.button.MaterialButton

class SkipButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {


    enum class Type(index: Int) {
        PRIMARY(0), SECONDARY(1);

        companion object {

            /**
             * Maps the buttonType attribute value to a Type, and any unknown value falls back to
             * PRIMARY. For example, 1 gives SECONDARY, while 7 gives PRIMARY.
             */
            fun fromInt(index: Int): Type = when (index) {
                0 -> PRIMARY
                1 -> SECONDARY
                else -> PRIMARY
            }
        }
    }

    var type = Type.PRIMARY
    var hasLoading = HAS_LOADING_DEFAULT
    var showLoading = SHOW_LOADING_DEFAULT


    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.SkipButton, 0, 0
        ).run {
            hasLoading = getBoolean(R.styleable.SkipButton_hasLoading, HAS_LOADING_DEFAULT)
            showLoading = getBoolean(R.styleable.SkipButton_showLoading, SHOW_LOADING_DEFAULT)

            type = Type.fromInt(getInteger(R.styleable.SkipButton_buttonType, 0))
            // Returns the TypedArray to the system once all three values have been read, so it
            // must not be used after this.
            recycle()
        }
    }

    companion object {
        private const val HAS_LOADING_DEFAULT = false
        private const val SHOW_LOADING_DEFAULT = false

    }
}
