/*
 * Shows the help screen. It reads HelpParams from its navigation arguments, hands them to a
 * Koin-built view model, binds that model to the layout, and opens a Zendesk chat when the model
 * emits a Chat navigation event.
 */
package ca.lorsazo.customer.features.help.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHelpAltBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpFragment : ScreenFragment(R.layout.fragment_help_alt) {

    private val args: HelpFragmentArgs by navArgs()

    /**
     * The delegate is lazy, so args is read only when vm is first touched, and the navigation
     * arguments must already be set on the fragment by then.
     */
    override val vm: HelpViewModel by viewModel { parametersOf(args.params) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This binds the view that ScreenFragment already inflated from its layout id, and the !!
        // fails if that view carries no data binding. The component is scoped to the view
        // lifecycle, not the fragment's.
        val binding = DataBindingUtil.bind<FragmentHelpAltBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // If the fragment has lost its context when a Chat event arrives, the chat is skipped
        // without notice.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is HelpNavigation.Chat -> context?.let { ctx ->
                    ZopimChatHelper.startChat(ctx, it.chatInfo)
                }
            }
        }
    }
}
