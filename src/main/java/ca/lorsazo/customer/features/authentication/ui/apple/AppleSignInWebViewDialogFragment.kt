/*
 * Runs Apple sign-in inside a full-screen dialog whose web view is linked to a view model, and
 * reports one result to a callback. The fragment subscribes to the view model's navigation stream
 * and turns success into a Success result and failure into a Failure result. Cancelling the dialog
 * yields Cancel. Every result goes through onCallback, which dismisses the dialog before invoking
 * the callback. If configure was never called, results are dropped.
 */
package ca.lorsazo.customer.features.authentication.ui.apple

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.components.AppleRedirectWebViewListener
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.authentication.data.AppleErrorSignIn
import ca.lorsazo.customer.features.authentication.data.SignInWithAppleResult
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSignInAppleBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppleSignInWebViewDialogFragment : DisposableDialogFragment() {

    // region Private variables
    private var binding: FragmentSignInAppleBinding? = null
    /**
     * Kept only in memory and set through configure. While it is null, onCallback still dismisses
     * the dialog but delivers nothing.
     */
    private var callback: ((SignInWithAppleResult) -> Unit)? = null
    // endregion Private variables

    // region ViewModels
    private val vm: AppleSignInViewModel by viewModel()
    // endregion ViewModels

    // region Account call back
    private fun onCallback(callback: SignInWithAppleResult) {
        // This calls dismiss rather than cancel, so onCancel is not triggered again and no second
        // result is sent.
        dialog?.dismiss()
        this@AppleSignInWebViewDialogFragment.callback?.invoke(callback)
    }

    // endregion Account call back

    // region Public Functions
    fun configure(callback: ((SignInWithAppleResult) -> Unit)) {
        this.callback = callback
    }
    // endregion Public Functions

    // region Dialog behavior
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or touching outside the dialog ends up here as a Cancel result.
        this.onCallback(SignInWithAppleResult.Cancel)
    }
    // endregion Dialog behavior

    // region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        this.binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_sign_in_apple, container, false, DataBindingComponentImpl(lifecycle),
        )
        this.binding?.vm = this.vm
        // The binding was assigned just above, so root is present here; the !! would throw if
        // inflation had returned null.
        return this.binding?.root!!
    }

    override fun onDestroy() {
        this.binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart so the dialog window exists, and the full-screen size
        // overrides the default dialog size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view client gets the same view model whose streams are subscribed below.
        binding?.webView?.webViewClient = AppleRedirectWebViewListener(vm)
        // Each subscription is added to disposables so it is released together with the fragment.
        disposables += vm.navigateTo.subscribe { nav ->
            when (nav) {
                is AppleSignInNavigation.AppleSignInSuccess -> onCallback(
                    SignInWithAppleResult.Success(
                        nav.code,
                        nav.token,
                        nav.userApple,
                    )
                )
                // The failure result carries a new AppleErrorSignIn that holds no details from the
                // web flow.
                AppleSignInNavigation.AppleSignInFail -> onCallback(
                    SignInWithAppleResult.Failure(
                        AppleErrorSignIn()
                    )
                )
            }
        }
        // URLs emitted by this stream are opened in an external browser, not in the embedded web
        // view.
        disposables += vm.redirectToBrowser.subscribe {
            openBrowser(it)
        }
    }
    // endregion LifeCycle

    companion object {

        const val TAG = "SignInWithAppleService"

        /**
         * The method takes no arguments, so the result callback must be supplied afterwards
         * through configure.
         */
        fun newInstance(): AppleSignInWebViewDialogFragment {
            return AppleSignInWebViewDialogFragment()
        }
    }
}
