/*
 * Renders a header with a title and a subtitle from a sealed state. Each visible state picks a
 * pair of theme color attributes for the two texts, while the Gone state hides the whole view. The
 * binding is inflated into this frame when the view is constructed, so render only updates the
 * text and colors of existing child views.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionGroupHeaderBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

class MenuItemOptionGroupHeader(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), Component<MenuItemOptionGroupHeader.State, Any> {

    override fun render(state: MenuItemOptionGroupHeader.State) {
        // Visibility is set before the when, so Gone hides the view even though it returns early,
        // and any other state shows the view again after an earlier Gone.
        this.visibility = if (state is State.Gone) View.GONE else View.VISIBLE
        val (titleColor, subtitleColor) = when(state) {
            is MenuItemOptionGroupHeader.State.Regular -> R.attr.content_default to R.attr.content_subdued
            is MenuItemOptionGroupHeader.State.Error -> R.attr.content_default to R.attr.support_error
            is MenuItemOptionGroupHeader.State.Unavailable -> R.attr.content_subdued to R.attr.content_subdued
            // Gone returns here, so the previous title, subtitle and colors stay on the hidden
            // view.
            MenuItemOptionGroupHeader.State.Gone -> return
        }

        view.textViewTitle.text = state.title
        view.textViewSubtitle.text = state.subtitle

        // Each attribute is turned into a color int through the context on every render, and
        // nothing is cached between calls.
        @ColorInt val titleColorInt = context.getColorFromAttr(titleColor)
        view.textViewTitle.setTextColor(titleColorInt)

        @ColorInt val subtitleColorInt = context.getColorFromAttr(subtitleColor)
        view.textViewSubtitle.setTextColor(subtitleColorInt)
    }

    sealed class State {
        data class Regular (override val title: String, override val subtitle: String) : State()
        data class Error (override val title: String, override val subtitle: String) : State()
        data class Unavailable (override val title: String, override val subtitle: String) : State()
        @Suppress("SpellCheckingInspection")
        object Gone : State() {
            override val title: String = ""
            override val subtitle: String = ""
        }

        abstract val title: String
        abstract val subtitle: String
    }

    /**
     * Inflated with attach-to-parent set to true, so the layout's views become children of this
     * frame at construction and render can reach both text views directly.
     */
    private val view = ViewMenuItemOptionGroupHeaderBinding.inflate(LayoutInflater.from(context), this, true)
}
