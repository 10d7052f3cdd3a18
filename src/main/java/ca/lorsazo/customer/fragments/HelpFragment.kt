/*
 * Builds the help screen by inflating a data-bound layout, giving it a view model created from the
 * navigation arguments, and setting up the toolbar and window scrolling. The view model drives
 * navigation through its navigateTo stream. On a Chat event the fragment starts the chat activity
 * with order, review-tag, message and session-config extras.
 */
package ca.lorsazo.customer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.view.HelpNavigation
import ca.lorsazo.customer.view.HelpViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.activities.ZopimChatActivityStub
import com.lorretor.lorsazo_android.databinding.FragmentHelpAltBinding
import com.lorretor.lorsazo_android.utilities.ZopimChatHelper
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpFragment : ScreenFragment() {
    /**
     * The view model is created on first access, which reads args, so the navigation arguments
     * must be present by then; Koin passes args.params as its parameter.
     */
    override val vm: HelpViewModel by viewModel { parametersOf(args.params) }
    private val args by navArgs<HelpFragmentArgs>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding component gets the view lifecycle, not the fragment's, so bindings follow
        // this view.
        val binding: FragmentHelpAltBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_help_alt, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        setupNavigation(binding.toolbar)

        setScrollableWindow(true)

        // Open the support chat when the view model asks for it
        disposables += vm.navigateTo.subscribe { navigation ->
            when (navigation) {
                is HelpNavigation.Chat -> {
                    val intent = Intent(activity, ZopimChatActivityStub::class.java)
                    intent.apply {
                        // orNull turns an absent value into a null extra.
                        putExtra("HELP_ORDER_NUMBER", navigation.orderNumberDescription.orNull())
                        putExtra("REVIEW_TAGS_INFO", navigation.reviewTagInfo.orNull())
                        putExtra("EXTRA_MESSAGES", navigation.messages.orNull())
                        // A new session config is built from the event's chatConfig on every Chat
                        // event.
                        putExtra("CHAT_CONFIG", ZopimChatHelper.getInstance().createCustomSessionConfig(navigation.chatConfig))
                    }
                    startActivity(intent)
                }
            }
        }

        return binding.root
    }
}
