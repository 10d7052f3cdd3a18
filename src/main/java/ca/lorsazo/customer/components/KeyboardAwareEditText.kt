package ca.lorsazo.customer.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * An edit text that reports when the soft keyboard comes up for it (it takes focus) and when it
 * goes away (it loses focus, or the back key closes the keyboard while the field keeps focus).
 */
class KeyboardAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val keyboardVisibleRelay = PublishRelay.create<Boolean>()

    fun isKeyboardVisible(): Observable<Boolean> = keyboardVisibleRelay

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        keyboardVisibleRelay?.accept(focused)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // The back key closes the keyboard before the window sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardVisibleRelay.accept(false)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
