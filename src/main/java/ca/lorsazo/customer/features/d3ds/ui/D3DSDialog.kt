/*
 * Shows a web view dialog that runs an authorization flow and reports the outcome to registered
 * D3DSDialogListener objects. The post URL, md, paReq and term URL come from the navigation
 * arguments and are handed to the web view's authorize call once the view exists. The web view
 * calls back through D3DSViewAuthorizationListener. Each callback is posted to a main-looper
 * handler, which toggles the progress bar and the web view and then forwards completion or
 * failure, with the order, to the listeners held by the delegate. A user cancel is forwarded
 * directly from onCancel. On resume, the window is resized to a fraction of the display.
 */
package ca.lorsazo.customer.features.d3ds.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.binding.viewBindingDialogFragment
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.kotlin.ListenerDelegate
import ca.lorsazo.customer.kotlin.ListenerHelper
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.kotlin.addListener
import ca.lorsazo.customer.kotlin.removeListener
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.Dialog3dsBinding

class D3DSDialog : DialogFragment(R.layout.dialog_3ds), D3DSViewAuthorizationListener,
    Listeners<D3DSDialogListener> {

    private val binding: Dialog3dsBinding by viewBindingDialogFragment(R.id.dialog_3ds_root)
    private val authenticator: D3DSWebView by lazy { binding.dialog3dsWebviewAuthenticator }
    private val progressBar: ProgressBar by lazy { binding.dialog3dsProgress }

    private val args: D3DSDialogArgs by navArgs()
    private val acs: String by lazy { args.params.postUrl }
    private val md: String by lazy { args.params.md }
    private val paReq: String by lazy { args.params.paReq }
    private val postback: String by lazy { args.params.termUrl }
    /**
     * The order is never sent to the web view; it is only handed back to listeners along with the
     * result.
     */
    private val order: OrderDetailed by lazy { args.params.order }

    /**
     * Assigned in onCreate, so it exists before any web view callback can arrive. Posting through
     * it makes the view changes run on the main thread, whichever thread the callback came from.
     */
    private lateinit var handler: Handler

    private var shouldDismiss: Boolean = false
    private val listenerDelegate = ListenerDelegate<D3DSDialogListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The dialog exists here and its content view is not yet set.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // requestFeature is only accepted before the content view is added, so setup must run here
        // rather than in onViewCreated.
        setupDialog()
        return inflater
    }

    private fun setupDialog() {
        dialog?.apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(null)
            }
            // Taps outside the dialog are ignored, but the back key can still cancel it, which
            // leads to onCancel.
            setCanceledOnTouchOutside(false)
            isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before authorize means any callback raised during the authorize call already
        // reaches this dialog.
        authenticator.addListener(this)
        authenticator.authorize(acs, md, paReq, postback)
    }

    override fun onDestroyView() {
        authenticator.removeListener(this)
        super.onDestroyView()
    }

    override fun onAuthorizationStarted(view: D3DSWebView) {
        handler.post {
            progressBar.show()
            authenticator.show()
        }
    }

    override fun onAuthorizationCompleted() {
        handler.post {
            progressBar.hide()
            authenticator.hide()
            // The dismiss happens only while the dialog is shown, but listeners are notified
            // either way. Here the dialog dismisses first; the error path notifies listeners
            // first.
            if (isVisible) dismissAllowingStateLoss()
            helper.listeners.forEach { listener ->
                listener.onAuthorizationCompleted(order)
            }
        }
    }

    override fun onAuthorizationWebPageLoadingProgressChanged(progress: Int) {
        handler.post {
            // For example, progress 40 shows the bar and hides the web view, while 100 hides the
            // bar and shows the page. A negative value also shows the page, because 0 until 100
            // excludes it.
            val shouldShow = progress in 0 until 100
            progressBar.setVisible(shouldShow)
            authenticator.setVisible(!shouldShow)
            progressBar.progress = progress
        }
    }

    override fun onAuthorizationWebPageLoadingError(
        errorCode: Int,
        description: String?,
        failingUrl: String,
        processedUrls: List<String>,
    ) {
        handler.post {
            progressBar.setVisible(false)
            authenticator.setVisible(false)
            helper.listeners.forEach { listener ->
                listener.onAuthorizationFailed(
                    errorCode,
                    description,
                    failingUrl,
                    processedUrls,
                    order
                )
            }
            if (isVisible) dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reached when the user cancels the dialog, not when it is dismissed by the completion or
        // error paths.
        helper.listeners.forEach { listener ->
            listener.onAuthorizationCancelled()
        }
        super.onCancel(dialog)
    }

    override fun onResume() {
        if (shouldDismiss) {
            dismissAllowingStateLoss()
            return
        }
        val metrics = DisplayMetrics()
        val context: Context = requireActivity()
        // Reads the pixel size of the display the activity is on, or of the default display.
        ContextCompat.getDisplayOrDefault(context).getMetrics(metrics)

        dialog?.apply {
            window?.apply {
                // Size the dialog as a fraction of the display, starting from a fresh LayoutParams
                val params = WindowManager.LayoutParams()
                // Copying keeps the window's other current attributes. Assigning the result back
                // to attributes applies the new size.
                params.copyFrom(attributes)
                // On a 1080 x 2400 display this gives 1080 * 0.95 = 1026 px wide and 2400 * 0.8 =
                // 1920 px high.
                params.width = (metrics.widthPixels * DISPLAY_WEBVIEW_WIDTH_RATIO).toInt()
                params.height = (metrics.heightPixels * DISPLAY_WEBVIEW_HEIGHT_RATIO).toInt()
                attributes = params
            }
        }
        super.onResume()
    }

    /**
     * Listeners registered through the Listeners interface are kept in the delegate, and every
     * callback above iterates them.
     */
    override val helper: ListenerHelper<D3DSDialogListener> get() = listenerDelegate.helper

    companion object {
        private const val DISPLAY_WEBVIEW_HEIGHT_RATIO = 0.8f
        private const val DISPLAY_WEBVIEW_WIDTH_RATIO = 0.95f
    }
}
