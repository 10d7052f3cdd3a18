/*
 * A header for a group of options that inflates its layout into itself and draws whatever State it
 * is given. Gone hides the view and returns before touching the text. The other three states show
 * the view, set the title and subtitle, and colour both from theme attributes. Regular and Error
 * share the default title colour and differ only in the subtitle colour, while Unavailable dims
 * both.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionGroupHeaderBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

class MenuItemOptionGroupHeader constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    Component<MenuItemOptionGroupHeader.State, Unit> {

    private val view: ViewMenuItemOptionGroupHeaderBinding =
        ViewMenuItemOptionGroupHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(state: State) {
        // Visibility is set before the when block so that Gone still hides the view even though
        // its branch returns early.
        visibility = if (state is State.Gone) View.GONE else View.VISIBLE

        // The pair holds attribute ids, not colours; getColorFromAttr resolves them against the
        // current theme. For example, Error gives a content_default title and a support_error
        // subtitle.
        val (titleColor, subtitleColor) = when (state) {
            is State.Regular -> R.attr.content_default to R.attr.content_subdued
            is State.Error -> R.attr.content_default to R.attr.support_error
            is State.Unavailable -> R.attr.content_subdued to R.attr.content_subdued
            is State.Gone -> return
        }

        view.textViewTitle.text = state.title
        view.textViewSubtitle.text = state.subtitle

        view.textViewTitle.setTextColor(context.getColorFromAttr(titleColor))
        view.textViewSubtitle.setTextColor(context.getColorFromAttr(subtitleColor))
    }

    sealed class State {

        abstract val title: String
        abstract val subtitle: String

        data class Regular(
            override val title: String,
            override val subtitle: String
        ) : State()

        data class Error(
            override val title: String,
            override val subtitle: String
        ) : State()

        data class Unavailable(
            override val title: String,
            override val subtitle: String
        ) : State()

        /**
         * The empty title and subtitle only fill the abstract members; render returns before
         * reading them.
         */
        object Gone : State() {

            override val title: String = ""
            override val subtitle: String = ""
        }
    }
}
