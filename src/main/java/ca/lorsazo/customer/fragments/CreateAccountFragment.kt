/*
 * Builds the create-account screen and turns the view model's navigation events into screen
 * changes. A data-binding layout is inflated with a binding component tied to the view's
 * lifecycle, and the view model is attached to it. The toolbar icon and the two-colour login text
 * are then set up. Each event from vm.navigateTo is mapped to a navigation direction that carries
 * the isCheckout argument forward, then passed to navController.navigate. The subscription is kept
 * in the inherited disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.extensions.TextPart
import ca.lorsazo.customer.view.CreateAccountViewModel
import ca.lorsazo.customer.view.CreateAccountViewNavigation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCreateAccountBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateAccountFragment : ScreenFragment() {

    /**
     * Resolved through Koin on first access, so the binding.vm assignment below is what creates
     * the view model.
     */
    override val vm: CreateAccountViewModel by lazy { getViewModel<CreateAccountViewModel>() }

    /**
     * Supplies showBackArrow, which picks the toolbar icon, and isCheckout, which is forwarded to
     * the next screen.
     */
    private val args by navArgs<CreateAccountFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding component gets viewLifecycleOwner.lifecycle rather than the fragment's
        // lifecycle, so binding adapters follow the view, which is recreated on each onCreateView.
        val binding = DataBindingUtil.inflate<FragmentCreateAccountBinding>(
            layoutInflater,
            R.layout.fragment_create_account,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        // True shows a back arrow; false shows a close icon.
        setupNavigation(
            binding.toolbar,
            if (args.showBackArrow) R.drawable.ic_arrow_left else R.drawable.ic_close_black
        )


        // Both parts form one text: the first uses greyText and the second uses secondaryGeneral,
        // so only the trailing part is highlighted.
        binding.loginButton.setText(
            TextPart(
                R.string.st_already_have_an_anccount_login_1,
                R.color.greyText
            ), TextPart(
                R.string.st_already_have_an_anccount_login_2,
                R.color.secondaryGeneral
            )
        )


        // Mapping happens before subscribing, so navigate always receives a ready direction.
        disposables += vm.navigateTo.map {
            // Both navigation cases pass on the isCheckout value this screen received, unchanged.
            when (it) {
                is CreateAccountViewNavigation.Login ->
                    CreateAccountFragmentDirections
                        .actionCreateAccountToLogin()
                        .setIsCheckout(args.isCheckout)

                is CreateAccountViewNavigation.SignUpWithEmail ->
                    CreateAccountFragmentDirections
                        .actionCreateAccountToSignUp()
                        .setIsCheckout(args.isCheckout)
            }
        }
            .subscribe(navController::navigate)

        return binding.root
    }


}
