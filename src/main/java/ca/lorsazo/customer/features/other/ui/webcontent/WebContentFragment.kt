/*
 * Shows one of four fixed web pages (terms of service, privacy policy, FAQs, rewards) in a WebView
 * under a toolbar titled for that page. The destination comes from the navigation arguments, which
 * are also passed to the Koin-created view model. Both toolbar back clicks and system back presses
 * go into the view model's backPressed. The fragment pops the back stack only when navigateTo
 * emits Back.
 */
package ca.lorsazo.customer.features.other.ui.webcontent

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import arrow.core.None

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.Do
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentNavigation
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel
import ca.lorsazo.customer.navigation.BackPressedAware

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentWebContentBinding
import com.lorretor.lorsazo_android.utilities.LocalizedURLUtility

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebContentFragment : ScreenFragment(R.layout.fragment_web_content), BackPressedAware {
    /**
     * Which page to show; the declaration order matters because WebContentParams restores a value
     * by its index into values().
     */
    enum class Destination {
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        FAQS,
        REWARDS,
    }

    private lateinit var binding: FragmentWebContentBinding
    private val args: WebContentFragmentArgs by navArgs()
    /**
     * Created lazily by Koin, with the same WebContentParams the fragment reads passed as the
     * parameter.
     */
    override val vm by viewModel<WebContentViewModel> { parametersOf(args.webContentParams) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout already inflated by ScreenFragment, using a binding component tied to
        // the view lifecycle; the !! turns a null result into an exception.
        binding =
            DataBindingUtil.bind<FragmentWebContentBinding>(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )!!
        binding.vm = vm
        val destination = args.webContentParams.destination

        // This when is exhaustive over the enum, so a new Destination will not compile until it is
        // handled here and in the URL choice below.
        val title = when (destination) {
                Destination.TERMS_OF_SERVICE -> getString(R.string.fya_terms_of_service)
                Destination.PRIVACY_POLICY -> getString(R.string.fya_privacy_policy)
                Destination.FAQS -> getString(R.string.fya_faqs)
                Destination.REWARDS -> getString(R.string.bottom_tab_rewards)
        }

        // The arrow click does not pop directly; like the system back key, it goes through
        // vm.backPressed.
        setupNavigation(
            binding.toolbar,
            ca.lorsazo.customer.ui.R.drawable.ic_arrow_left,
            title,
            None,
        ) { vm.backPressed.accept(Unit) }

        val urlToLoad = when (args.webContentParams.destination) {
            Destination.TERMS_OF_SERVICE -> LocalizedURLUtility.getTermsOfServiceURL(context)
            Destination.PRIVACY_POLICY -> LocalizedURLUtility.getPrivacyPolicyURL(context)
            Destination.FAQS -> LocalizedURLUtility.getFAQsURL(context)
            Destination.REWARDS -> LocalizedURLUtility.getRewardsLearnMoreURL(context)
        }
        // Appends a query to whatever URL the utility returns, so a returned URL U is loaded as
        // U?appRender=true.
        binding.webView.loadUrl("${urlToLoad}?appRender=true")
        // The subscription is added to the base class's disposables; Back is the only navigation
        // case, so popping the back stack is the only reaction.
        disposables += vm.navigateTo.subscribe {
            Do exhaustive when (it) {
                is WebContentNavigation.Back -> {
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Returns false after forwarding the press, leaving the actual navigation to the navigateTo
     * subscription.
     */
    override fun onBackPressed() =
        false.also { vm.backPressed.accept(Unit) }
}
