/*
 * Renders one toggle row from an adapter Switch item: bind sets the title and checked state, and
 * each click reports the switch's new state to onSwitchChanged.
 */
package ca.lorsazo.customer.features.notificationsettings.ui.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.features.notificationsettings.ui.NotificationSettingsAdapter

import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorretor.lorsazo_android.R

class NotificationSwitchViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById<TextView>(R.id.vyassi_title)!!
    private val switchView: SwitchMaterial = itemView.findViewById<SwitchMaterial>(R.id.vyassi_switch)!!
    fun bind(item: NotificationSettingsAdapter.Switch) {
        textView.text = item.title
        switchView.isChecked = item.switchChecked
        // Click listeners run after the switch has toggled itself, so isChecked here is already
        // the new value.
        switchView.setOnClickListener {
            item.onSwitchChanged.invoke(switchView.isChecked)
        }
    }
}
