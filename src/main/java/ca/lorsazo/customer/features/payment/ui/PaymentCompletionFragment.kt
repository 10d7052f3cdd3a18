/*
 * Runs the payment completion screen. A view model built from the navigation arguments drives it
 * through two streams: one chooses the next destination and one reports errors, which appear as a
 * blocking dialog. Back presses and dialog button clicks go back to the view model as events, so
 * the view model decides every next step.
 */
package ca.lorsazo.customer.features.payment.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.extras.extensions.navigateUpWithResult
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.payment.ui.PaymentCompletionError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentCompletionFragment : ScreenFragment(R.layout.fragment_payment_completion), BackPressedAware {

    private val args: PaymentCompletionFragmentArgs by navArgs()

    /**
     * Hands the navigation arguments' params to Koin when the view model is built, so the
     * arguments must be present on first access.
     */
    override val vm by viewModel<PaymentCompletionViewModel> {
        parametersOf(args.params)
    }

    /**
     * Holds the dialog that is showing, so repeat errors can be skipped and the dialog can be
     * closed with the view.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Passes the press to the view model as an event and returns false.
     */
    override fun onBackPressed(): Boolean {
        vm.onBackPressed.accept(Unit)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any open error dialog so it does not outlive the destroyed view.
        errorDialog?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps each requested destination to its navigation action; Do.exhaustive makes the
        // compiler check that every PaymentCompletionNavigation case is handled.
        disposables += vm.navigateTo.subscribe { navigation ->
            Do.exhaustive(
                when (navigation) {
                    is PaymentCompletionNavigation.OrderTracker -> {
                        safeNavigate(
                            PaymentCompletionFragmentDirections.paymentCompletionToOrderTracker(navigation.params)
                        )
                    }

                    is PaymentCompletionNavigation.GoBack -> {
                        // Returns to the previous screen with the error flag set under
                        // OTV2_PAYMENT_ERROR.
                        navigateUpWithResult(
                            bundleOf(OTV2_PAYMENT_ERROR to true)
                        )
                    }

                    is PaymentCompletionNavigation.OrderHistory -> {
                        safeNavigate(
                            PaymentCompletionFragmentDirections.paymentCompletionToOrderHistory(
                                navigation.homeViewArgs
                            )
                        )
                    }
                }
            )
        }

        disposables += vm.showError.subscribe { error ->
            showError(requireContext(), error)
        }
    }

    private fun showError(context: Context, error: PaymentCompletionError) {
        // Drops a new error while an earlier dialog is still showing, so dialogs do not stack.
        if (errorDialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(context)
        builder.apply {
            setTitle(R.string.payment_error_title)
            setMessage(error.message)
            // The dialog can only be closed through its button, so the view model always receives
            // the click.
            setCancelable(false)
            // Each error type changes only the button label; every button sends the same event,
            // and the view model picks what follows.
            when (error) {
                is PaymentCompletionError.Network -> {
                    setPositiveButton(R.string.retry) { _, _ ->
                        vm.errorDialogButtonClicked.accept(Unit)
                    }
                }
                is PaymentCompletionError.PaymentFailed -> {
                    setPositiveButton(R.string.back_to_checkout) { _, _ ->
                        vm.errorDialogButtonClicked.accept(Unit)
                    }
                }
                is PaymentCompletionError.VbvTimeout -> {
                    setPositiveButton(R.string.go_to_order_list) { _, _ ->
                        vm.errorDialogButtonClicked.accept(Unit)
                    }
                }
            }.exhaustive
        }
        errorDialog = builder.create()
        errorDialog?.show()
    }

    companion object {
        /**
         * Key of the boolean result that GoBack returns to the previous screen.
         */
        const val OTV2_PAYMENT_ERROR = "otv2PaymentError"
    }
}
