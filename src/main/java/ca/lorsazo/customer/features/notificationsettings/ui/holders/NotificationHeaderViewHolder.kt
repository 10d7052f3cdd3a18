/*
 * Shows a section title row in the list; the title view is looked up once when the holder is made,
 * and bind sets its text.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorretor.lorsazo_android.R

class NotificationHeaderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById<TextView>(R.id.notification_settings_header_title)!!
    fun bind(text: String) {
        textView.text = text
    }
}
