/*
 * Shows a partner's detail page in a WebView under a toolbar titled from the navigation args, with
 * a Compose link card button below it. A tap on the button asks the view model for the savings
 * pass: a true result opens a PassOverrideBottomSheet, and a false one hands the same
 * PartnershipAndOffer to the navigation delegate for card linking. A thrown exception during that
 * check, or a failed main-frame load, hides the page and shows an ApiErrorView whose refresh runs
 * setupWebView again. One flag, observingSavingsPassData, is shared by the button, the sheet
 * callback and the error path to keep a second lookup from starting.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.FragmentPartnerDetailsBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersNavigationDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.ui.overridepass.PassOverrideBottomSheet
import ca.lorsazo.customer.partnersandoffers.concrete.view.ApiErrorView
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.layout.PaddingValues

class PartnerDetailsFragment : Fragment() {
    /**
     * onCreateView returns this binding's root rather than inflating with the inflater and
     * container it receives.
     */
    private val binding by viewBindingFragment { FragmentPartnerDetailsBinding.inflate(layoutInflater) }
    /**
     * Koin resolves the delegate with the host activity as its parameter.
     */
    private val navigationDelegate by inject<IPartnersOffersNavigationDelegate> { parametersOf(activity) }
    /**
     * Guards the link card button against repeat taps. The bottom sheet's onClose, the
     * navigation to card linking or the error screen set it back to false.
     */
    private var observingSavingsPassData = false
    /**
     * Only the most recent sheet is kept; each tap that reaches the sheet path replaces it.
     */
    private var passOverrideBottomSheet: PassOverrideBottomSheet? = null
    private val viewModel: IPartnerDetailViewModel by viewModel()
    /**
     * The PartnershipAndOffer in these args supplies the toolbar title, the page URL and the
     * payload for the sheet and for navigation.
     */
    private val receivedArgs by navArgs<PartnerDetailsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.partnerDetailsToolbar.title = receivedArgs.args.partnerTitle

        binding.partnerDetailsToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        setUpLinkCardButton()
        lifecycleScope.launch {
            setupWebView()
        }
    }

    private fun setUpLinkCardButton() {
        binding.linkCardButton.setContent {
            JetTheme {
                ComposePieButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = getString(R.string.link_card_label),
                    type = PIEButtonType.PRIMARY,
                    showProgress = false,
                    attributes = PieButtonAttributes.Medium,
                    paddingValues = PaddingValues(
                        start = LocalJetSpacings.current.spacingD.dp,
                        top = LocalJetSpacings.current.spacingD.dp,
                        end = LocalJetSpacings.current.spacingD.dp,
                        bottom = LocalJetSpacings.current.spacingA.dp,
                    ),
                    onClickParams = {
                        // Ignore taps while a savings pass lookup is already running
                        if (!observingSavingsPassData) {
                            observingSavingsPassData = true
                            handleClickOnLinkCardButton()
                        }
                    }
                )
            }
        }
    }

    /**
     * Callers must set observingSavingsPassData to true first; this method only clears it on the
     * navigation and error paths.
     */
    fun handleClickOnLinkCardButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A true result leaves the flag set, so the button stays blocked until the sheet's
                // onClose clears it.
                if (viewModel.observeSavingsPass()) {
                    showOverridePassBottomSheet(receivedArgs.args)
                } else {
                    observingSavingsPassData = false
                    navigationDelegate.onClickLinkCard(receivedArgs.args)
                }
            } catch (exception: Exception) {
                // loadErrorScreen also clears the flag, so the button works again once the page is
                // retried.
                loadErrorScreen()
            }
        }
    }

    private fun showOverridePassBottomSheet(partnershipAndOffer: PartnershipAndOffer) {
        // Each call builds a new sheet, and its onClose is the only place the sheet path clears
        // the flag.
        passOverrideBottomSheet =
            PassOverrideBottomSheet(partnershipAndOffer = partnershipAndOffer, onClose = {
                observingSavingsPassData = false
            })
        passOverrideBottomSheet?.show(childFragmentManager, "overridePassBottomSheet")
    }

    fun setupWebView() {
        binding.webview.isLongClickable = false


        val webSettings: WebSettings = binding.webview.settings
        // JavaScript, DOM storage and database storage are on, while geolocation, file and content
        // access and zooming are off.
        webSettings.apply {
            setGeolocationEnabled(false)
            builtInZoomControls = false
            displayZoomControls = false
            allowContentAccess = false
            javaScriptEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            domStorageEnabled = true
            setSupportZoom(false)
            databaseEnabled = true
        }

        binding.webview.apply {
            webViewClient = object : WebViewClient() {
                // A failed main page request swaps the whole page for the error screen;
                // failures of sub-resources are ignored.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    if (request?.isForMainFrame == true) {
                        loadErrorScreen()
                    }
                }
            }
            // Set visible explicitly because loadErrorScreen hides the WebView, and this method is
            // also the retry path.
            visibility = View.VISIBLE

            loadUrl(receivedArgs.args.partnerDetailUrl)
        }

        // Undoes loadErrorScreen's visibility changes so a retry brings back the divider and the
        // button.
        binding.apply {
            errorLayout.isVisible = false
            divider.isVisible = true
            linkCardButton.isVisible = true
        }
    }

    private fun loadErrorScreen() {
        observingSavingsPassData = false
        binding.apply {
            webview.isVisible = false
            divider.isVisible = false
            linkCardButton.isVisible = false
            errorLayout.isVisible = true
            // The refresh callback calls setupWebView, which reloads the partner URL and restores
            // the normal layout.
            errorLayout.setContent {
                JetTheme {
                    ApiErrorView(onRefresh = {
                        setupWebView()
                    })
                }
            }
        }
    }
}
