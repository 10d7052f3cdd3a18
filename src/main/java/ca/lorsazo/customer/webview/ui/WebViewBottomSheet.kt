/*
 * Shows a web page inside a full-height bottom sheet dialog, with a JavaScript bridge object and a
 * custom web client attached to the WebView. onViewCreated configures the sheet, creates two
 * Firebase Performance traces unless the factory is in demo mode, then sets up the WebView and
 * loads args.url. The web client calls back through the delegate methods: page start starts the
 * load trace, page finish stops it and starts the completion trace, and completion or an error
 * stops the traces and may dismiss the sheet. A listener set with setListener gets errors instead
 * of the default dismissal.
 */
package ca.lorsazo.customer.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.webview.jsinterface.JavascriptInterface
import ca.lorsazo.customer.webview.provider.IWebViewFactoryProvider
import ca.lorsazo.customer.webview.webclient.IOnWebViewBottomSheetPageCompletion
import ca.lorsazo.customer.webview.webclient.ISkipWebViewClientDelegate
import ca.lorsazo.customer.webview.webclient.SkipBottomSheetWebViewClient
import ca.lorsazo.customer.webview.webclient.URLOpeningPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.io.IOException
import org.koin.android.ext.android.inject

/**
 * Asset read as text and handed to the web client; if it can't be read, setupWebView returns
 * before configuring settings or loading the URL.
 */
private const val JS_BRIDGE_FILE = "skipWebViewBridge.js"
/**
 * Page scripts reach the JavascriptInterface under this name, as window.Android.
 */
private const val JS_OBJECT_NAME = "Android"
private const val PAGE_LOAD_TRACE = "webview_page_load"
private const val WEBVIEW_COMPLETE_TRACE = "webview_complete"

@SuppressLint("SetJavaScriptEnabled")
class WebViewBottomSheet : BottomSheetDialogFragment(), ISkipWebViewClientDelegate {
    private val webviewFactory: IWebViewFactoryProvider by inject()
    private val args: WebViewBottomSheetArgs by navArgs()
    /**
     * Both traces stay null in demo mode, so every ?. call on them then does nothing.
     */
    private var webviewCompleteTrace: Trace? = null
    private var pageLoadingPerformanceTrace: Trace? = null
    private var completion: IOnWebViewBottomSheetPageCompletion? = null

    /**
     * Reads the whole asset into a String with the platform default charset; on IOException it
     * logs, dismisses only if shouldPopWhenError is set, and returns null.
     */
    private fun getSkipWebViewJavascript(): String? {
        return try {
            requireContext().assets.open(JS_BRIDGE_FILE).use { buffer ->
                String(buffer.readBytes())
            }
        } catch (e: IOException) {
            Timber.e(e, "[WEBVIEW] Error reading $JS_BRIDGE_FILE")
            handleBottomSheetDismiss()
            null
        }
    }

