/*
 * Shows a non-cancelable alert whose title, message and two button labels are string resource ids
 * kept in the fragment's arguments bundle. The factory methods fill that bundle, and
 * onCreateDialog reads it back through requireArguments, so an instance built without arguments
 * fails when its dialog is created. Button taps are pushed into relays and exposed as Observables,
 * so callers subscribe before showing. show removes whatever fragment is already registered under
 * TAG before adding this one.
 */
package ca.lorsazo.customer.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable

class NetworkErrorDialogFragment: DialogFragment() {

    companion object {
        const val TAG = "AlertDialogFragment"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_POSITIVE_LABEL = "ARG_POSITIVE_LABEL"
        const val ARG_NEGATIVE_LABEL = "ARG_NEGATIVE_LABEL"

        fun createAppLaunch(): NetworkErrorDialogFragment{
            val dialog = NetworkErrorDialogFragment()

            val arguments = bundleOf(
                ARG_TITLE to R.string.as_connection_error_title,
                ARG_MESSAGE to R.string.as_connection_error,
                ARG_POSITIVE_LABEL to R.string.as_retry,
                ARG_NEGATIVE_LABEL to R.string.sa_network_close_button
            )
            dialog.arguments = arguments
            // Back presses and outside taps do not dismiss the dialog, so it closes only through
            // one of its two buttons.
            dialog.isCancelable = false

            return dialog
        }

        fun createDefault(): NetworkErrorDialogFragment{
            val dialog = NetworkErrorDialogFragment()

            val arguments = bundleOf(
                ARG_TITLE to ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title,
                ARG_MESSAGE to ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message,
                ARG_POSITIVE_LABEL to ca.lorsazo.customer.uikit.R.string.default_dialog_try_again,
                ARG_NEGATIVE_LABEL to R.string.default_dialog_cancel
            )
            dialog.arguments = arguments
            dialog.isCancelable = false

            return dialog
        }
    }

    //region Relays
    val positiveButtonClickedRelay = PublishRelay.create<Unit>()
    /**
     * Kept private so only the dialog's own button can emit, while the public stream below lets
     * callers subscribe.
     */
    private val negativeButtonClickedRelay = PublishRelay.create<Unit>()
    //endregion

    //region Streams
    val positiveButtonClicked: Observable<Unit> = positiveButtonClickedRelay
    val negativeButtonClicked: Observable<Unit> = negativeButtonClickedRelay
    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            // Bundle.getInt returns 0 for a missing key, so every key must be set by a factory
            // method.
            setTitle(requireArguments().getInt(ARG_TITLE))
            setMessage(requireArguments().getInt(ARG_MESSAGE))
            setPositiveButton(requireArguments().getInt(ARG_POSITIVE_LABEL)) { _, _ ->
                positiveButtonClickedRelay.accept(Unit)
            }
            setNegativeButton(requireArguments().getInt(ARG_NEGATIVE_LABEL)) { _, _ ->
                negativeButtonClickedRelay.accept(Unit)
            }
        }.create()

    fun show(fragmentManager: FragmentManager) {
        // Returns early while this instance's dialog is visible, so repeated calls add nothing.
        if (dialog?.isShowing == true) {
            return
        }
        // Drop any previously attached instance before adding this one
        fragmentManager.findFragmentByTag(TAG).toOption().also {
            when(it) {
                is Some -> {
                    // commitNow finishes the removal before the add below, and allowing state loss
                    // lets it run after state has been saved.
                    fragmentManager.beginTransaction().remove(it.t).commitNowAllowingStateLoss()
                }
                else -> Unit
            }
        }
        // The isAdded check stops the same instance from being added twice.
        if (!this.isAdded) fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    fun show(fragmentManager: FragmentManager, @StringRes titleRes: Int, @StringRes messageRes: Int) {
        // Replaces only the title and message, so the button labels stay as the factory set them.
        // If arguments is null, nothing is stored.
        this.arguments?.putAll(bundleOf(ARG_TITLE to titleRes, ARG_MESSAGE to messageRes))
        show(fragmentManager)
    }

}
