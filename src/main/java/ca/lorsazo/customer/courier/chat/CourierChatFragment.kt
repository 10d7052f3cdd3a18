/*
 * Shows four courier widgets with fixed names and message counts, and opens a chat when the first
 * widget is tapped. The tap goes to the view model, and the fragment observes the view model's
 * navigateToChat value. When that value is true, the fragment passes the fixed channel to the
 * injected navigator.
 */
package ca.lorsazo.customer.courier.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.courier.chat.api.navigation.ICourierChatNavigator
import ca.lorsazo.customer.courier.chat.concrete.databinding.FragmentCourierChatBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every chat opened from this screen uses this channel identifier.
 */
private const val testChannel = "sendbird_group_channel_PLACEHOLDER"

class CourierChatFragment : Fragment() {

    private val binding by viewBindingFragment {
        FragmentCourierChatBinding.inflate(layoutInflater)
    }

    private val navigator by inject<ICourierChatNavigator>()

    private val viewModel by viewModel<ICourierChatViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the binding delegate, not from the inflater and container passed
        // in.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.courierWidgetOne.setCourierName("Spock")
        binding.courierWidgetOne.setMessageCount(10)
        binding.courierWidgetOne.setOnClickListener { viewModel.openChat(123) }

        // Tied to viewLifecycleOwner, so values arrive only while the fragment's view is active. A
        // false value triggers nothing.
        viewModel.navigateToChat.observe(viewLifecycleOwner) {
            if (it) {
                navigator.startChatFromURL(requireContext(), testChannel)
            }
        }

        // This widget has no message count and no click listener.
        binding.courierWidgetTwo.setCourierName("Dr. McCoy (Bones)")

        binding.courierWidgetThree.setCourierName("Montgomery Scott")
        binding.courierWidgetThree.setMessageCount(5)

        binding.courierWidgetFour.setCourierName("Captain James T. Kirk")
        binding.courierWidgetFour.setMessageCount(1)
    }
}
