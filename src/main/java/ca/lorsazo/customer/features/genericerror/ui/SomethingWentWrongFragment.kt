/*
 * Shows the generic error screen. It binds the layout to a view model built from the navigation
 * arguments. The close button returns to home, and the view model's navigation events open the
 * help chat.
 */
package ca.lorsazo.customer.features.genericerror.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.help.ui.HelpParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSomethingWentWrongBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

class SomethingWentWrongFragment :
    ScreenFragment(R.layout.fragment_something_went_wrong) {

    /**
     * Created lazily, so args is read only on first use; the parameter order must match the
     * module's Int then OrderIssueType.
     */
    override val vm: SomethingWentWrongViewModel by viewModel { parametersOf(args.orderNumber, args.orderIssueType) }
    private val args: SomethingWentWrongFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a null result from bind fail at once instead of leaving the screen unbound.
        val binding: FragmentSomethingWentWrongBinding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        // Closing pops back to the home screen; false keeps home itself on the back stack.
        setupNavigation(binding.toolbar, icon = UikitR.drawable.ic_close_default, navAction = {
            getNavController().popBackStack(R.id.homeFragment, false)
        })
        // Each ChatIn event opens help with popOnSendMessage set, and the subscription is kept in
        // disposables.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is SomethingWentWrongNavigation.ChatIn -> getNavController().navigate(SomethingWentWrongFragmentDirections.actionSomethingWentWrongToHelpFragment(
                    HelpParams(it.orderNumber, it.type, popOnSendMessage = true)
                ))
            }
        }
    }
}
