package ca.lorsazo.customer.courier.chat.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ca.lorsazo.customer.courier.chat.api.R
import ca.lorsazo.customer.courier.chat.api.databinding.WidgetChatWithCourierBinding

class ChatWithCourierWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var courierName: String? = null

    fun setCourierName(value: String?) {
        // The label depends on both values, so it is rebuilt with the current messageCount.
        updateCourierName(value, messageCount)
        refreshLayout()

        courierName = value
    }

    /**
     * The initial 0 does not run the setter, so the badge's first visibility comes from the
     * layout.
     */
    private var messageCount = 0

    fun setMessageCount(value: Int) {
        if (value <= 0) {
            binding.tvCount.visibility = View.GONE
        } else {
            // single digits use the round background, larger counts the pill
            val bg = if (value in (1..9)) {
                R.drawable.bg_message_count
            } else {
                R.drawable.bg_message_count_pill
            }
            // For example, 7 gets the round background and 12 gets the pill.
            binding.tvCount.setBackgroundResource(bg)
            binding.tvCount.visibility = View.VISIBLE
            updateCourierName(courierName, value)
        }
        // The text is set even when the badge is hidden for a count of zero or less.
        binding.tvCount.text = value.toString()
        refreshLayout()

        messageCount = value
    }

    /**
     * The setters read this, so they only work once init has run.
     */
    private lateinit var binding: WidgetChatWithCourierBinding

    init {
        binding = WidgetChatWithCourierBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun updateCourierName(name: String?, msgCount: Int) {
        val text = if (msgCount <= 0) {
            resources.getString(R.string.courier_chat_label_no_count_widget, name)
        } else {
            // msgCount is passed twice: once to choose the plural form and once as the first
            // format argument, ahead of name.
            resources.getQuantityString(
                R.plurals.courier_chat_label_count_widget,
                msgCount,
                msgCount,
                name
            )
        }
        binding.tvLabel.text = text
    }
}
