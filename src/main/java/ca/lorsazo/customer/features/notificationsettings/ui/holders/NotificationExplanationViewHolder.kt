/*
 * Shows one plain description text row in the list; the text view is looked up once at
 * construction, and bind only replaces its text.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorretor.lorsazo_android.R

class NotificationExplanationViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById<TextView>(R.id.description)!!
    fun bind(text: String) {
        textView.text = text
    }
}
