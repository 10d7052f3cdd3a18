/*
 * Compound view that inflates its own layout (title, description, close icon) and adds it inside
 * this FrameLayout. Title and description come from XML attributes read once at construction, or
 * later from the properties, which update the text and request a redraw and relayout.
 */
package ca.lorsazo.customer.courier.chat.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ca.lorsazo.customer.courier.chat.api.R
import ca.lorsazo.customer.courier.chat.api.databinding.WidgetChatUnavailableBinding

class ChatUnavailableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: WidgetChatUnavailableBinding

    var title: String? = null
        set(value) {
            binding.textViewTitle.text = value
            refreshLayout()
            field = value
        }

    var description: String? = null
        set(value) {
            binding.textViewDescription.text = value
            refreshLayout()
            field = value
        }

    /**
     * Binding must be assigned before setupView, whose title and description setters touch the
     * lateinit binding.
     */
    init {
        binding = WidgetChatUnavailableBinding.inflate(
            LayoutInflater.from(context),
            parent as? ViewGroup,
            false
        )
        addView(binding.root)
        setupView(attrs)
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setupView(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ChatUnavailableWidget)

            try {
                title = a.getString(R.styleable.ChatUnavailableWidget_cuTitle)
                description = a.getString(R.styleable.ChatUnavailableWidget_cuDescription)

                // Tapping close hides the whole widget; this listener is attached only when
                // attributes were supplied.
                binding.imageViewClose.setOnClickListener { visibility = View.GONE }
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle()
            }
        }
    }
}
