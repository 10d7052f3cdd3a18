/*
 * Shows the notification settings screen as one RecyclerView list built from view-model state.
 * After the toolbar is set up, the fragment collects notificationSettingsState while its view is
 * at least STARTED, rebuilds a fixed nine-row list of headers, explanations, switches and radio
 * rows from each emission, and submits it to the adapter. Each switch or radio row carries a
 * callback that forwards the user's choice to the matching view-model update method, and the
 * screen then shows whatever the next emitted state holds.
 */
package ca.lorsazo.customer.features.notificationsettings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.features.notificationsettings.ui.model.NotificationsSettingsState
import ca.lorsazo.customer.views.DividerItemDecoration
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentNotificationSettingsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFragment : Fragment(R.layout.fragment_notification_settings) {

    /**
     * The binding is inflated from the fragment's layoutInflater, and its root is what
     * onCreateView returns as the fragment's view.
     */
    private val binding by viewBindingFragment { FragmentNotificationSettingsBinding.inflate(layoutInflater) }
    private val viewModel: INotificationSettingsViewModel by viewModel()
    private val adapter = NotificationSettingsViewAdapter()
    /**
     * Replaced wholesale on every state emission, so each submitList call receives a new list
     * instance rather than a mutated one.
     */
    private var items: MutableList<NotificationSettingsAdapter> = mutableListOf()

    /**
     * Overriding this replaces the default inflation of the layout id given to the Fragment
     * constructor, so the visible view hierarchy is the binding's own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarNavigation()
        prepareView()
    }

    private fun prepareView() {
        // The coroutine lives in the fragment's lifecycleScope, but flowWithLifecycle ties
        // collection to the view lifecycle, pausing it below STARTED and resuming when the view
        // returns to STARTED.
        lifecycleScope.launch {
            viewModel.notificationSettingsState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { settingsState ->
                    items = prepareItems(settingsState).toMutableList()
                    adapter.submitList(items)
                }
        }
        setUpRecyclerView()
    }

    /**
     * List order is the on-screen order: the order-updates section comes first, with its two
     * switches followed by the SMS and push radios, then the promo section.
     */
    private fun prepareItems(settingsState: NotificationsSettingsState) = listOf(
            setOrderUpdatesHeader(),
            setOrderUpdatesDescription(),
            setCourierUpdatesSwitch(settingsState),
            setStepByStepUpdatesSwitch(settingsState),
            setTextMessagesUpdatesRadio(settingsState),
            setPushUpdatesRadio(settingsState),
            setPromoUpdatesHeader(),
            setPromoUpdatesDescription(),
            setPromoUpdatesSwitch(settingsState)
    )

    /**
     * The switch shows courierUpdatesSwitchState, and the lambda's argument is handed unchanged to
     * updateCourierUpdatesSwitchState.
     */
    private fun setCourierUpdatesSwitch(settingsState: NotificationsSettingsState): NotificationSettingsAdapter.Switch {
        return NotificationSettingsAdapter.Switch(
            title = getString(R.string.notification_settings_order_updates_toggle),
            switchChecked = settingsState.courierUpdatesSwitchState,
            onSwitchChanged = {
                viewModel.updateCourierUpdatesSwitchState(it)
            })
    }

    /**
     * Same pattern as the courier switch, driven by stepByStepUpdatesSwitchState.
     */
    private fun setStepByStepUpdatesSwitch(settingsState: NotificationsSettingsState): NotificationSettingsAdapter.Switch {
        return NotificationSettingsAdapter.Switch(
            title = getString(R.string.notification_settings_live_updates_toggle),
            switchChecked = settingsState.stepByStepUpdatesSwitchState,
            onSwitchChanged = {
                viewModel.updateStepByStepUpdatesSwitchState(it)
            })
    }

    private fun setOrderUpdatesDescription(): NotificationSettingsAdapter.Explanation {
        return NotificationSettingsAdapter.Explanation(
            title = getString(R.string.notification_settings_order_updates_description)
        )
    }

    private fun setOrderUpdatesHeader(): NotificationSettingsAdapter.Header {
        return NotificationSettingsAdapter.Header(
            title = getString(R.string.notification_settings_order_updates_title)
        )
    }

    private fun setPromoUpdatesDescription(): NotificationSettingsAdapter.Explanation {
        return NotificationSettingsAdapter.Explanation(
            title = getString(R.string.notification_settings_promo_description)
        )
    }

    private fun setPromoUpdatesHeader(): NotificationSettingsAdapter.Header {
        return NotificationSettingsAdapter.Header(
            title = getString(R.string.notification_settings_promo_title)
        )
    }

    /**
     * Promo switch, read from promoSwitchState and written through updatePromoSwitchState.
     */
    private fun setPromoUpdatesSwitch(settingsState: NotificationsSettingsState): NotificationSettingsAdapter.Switch {
        return NotificationSettingsAdapter.Switch(
            title = getString(R.string.notification_settings_promo_toggle),
            switchChecked = settingsState.promoSwitchState,
            onSwitchChanged = {
                viewModel.updatePromoSwitchState(it)
            })
    }

    /**
     * The radio state object supplies separate enabled and checked flags, so the view model can
     * grey out this row independently of its selection.
     */
    private fun setPushUpdatesRadio(settingsState: NotificationsSettingsState): NotificationSettingsAdapter.Radio {
        return NotificationSettingsAdapter.Radio(
            title = getString(R.string.notification_settings_order_tracker_updates_push_toggle),
            radioEnabled = settingsState.pushNotificationsRadioButtonState.enabled,
            radioChecked = settingsState.pushNotificationsRadioButtonState.checked,
            onRadioChanged = {
                viewModel.updatePushNotificationsRadioButtonSelection(it)
            }
        )
    }

    /**
     * SMS counterpart of the push radio, using textMessagesRadioButtonState for enabled and
     * checked and updateTextMessageRadioButtonSelection for changes.
     */
    private fun setTextMessagesUpdatesRadio(settingsState: NotificationsSettingsState): NotificationSettingsAdapter.Radio {
        return NotificationSettingsAdapter.Radio(
            title = getString(R.string.notification_settings_order_tracker_updates_sms_toggle),
            radioEnabled = settingsState.textMessagesRadioButtonState.enabled,
            radioChecked = settingsState.textMessagesRadioButtonState.checked,
            onRadioChanged = {
                viewModel.updateTextMessageRadioButtonSelection(it)
            }
        )
    }

    private fun setUpRecyclerView() {
        with(binding.recyclerView) {
            adapter = this@NotificationSettingsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, rows redraw without animation when a freshly built list is
            // submitted after each toggle.
            itemAnimator = null
            // NUMBER_OF_ITEM_DECORATIONS is passed as the only element of the list argument to
            // DividerItemDecoration, along with the line_divider drawable.
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    R.drawable.line_divider,
                    listOf(NUMBER_OF_ITEM_DECORATIONS)
                )
            )
        }
    }

    private fun setupToolbarNavigation() {
        // The title is read from the toolbar title string resource through the fragment's context.
        setupNavigation(
            toolbar = binding.toolbar,
            title = requireContext().resources.getString(R.string.notification_settings_toolbar_title)
        )
    }

    companion object {
        /**
         * Value 4, used only as the single list entry given to DividerItemDecoration in
         * setUpRecyclerView.
         */
        private const val NUMBER_OF_ITEM_DECORATIONS = 4
    }
}
