/*
 * Renders one radio option row from an adapter Radio item and reports clicks back through that
 * item's callback. bind copies the title and the enabled and checked flags onto the row and picks
 * the text colour. A click on an enabled row clicks the radio button, then passes the button's
 * resulting checked state to onRadioChanged.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.holders

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.features.notificationsettings.ui.NotificationSettingsAdapter
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.R as BaseR

import com.lorretor.lorsazo_android.R

class NotificationRadioViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById<TextView>(R.id.notifications_radio_item_title)!!
    private val radioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.notifications_radio_item_button)!!
    fun bind(item: NotificationSettingsAdapter.Radio) {
        textView.text = item.title
        itemView.isClickable = item.radioEnabled
        textView.isEnabled = item.radioEnabled
        textView.isClickable = item.radioEnabled
        radioButton.isEnabled = item.radioEnabled
        radioButton.isChecked = item.radioChecked
        if (item.radioEnabled) {
            textView.setTextColor(itemView.context.getColorFromAttr(BaseR.attr.content_default))
            itemView.setOnClickListener {
                onRadioClicked(item, it)
            }
        } else {
            textView.setTextColor(itemView.context.getColorFromAttr(BaseR.attr.content_disabled))
        }
    }

    private fun onRadioClicked(
        item: NotificationSettingsAdapter.Radio,
        view: View,
    ) {
        // The button is clicked first so that the isChecked read on the next line holds the state
        // after the click, not before it.
        radioButton.performClick()
        // A RadioButton that was already checked stays checked after performClick, so in that case
        // the callback receives true again.
        item.onRadioChanged.invoke(radioButton.isChecked)
    }
}
