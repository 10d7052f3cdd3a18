/*
 * Shows one of five web pages in a WebView, with the page and the toolbar title chosen by the
 * Destination in the navigation arguments. onViewCreated binds the layout, attaches the view
 * model, installs an optional cookie, loads the URL and then listens for navigation events. The
 * toolbar arrow and the back button both only send Unit into vm.backPressed. The screen is popped
 * later, when the view model emits Back on navigateTo.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.core.None
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.utilities.LocalizedURLUtility
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentWebContentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebContentFragment : ScreenFragment(R.layout.fragment_web_content), BackPressedAware {

    private lateinit var binding: FragmentWebContentBinding

    private val args: WebContentFragmentArgs by navArgs()

    /**
     * Koin passes the same params to the view model, so args must be readable the first time vm is
     * accessed.
     */
    override val vm: WebContentViewModel by viewModel { parametersOf(args.webContentParams) }

    /**
     * Turns on DOM storage and sets a WebViewClient before the cookie is stored for
     * cookieInfo.uri. That is the same URI that SKIP_PAY_HUB loads.
     */
    private fun setCookie(cookieInfo: CookieInfo) {
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(cookieInfo.uri, getCookieValue(cookieInfo))
        }
    }

    /**
     * This only forwards the event; the pop happens in the navigateTo subscription.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // binding is lateinit and must be assigned here before setCookie or anything else touches
        // it.
        binding =
            DataBindingUtil.bind<FragmentWebContentBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        binding.vm = vm

        // This when has no else, so adding a Destination constant will not compile until a title
        // is added here.
        val title =
            when (args.webContentParams.destination) {
                Destination.TERMS_OF_SERVICE -> getString(R.string.fya_terms_of_service)
                Destination.PRIVACY_POLICY -> getString(R.string.fya_privacy_policy)
                Destination.FAQS -> getString(R.string.fya_faqs)
                Destination.REWARDS -> getString(R.string.bottom_tab_rewards)
                Destination.SKIP_PAY_HUB -> getString(R.string.skip_pay_header)
            }

        setupNavigation(binding.toolbar, ca.lorsazo.customer.uikit.R.drawable.ic_arrow_left, title, None) {
            vm.backPressed.accept(Unit)
        }

        // The cookie is stored before loadUrl, so the first page request can carry it.
        args.webContentParams.cookieInfo?.let { setCookie(it) }

        // Unlike the title, this when has an else that falls back to terms of service, so a new
        // Destination compiles and silently loads that page.
        val url =
            when (args.webContentParams.destination) {
                Destination.TERMS_OF_SERVICE -> LocalizedURLUtility.getTermsOfServiceURL(requireContext())
                Destination.PRIVACY_POLICY -> LocalizedURLUtility.getPrivacyPolicyURL(requireContext())
                Destination.FAQS -> LocalizedURLUtility.getFAQsURL(requireContext())
                Destination.REWARDS -> LocalizedURLUtility.getRewardsLearnMoreURL(requireContext())
                Destination.SKIP_PAY_HUB -> args.webContentParams.cookieInfo?.uri
                else -> LocalizedURLUtility.getTermsOfServiceURL(requireContext())
            }

        // A "?" is always appended; a URL U becomes "U?appRender=true".
        binding.webView.loadUrl("$url?appRender=true")

        // The when is an expression over the sealed class, so a new WebContentNavigation subtype
        // must be handled here before it compiles.
        disposables +=
            vm.navigateTo.subscribe {
                Do.exhaustive(
                    when (it) {
                        is WebContentNavigation.Back -> getNavController().popBackStack()
                    },
                )
            }
    }

    enum class Destination {
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        FAQS,
        REWARDS,
        SKIP_PAY_HUB,
    }
}
