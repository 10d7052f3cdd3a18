/*
 * Shows a free-text special-instructions field whose look and editability follow a three-way
 * state, and reports focus changes and text edits through one relay that events() exposes. render
 * sets visibility and enabled from the state, then sets the hint colour for each case. Only the
 * first Regular render attaches a text watcher and seeds the field, so later state data never
 * overwrites what the user is typing.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemSpecialInstructionsBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.setTextPreservingCursor
import com.jakewharton.rxrelay2.PublishRelay
import common.feature.menuitem.state.MenuItemSpecialInstructionsState
import io.reactivex.Observable

class MenuItemSpecialInstructions @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), Component<MenuItemSpecialInstructionsState, MenuItemSpecialInstructions.Events> {
    sealed class Events {
        data class Focus(val isFocused: Boolean) : Events()

        data class Changed(val value: String) : Events()
    }

    /**
     * As a publish relay, it delivers only events emitted after a subscriber joins and buffers
     * nothing.
     */
    private val specialInstructionsRelay = PublishRelay.create<Events>()
    private val view = ViewMenuItemSpecialInstructionsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These hint colours are captured at construction, before any render changes them, so a
     * Regular render after a Disabled one can restore them.
     */
    private val defaultHintColors = view.editText.hintTextColors

    /**
     * This becomes non-null after the first Regular render, and render treats that as the sign
     * that the watcher is already attached. Because the property is public, assigning it from
     * outside changes that check.
     */
    var textChangeListener: TextWatcher? = null

    override fun events(): Observable<Events> = specialInstructionsRelay

    override fun render(state: MenuItemSpecialInstructionsState) {
        view.root.visibility = if (state is MenuItemSpecialInstructionsState.Gone) GONE else VISIBLE
        // Only Regular is editable; Disabled shows the field but locks it, and Gone hides it.
        view.editText.isEnabled = state is MenuItemSpecialInstructionsState.Regular
        // The listener is set again on every render, and each call replaces the previous one, so
        // repeated renders don't stack focus listeners.
        view.editText.setOnFocusChangeListener { _, hasFocus -> specialInstructionsRelay.accept(Events.Focus(hasFocus)) }

        when (state) {
            is MenuItemSpecialInstructionsState.Disabled -> {
                // This colour is read from the theme on every Disabled render rather than cached.
                view.editText.setHintTextColor(context.getColorFromAttr(R.attr.content_disabled))
            }
            is MenuItemSpecialInstructionsState.Regular -> {
                view.editText.setHintTextColor(defaultHintColors)
                // The watcher is attached and the initial text seeded only on the first regular render
                if (textChangeListener == null) {
                    textChangeListener = object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) = specialInstructionsRelay.accept(Events.Changed(s.toString()))

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    }.also { view.editText.addTextChangedListener(it) }

                    // Empty data clears the field directly instead of writing an empty string
                    // through the cursor-preserving helper.
                    if (state.data.isEmpty()) {
                        view.editText.text.clear()
                    } else {
                        view.editText.setTextPreservingCursor(state.data)
                    }
                }

                // Horizontal scrolling is turned off so that long instructions wrap, growing to at
                // most three lines instead of scrolling sideways.
                view.editText.maxLines = MAX_LINES
                view.editText.setHorizontallyScrolling(false)
            }

            is MenuItemSpecialInstructionsState.Gone -> {
            }
        }
    }

    companion object {
        private const val MAX_LINES = 3
    }
}
