/*
 * Shows notification settings as a RecyclerView list whose rows are headers, explanations, radio
 * options or switches. Each row type is picked from the item's subtype. A list given to the
 * ListAdapter is diffed by DIFF_CALLBACK. getItemViewType then maps each item to an integer,
 * onCreateViewHolder inflates the matching layout and holder for that integer, and
 * onBindViewHolder casts the holder back and fills it. These three steps must stay in step through
 * the four companion constants.
 */
package ca.lorsazo.customer.features.notificationsettings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.notificationsettings.ui.holders.NotificationExplanationViewHolder
import ca.lorsazo.customer.features.notificationsettings.ui.holders.NotificationHeaderViewHolder
import ca.lorsazo.customer.features.notificationsettings.ui.holders.NotificationRadioViewHolder
import ca.lorsazo.customer.features.notificationsettings.ui.holders.NotificationSwitchViewHolder
import com.lorretor.lorsazo_android.R

class NotificationSettingsViewAdapter :
    ListAdapter<NotificationSettingsAdapter, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch, so these four subtypes must cover every item the list can hold.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NotificationSettingsAdapter.Header -> VIEW_TYPE_HEADER
        is NotificationSettingsAdapter.Explanation -> VIEW_EXPLANATION
        is NotificationSettingsAdapter.Radio -> VIEW_RADIO
        is NotificationSettingsAdapter.Switch -> VIEW_SWITCH

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because getItemViewType picked the matching holder: a Radio item
        // gives VIEW_RADIO, which creates a NotificationRadioViewHolder. Header and Explanation
        // rows get just their title, while Radio and Switch rows get the whole item.
        when (val item = getItem(position)) {
            is NotificationSettingsAdapter.Header -> (holder as NotificationHeaderViewHolder).bind(
                item.title
            )
            is NotificationSettingsAdapter.Explanation -> (holder as NotificationExplanationViewHolder).bind(
                item.title
            )
            is NotificationSettingsAdapter.Radio -> (holder as NotificationRadioViewHolder).bind(
                item
            )
            is NotificationSettingsAdapter.Switch -> (holder as NotificationSwitchViewHolder).bind(
                item
            )

        }
    }

    /**
     * Layouts are inflated with attachToRoot false, since RecyclerView attaches the row view
     * itself. Any view type outside 0 to 3 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val header = LayoutInflater.from(parent.context)
                    .inflate(R.layout.notification_settings_header, parent, false)

                NotificationHeaderViewHolder(header)
            }
            VIEW_EXPLANATION -> {
                val explanation = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_notification_settings_explanation, parent, false)
                NotificationExplanationViewHolder(explanation)
            }
            VIEW_RADIO -> {
                val radio = LayoutInflater.from(parent.context)
                    .inflate(R.layout.notifications_radio_item, parent, false)
                NotificationRadioViewHolder(radio)
            }
            VIEW_SWITCH -> {
                val switch = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_your_account_sub_switch_item, parent, false)
                NotificationSwitchViewHolder(switch)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")

        }

    companion object {
        /**
         * These values must stay distinct, and each must appear in both getItemViewType and
         * onCreateViewHolder.
         */
        const val VIEW_TYPE_HEADER = 0

        const val VIEW_EXPLANATION = 1

        const val VIEW_RADIO = 2

        const val VIEW_SWITCH = 3

        /**
         * Both checks use plain equality, so a row whose fields changed counts as a different item
         * and is removed and inserted rather than rebound in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationSettingsAdapter>() {

            override fun areItemsTheSame(
                oldItem: NotificationSettingsAdapter,
                newItem: NotificationSettingsAdapter
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NotificationSettingsAdapter,
                newItem: NotificationSettingsAdapter
            ) = oldItem == newItem
        }
    }
}
