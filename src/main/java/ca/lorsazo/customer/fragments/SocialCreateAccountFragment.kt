/*
 * Hosts the screen that finishes creating an account from a social account passed in the fragment
 * arguments. onCreate pushes that account into the view model. onCreateView then binds the layout
 * to the same view model and feeds the child phone component's state and keyboard actions into it.
 * It also reacts to the view model's title, error and navigation streams, adding every
 * subscription to the inherited disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.components.phone.PhoneComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountFragmentArgs
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewModel
import ca.lorsazo.customer.features.authentication.ui.social.SocialCreateAccountViewNavigation

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSocialCreateAccountBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialCreateAccountFragment : ScreenFragment(R.layout.fragment_social_create_account) {

    /**
     * Created lazily by Koin, with startedForResult as its constructor parameter.
     */
    override val vm: SocialCreateAccountViewModel by viewModel { parametersOf(startedForResult) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without arguments. This runs on every
        // onCreate, including after recreation, so the account is pushed again each time.
        arguments!!.let { args ->
            val account = SocialCreateAccountFragmentArgs.fromBundle(args).account
            vm.socialAccountParam.accept(account)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding component gets the view lifecycle rather than the fragment lifecycle.
        val binding = DataBindingUtil.inflate<FragmentSocialCreateAccountBinding>(layoutInflater, R.layout.fragment_social_create_account, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle)).apply {
            vm = this@SocialCreateAccountFragment.vm
        }

        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // The cast fails if the layout holds no PhoneComponent under this id.
        val phoneComponent = childFragmentManager.findFragmentById(R.id.phoneComponent) as PhoneComponent
        disposables += phoneComponent.state.subscribe(vm.phoneNumberState)
        // Maps the component's action to ImeAction by constant name, so valueOf throws if a name
        // has no matching ImeAction constant.
        disposables += phoneComponent.imeAction.map { ImeAction.valueOf(it.name) }.subscribe(vm.imeActionPressed)

        // The subscription starts 33 ms late on the main thread, so setTitle is called on the main
        // thread.
        disposables += vm.titleText
            .delaySubscription(33, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(binding.toolbar::setTitle)
        // Each emission opens a new alert dialog, so repeated emissions stack dialogs.
        disposables += vm.showConnectionError.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.default_alert_no_internet_error_title),
                getString(R.string.default_alert_no_internet_error_message)
            )
        }
        disposables += vm.showEmailTakenError.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.sign_up_error),
                getString(R.string.sign_up_error_email_taken)
            )
        }
        // Return finishes with a result, Restaurants redirects, and AddressEntry moves on to
        // address selection.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is SocialCreateAccountViewNavigation.Return -> {
                    finishForResult()
                }
                is SocialCreateAccountViewNavigation.Restaurants -> {
                    redirectToRestaurants()
                }
                is SocialCreateAccountViewNavigation.AddressEntry -> {
                    navController.navigate(SocialCreateAccountFragmentDirections.actionSocialCreateToAddressSelection())
                }
            }
        }

        return binding.root
    }
}
