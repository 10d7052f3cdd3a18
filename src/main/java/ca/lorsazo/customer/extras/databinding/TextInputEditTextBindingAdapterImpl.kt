/*
 * Binds Rx streams to Material text inputs: editor-action events from a TextInputEditText become
 * ImeAction values or Done-only signals, and incoming hint, hint-colour and background-tint values
 * are written onto EditText or TextInputLayout views. None of the methods keeps its subscription.
 * Each one passes its subscription to disposeOnDestroy on the lifecycle given to the constructor.
 */
package ca.lorsazo.customer.extras.databinding

import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle

import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.editorActionEvents

import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal class TextInputEditTextBindingAdapterImpl(val lifecycle: Lifecycle) : TextInputEditTextBindingAdapter {

    /**
     * Maps a platform EditorInfo action id to ImeAction. Any id not listed, such as a custom
     * action id, falls back to Unspecified, so a caller cannot tell it apart from
     * IME_ACTION_UNSPECIFIED.
     */
    private fun translateImeAction(intAction: Int) : ImeAction {
        return when(intAction) {
            EditorInfo.IME_ACTION_UNSPECIFIED -> ImeAction.Unspecified
            EditorInfo.IME_ACTION_NONE -> ImeAction.None
            EditorInfo.IME_ACTION_GO -> ImeAction.Go
            EditorInfo.IME_ACTION_SEARCH -> ImeAction.Search
            EditorInfo.IME_ACTION_SEND -> ImeAction.Send
            EditorInfo.IME_ACTION_NEXT -> ImeAction.Next
            EditorInfo.IME_ACTION_DONE -> ImeAction.Done
            EditorInfo.IME_ACTION_PREVIOUS -> ImeAction.Previous
            else -> ImeAction.Unspecified
        }
    }

    /**
     * Emits one translated ImeAction for each editor action event, whatever its kind, so the
     * consumer must do its own filtering.
     */
    override fun performAction(view: TextInputEditText, action: Consumer<ImeAction>) {
        lifecycle.disposeOnDestroy(
            view.editorActionEvents()
                .map { translateImeAction(it.actionId) }
                .subscribe(action)
        )
    }

    /**
     * Only IME_ACTION_DONE passes the filter; Next, Go and the rest are dropped. The event is then
     * reduced to Unit, because the consumer needs only the signal.
     */
    override fun performActionDone(view: TextInputEditText, action: Consumer<Unit>) {
        lifecycle.disposeOnDestroy(
            view.editorActionEvents()
                .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
                .map { Unit }
                .subscribe(action)
        )
    }

    /**
     * Each emitted Int is used as a colour resource id and is resolved through
     * ContextCompat.getColorStateList before it is applied as the tint.
     */
    override fun setBackgroundTint(view: EditText, observable: Observable<Int>) {
        lifecycle.disposeOnDestroy(observable.subscribe {
            ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, it))
        })
    }

    override fun setHint(view: EditText, hint: Observable<String>) {
        lifecycle.disposeOnDestroy(hint.subscribe { view.hint = it })
    }

    /**
     * Unlike setBackgroundTint, the Int here goes to getColorFromAttr on the view's context, not
     * to ContextCompat.getColorStateList.
     */
    override fun setTextColorHint(view: EditText, observable: Observable<Int>) {
        lifecycle.disposeOnDestroy(observable.subscribe { view.setHintTextColor(view.context.getColorFromAttr(it)) })
    }

    /**
     * Overload for TextInputLayout, chosen by the static type of the view argument. It sets the
     * layout's hint rather than the EditText's own hint.
     */
    override fun setHint(view: TextInputLayout, hint: Observable<String>) {
        lifecycle.disposeOnDestroy(hint.subscribe { view.hint = it })
    }

}
