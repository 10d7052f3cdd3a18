/*
 * Shows an error screen for an order issue and lets the user close it or move on to help. The view
 * model is built from the order number and issue type in the navigation arguments. The close icon
 * returns to the home screen, and each ChatIn event from the view model opens the help screen with
 * that event's order number and type.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.SomethingWentWrongNavigation
import ca.lorsazo.customer.view.SomethingWentWrongViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSomethingWentWrongBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SomethingWentWrongFragment : ScreenFragment() {
    /**
     * Both delegates are lazy, so args is read only when vm is first used in onCreateView, after
     * the arguments have been set.
     */
    override val vm: SomethingWentWrongViewModel by viewModel {
        parametersOf(args.orderNumber, args.orderIssueType)
    }

    private val args: SomethingWentWrongFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSomethingWentWrongBinding>(
            layoutInflater,
            R.layout.fragment_something_went_wrong,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm
        // Popping back to homeFragment with inclusive set to false removes every screen above home
        // and keeps home itself.
        setupNavigation(binding.toolbar, R.drawable.ic_close_black) { navController.popBackStack(R.id.homeFragment, false) }

        disposables += vm.navigateTo.subscribe { navigateTo ->
            when (navigateTo) {
                is SomethingWentWrongNavigation.ChatIn -> navController.navigate(
                    SomethingWentWrongFragmentDirections.actionSomethingWentWrongToHelpFragment(
                        HelpParams(
                            navigateTo.orderNumber.toOption(),
                            navigateTo.type.toOption(),
                            true
                        )
                    )
                )
            }
        }

        return binding.root
    }
}