    /**
     * Shared by read failures, page errors without a listener, and page completion; when
     * shouldPopWhenError is false the sheet stays open in all of these cases.
     */
    private fun handleBottomSheetDismiss() {
        if (args.shouldPopWhenError) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBarLight(!isSystemInDarkMode())
        return inflater.inflate(ca.lorsazo.customer.webview.R.layout.bottom_sheet_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetBehaviour()
        if (!webviewFactory.isDemoMode) {
            pageLoadingPerformanceTrace = FirebasePerformance.getInstance().newTrace(PAGE_LOAD_TRACE)
            webviewCompleteTrace = FirebasePerformance.getInstance().newTrace(WEBVIEW_COMPLETE_TRACE)
        }
        setupWebView(view)
    }

    private fun setupBottomSheetBehaviour() {
        // The behaviour is set in the show listener, once the dialog and its sheet container
        // exist. isDismissible controls both dragging and cancelling, and skipCollapsed means a
        // dismissing drag hides the sheet without stopping at peek height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.isDraggable = args.isDismissible
            bottomSheetDialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.setCancelable(args.isDismissible)

            val layout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            layout?.let {
                it.setBackgroundResource(R.drawable.bottom_sheet_dialog_background_corner)
                // Clipping to the background outline makes the web content follow the rounded
                // corners of the background drawable.
                it.clipToOutline = true
                it.outlineProvider = ViewOutlineProvider.BACKGROUND
                // Posted so the height change runs after the current layout pass, making the sheet
                // fill the parent's height.
                it.post {
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            }
        }
    }

    private fun setupWebView(view: View) {
        // The !! throws if the inflated layout has no view with the webview id.
        view.findViewById<SkipWebViewWidget>(ca.lorsazo.customer.webview.R.id.webview)!!.apply {
            addJavascriptInterface(
                JavascriptInterface(
                    webviewFactory.authenticationProvider,
                    webviewFactory.metadataProvider,
                    this@WebViewBottomSheet
                ),
                JS_OBJECT_NAME
            )
            // A null script makes the elvis return, so the settings and loadUrl below run only
            // when the bridge script was read.
            getSkipWebViewJavascript()?.let {
                webClient = SkipBottomSheetWebViewClient(
                    this@WebViewBottomSheet, URLOpeningPolicy.OpenInBrowser(),
                    this, it
                )
            } ?: return
            isLongClickable = false
            // JavaScript is enabled for the bridge; file, content and geolocation access are off,
            // and zoom is disabled.
            settings.apply {
                setGeolocationEnabled(false)
                builtInZoomControls = false
                displayZoomControls = false
                allowContentAccess = false
                javaScriptEnabled = true
                allowFileAccess = false
                useWideViewPort = true
                setSupportZoom(false)
            }

            loadUrl(args.url)
        }
    }

    override fun onPageStartRender() {
        pageLoadingPerformanceTrace?.start()
    }

    /**
     * The completion trace runs from the end of rendering until onPageComplete or an error stops
     * it.
     */
    override fun onPageFinishRender() {
        view?.findViewById<ProgressBar>(ca.lorsazo.customer.webview.R.id.webview_progress_bar)?.hide()
        pageLoadingPerformanceTrace?.stop()
        webviewCompleteTrace?.start()
    }

    override fun onReceivedError(error: String?, throwable: Throwable?) {
        Timber.e(throwable, error)
        // Falls back from the error text to the throwable's message, then to a fixed string.
        val errorMsg = error ?: throwable?.message ?: "Unknown error"
        pageLoadingPerformanceTrace?.putAttribute("error", errorMsg)
        pageLoadingPerformanceTrace?.stop()
        webviewCompleteTrace?.stop()

        // With no listener set, the elvis falls through to handleBottomSheetDismiss.
        completion?.onError(errorMsg)
            ?: handleBottomSheetDismiss()
    }

    /**
     * The result is attached only when non-null; the listener is not notified here.
     */
    override fun onPageComplete(result: String?) {
        webviewCompleteTrace?.apply {
            result?.let { putAttribute("result", it) }
            stop()
        }
        handleBottomSheetDismiss()
    }

    /**
     * Intercepted URLs open in the browser rather than in the WebView.
     */
    override fun onURLIntercepted(url: String) {
        openBrowser(url)
    }

    /**
     * The listener is kept in a plain field that is not saved, so it is null again after the
     * fragment is recreated.
     */
    fun setListener(listener: IOnWebViewBottomSheetPageCompletion) {
        completion = listener
    }

    companion object {
        /**
         * Both flags default to false, giving a sheet that can't be dragged or cancelled and is
         * never dismissed by errors or completion.
         */
        fun newInstance(
            url: String,
            isDismissible: Boolean = false,
            shouldPopWhenError: Boolean = false
        ): WebViewBottomSheet {
            val args = Bundle().apply {
                putString(ARG_URL, url)
                putBoolean(ARG_IS_DISMISSIBLE, isDismissible)
                putBoolean(ARG_SHOULD_POP_WHEN_ERROR, shouldPopWhenError)
            }
            val fragment = WebViewBottomSheet()
            // The bundle goes through WebViewBottomSheetArgs so navArgs reads these arguments the
            // same way as when the sheet is reached by navigation.
            fragment.arguments = WebViewBottomSheetArgs.fromBundle(args).toBundle()
            return fragment
        }

        private const val ARG_URL = "url"
        private const val ARG_IS_DISMISSIBLE = "isDismissible"
        private const val ARG_SHOULD_POP_WHEN_ERROR = "shouldPopWhenError"
    }
}
