/*
 * Shows a free-text field for special instructions whose look depends on which state subtype is
 * rendered: Gone, Disabled or Regular. Focus changes and text edits from the EditText are pushed
 * into a PublishRelay, which events() exposes. The text watcher is added, and the text seeded from
 * state data, only on the first Regular render. After that, later renders leave typed text alone
 * and the field itself holds the current text. Hint colors are switched between the disabled theme
 * color and the layout's original hint colors.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.databinding.ViewMenuItemSpecialInstructionsBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr
import ca.lorsazo.customer.ui.extensions.setTextPreservingCursor
import com.jakewharton.rxrelay2.PublishRelay
import common.feature.menuitem.state.MenuItemSpecialInstructionsState
import io.reactivex.Observable

class MenuItemSpecialInstructions(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    Component<MenuItemSpecialInstructionsState, MenuItemSpecialInstructions.Events> {

    private val specialInstructionsRelay = PublishRelay.create<Events>()
    private val view: ViewMenuItemSpecialInstructionsBinding =
        ViewMenuItemSpecialInstructionsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Captured at construction, before any render changes it, so a Regular render can restore the
     * layout's own hint colors after a Disabled render.
     */
    private val defaultHintColors = view.editText.hintTextColors
    /**
     * A non-null value also marks that the watcher is installed and the initial text was seeded.
     */
    var textChangeListener: TextWatcher? = null

    override fun render(state: MenuItemSpecialInstructionsState) {
        // Only Gone hides the view; Disabled and Regular both show it.
        view.root.visibility = if (state is MenuItemSpecialInstructionsState.Gone) View.GONE else View.VISIBLE
        // Disabled shows the field but blocks editing.
        view.editText.isEnabled = state is MenuItemSpecialInstructionsState.Regular

        // Each render replaces the previous focus listener, so only one is active. It emits both
        // on gaining and on losing focus.
        view.editText.setOnFocusChangeListener { _, hasFocus -> specialInstructionsRelay.accept(Events.Focus(hasFocus)) }

        if (state is MenuItemSpecialInstructionsState.Disabled) {
            // Unlike the quantity selector's colors, this color is looked up again on each
            // Disabled render.
            view.editText.setHintTextColor(context.getColorFromAttr(R.attr.content_disabled))
        } else if (state is MenuItemSpecialInstructionsState.Regular) {
            view.editText.setHintTextColor(defaultHintColors)
            // The watcher and the initial text are only set up once
            if (textChangeListener == null) {
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {
                        // Emits the full current text after every edit, not just the change.
                        specialInstructionsRelay.accept(Events.Changed(text.toString()))
                    }
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                }

                view.editText.addTextChangedListener(watcher)
                textChangeListener = watcher

                // Empty data clears the field instead of setting an empty string.
                if (state.data.isEmpty()) {
                    view.editText.text.clear()
                } else {
                    view.editText.setTextPreservingCursor(state.data)
                }
            }

            // These limits are applied on every Regular render. Turning horizontal scrolling off
            // makes long text wrap, shown in up to three lines.
            view.editText.maxLines = MAX_LINES
            view.editText.setHorizontallyScrolling(false)
        } else if (state == MenuItemSpecialInstructionsState.Gone) {
            // no-op
        }
    }

    /**
     * PublishRelay does not replay past events, so a subscriber gets only the focus and text
     * events that happen after it subscribes.
     */
    override fun events(): Observable<Events> = specialInstructionsRelay

    sealed class Events {
        data class Changed(val value: String): Events()
        data class Focus(val isFocused: Boolean) : Events()
    }

    companion object {
        private const val MAX_LINES = 3
    }
}
