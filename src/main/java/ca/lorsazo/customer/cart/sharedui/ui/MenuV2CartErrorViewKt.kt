/*
 * Turns cart errors into message dialogs on a fragment. setupHandlerForCartErrors collects the
 * cart state stream while the view is resumed and passes each State.Error to
 * handleMenuV2CartError. handleMenuV2CartError picks the dialog text through toCartErrorView and
 * wires the dialog's buttons. Closing buttons go through onCloseDialog, which runs the caller's
 * action, resets the tracker to false and calls emitCompleted on the cart stream.
 */
@file:JvmName("MenuV2CartErrorViewKt")

package ca.lorsazo.customer.cart.sharedui.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.sharedui.R
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.uikit.R as UiKitR
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch

/**
 * Chooses one of three dialogs in this order: override confirmation, network error, or the error's
 * own text. Because of that order, an OverridingCart whose cause is an IOException still gets the
 * override dialog.
 */
fun Fragment.handleMenuV2CartError(
    error: CartError,
    onConfirm: (() -> Unit)?,
    isShowingDialogTracker: ((Boolean) -> Unit)? = null,
    cartStateHandler: ICartStateHandler,
    onCancel: (() -> Unit)? = null,
) {
    // The tracker is set to true before any dialog is shown, and each button handler below sets it
    // back to false.
    isShowingDialogTracker?.invoke(true)
    when {
        error is CartError.OverridingCart -> {
            showMessageDialog(
                error.toCartErrorView(requireContext()).title,
                error.toCartErrorView(requireContext()).cartMessage,
                false,
                { onCloseDialog(onConfirm, isShowingDialogTracker, cartStateHandler) },
                {
                    // Cancelling the override skips onCloseDialog, so neither onConfirm nor
                    // emitCompleted runs on this path.
                    onCancel?.invoke()
                    isShowingDialogTracker?.invoke(false)
                }
            )
        }

        error.isANetworkError() -> {
            // Any network cause uses the NetworkError texts, whatever the error's own subtype; for
            // example, a ServerError caused by ConnectException shows the no-internet message.
            val localizedError = CartError.NetworkError
            showMessageDialog(
                localizedError.toCartErrorView(requireContext()).title,
                localizedError.toCartErrorView(requireContext()).cartMessage,
                false,
                { onCloseDialog(onConfirm, isShowingDialogTracker, cartStateHandler) },
                { onCloseDialog(onConfirm, isShowingDialogTracker, cartStateHandler) }
            )
        }

        else -> {
            // Only one button handler is passed here.
            showMessageDialog(
                error.toCartErrorView(requireContext()).title,
                error.toCartErrorView(requireContext()).cartMessage,
                false,
                { onCloseDialog(onConfirm, isShowingDialogTracker, cartStateHandler) },
            )
        }
    }
}

/**
 * Every listed type is an IOException subclass, so any IOException cause returns true, and a null
 * cause returns false.
 */
private fun CartError.isANetworkError(): Boolean = when (this.cause) {
    is UnknownHostException,
    is SocketTimeoutException,
    is InterruptedIOException,
    is ConnectException,
    is IOException -> true

    else -> false
}

/**
 * Shared close path for the dialog buttons; the caller's action runs before the tracker is reset.
 */
private fun onCloseDialog(
    afterAction: (() -> Unit)?,
    isShowingDialogTracker: ((Boolean) -> Unit)?,
    cartStateHandler: ICartStateHandler
) {
    afterAction?.invoke()
    isShowingDialogTracker?.invoke(false)
    cartStateHandler.observeCart().emitCompleted()
}

fun Fragment.setupHandlerForCartErrors(
    cartStateHandler: ICartStateHandler,
    afterOk: (() -> Unit)? = null,
    isShowingDialogTrue: (() -> Boolean)? = null,
    isShowingDialogTracker: ((Boolean) -> Unit)? = null
) {
    // Collection is tied to the view lifecycle scope, so it stops when the fragment's view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(this@setupHandlerForCartErrors.viewLifecycleOwner, Lifecycle.State.RESUMED) {
            cartStateHandler.observeCart().collect { cart ->
                // Only handled when a dialog-state provider is given and reports no dialog showing
                if (cart is State.Error && isShowingDialogTrue?.invoke() == false) {
                    val cartError = cart.error as CartError
                    // No onCancel is passed, so cancelling an override dialog raised here only
                    // resets the tracker.
                    handleMenuV2CartError(
                        error = cartError,
                        onConfirm = afterOk,
                        isShowingDialogTracker = isShowingDialogTracker,
                        cartStateHandler = cartStateHandler
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every CartError subtype, and adding a subtype
 * needs a new branch here. GenericError, ServerError and FetchMenuItemError share the
 * unknown-error texts.
 */
internal fun CartError.toCartErrorView(context: Context): MenuV2CartErrorView {
    return when (this) {
        is CartError.GenericError -> MenuV2CartErrorView(
            title = context.getString(UiKitR.string.default_alert_unknown_error_title),
            cartMessage = context.getString(UiKitR.string.default_alert_unknown_error_message)
        )

        is CartError.NetworkError -> MenuV2CartErrorView(
            title = context.getString(UiKitR.string.default_alert_no_internet_error_title),
            cartMessage = context.getString(UiKitR.string.default_alert_no_internet_error_message)
        )

        is CartError.ServerError -> MenuV2CartErrorView(
            title = context.getString(UiKitR.string.default_alert_unknown_error_title),
            cartMessage = context.getString(UiKitR.string.default_alert_unknown_error_message)
        )

        is CartError.OverridingCart -> MenuV2CartErrorView(
            title = context.getString(R.string.override_discard),
            cartMessage = context.getString(R.string.override_message, this.previousRestaurantName)
        )

        is CartError.FetchMenuItemError -> MenuV2CartErrorView(
            title = context.getString(UiKitR.string.default_alert_unknown_error_title),
            cartMessage = context.getString(UiKitR.string.default_alert_unknown_error_message)
        )
    }
}
