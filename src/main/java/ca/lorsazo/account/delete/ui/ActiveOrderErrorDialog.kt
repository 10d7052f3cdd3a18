/*
 * Shows a dialog fragment whose content is drawn with Compose and tells the user the account
 * cannot be deleted while an order is active. The content is shown while a remembered isVisible
 * flag is true. The button only clears that flag, which hides the Compose content and leaves the
 * fragment in place. The dismiss callback also calls dismiss() to remove the fragment.
 */
package ca.lorsazo.account.delete.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import ca.lorsazo.account.delete.data.model.ActiveOrderErrorDialogParams

import com.privomex.pie.theme.JetTheme

internal class ActiveOrderErrorDialog: DialogFragment() {

    /**
     * Returns a ComposeView instead of inflating a layout. Its content is composed once the view
     * is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                JetTheme {
                    // Remembered across recompositions and set to true at first, so the content
                    // appears on the first composition.
                    val isVisible = remember { mutableStateOf(true) }
                    if (isVisible.value) {
                        // The title, body and button text are resolved from the view's context
                        // each time this recomposes.
                        ActiveOrderErrorDialogContent(
                            activeOrderErrorDialogParams = ActiveOrderErrorDialogParams(
                                title = context.getString(
                                    R.string.account_deletion_active_order_title
                                ),
                                body = context.getString(
                                    R.string.account_deletion_active_order_msg
                                ),
                                drawable = R.drawable.illustration_deactivate_account_wait,
                                buttonText = context.getString(R.string.common_bt_got_it),
                                buttonAction = remember { { isVisible.value = false } },
                                onDismiss = remember(this@ActiveOrderErrorDialog) {
                                    {
                                        isVisible.value = false
                                        // Clearing the flag alone would leave the empty fragment
                                        // showing, so the fragment is dismissed as well.
                                        dismiss()
                                    }
                                }
                            )
                        )
                    }
                }
            }
        }
    }

}
