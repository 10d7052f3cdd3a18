/*
 * Fragment that fills four courier widgets with fixed names and message counts. Only the first
 * widget opens a chat, passing a fixed channel URL to a navigator resolved from the Koin scope.
 */
package ca.lorsazo.customer.courierchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.courierchat.api.navigation.ICourierChatNavigator
import ca.lorsazo.customer.courierchat.concrete.databinding.FragmentCourierChatBinding

import org.koin.android.ext.android.getKoinScope

/**
 * Channel URL sent to startChatFromURL when the first widget is tapped.
 */
private const val testChannel = "sendbird_group_channel_8243200_53f77928f0674ded68784eb43f9efdc244e0acdd"

class CourierChatFragment : Fragment() {
    private val binding by viewBindingFragment { FragmentCourierChatBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the Koin lookup runs on the first tap rather than at fragment creation.
     */
    private val navigator: ICourierChatNavigator by lazy { getKoinScope().get() }

    /**
     * The inflater and container parameters are unused; the binding delegate inflates with the
     * fragment's own layoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.courierWidgetOne.courierName = "Spock"
        binding.courierWidgetOne.messageCount = 10
        binding.courierWidgetOne.setOnClickListener {
            navigator.startChatFromURL(requireContext(), testChannel)
        }

        // No messageCount is set here, so this widget keeps its default count.
        binding.courierWidgetTwo.courierName = "Dr. McCoy (Bones)"

        binding.courierWidgetThree.courierName = "Montgomery Scott"
        binding.courierWidgetThree.messageCount = 5

        binding.courierWidgetFour.courierName = "Captain James T. Kirk"
        binding.courierWidgetFour.messageCount = 1
    }
}
