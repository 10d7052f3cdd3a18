/*
 * Shows a warning dialog with a message, an optional title and two buttons, all read from the
 * fragment's argument bundle. Button presses are pushed into relays. Subscriptions made in
 * onCreateDialog turn each event into a call on the optional listener, and onDismiss disposes
 * them. The companion's createDefault fills the arguments, blocks cancelling, stores the listener
 * and shows the fragment in one call.
 */
package ca.lorsazo.customer.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_rx.flatten
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class WarningDialogFragment : DialogFragment() {

    /**
     * The title and button labels are string resource ids, while the message is literal text. A
     * null title is stored as null in the bundle, so getInt reads it back as 0.
     */
    data class DialogData(
        val title: Int? = null,
        val message: String,
        val positiveButton: Int,
        val negativeButton: Int,
    )

    private val positiveButtonClickedRelay = PublishRelay.create<Unit>()

    private val negativeButtonClickedRelay = PublishRelay.create<Unit>()

    private val onCancelRelay = PublishRelay.create<Unit>()

    /**
     * This stays None unless createDefault passes a listener. It is read when each event fires,
     * not when the subscription is made.
     */
    private var listener: Option<DialogActionListener> = None

    val positiveButtonClicked: Observable<Unit> = positiveButtonClickedRelay

    val negativeButtonClicked: Observable<Unit> = negativeButtonClickedRelay

    val onCancel: Observable<Unit> = onCancelRelay

    private val disposables = CompositeDisposable()

    /**
     * Each stream maps its Unit event to the current listener Option and flattens it before
     * calling the matching listener method with this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        disposables += positiveButtonClicked.map { listener }
            .flatten()
            .subscribe { dialogListener -> dialogListener.onPositiveButtonClicked(this) }

        disposables += negativeButtonClicked.map { listener }.flatten().subscribe {
            it.onNegativeButtonClicked(this)
        }

        disposables += onCancel.map { listener }.flatten()
            .subscribe { dialogListener -> dialogListener.onCancel(this) }

        val builder = AlertDialog.Builder(requireActivity())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(requireArguments().getInt(ARG_POSITIVE_LABEL)) { _, _ ->
                positiveButtonClickedRelay.accept(Unit)
            }
            .setNegativeButton(requireArguments().getInt(ARG_NEGATIVE_LABEL)) { _, _ ->
                negativeButtonClickedRelay.accept(Unit)
            }

        // The title is optional; a missing title resource is ignored
        Either.catch { builder.setTitle(requireArguments().getInt(ARG_TITLE)) }

        return builder.create()
    }

    /**
     * Disposing here ends all three listener subscriptions made in onCreateDialog, so no callbacks
     * run after dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        disposables.dispose()
        super.onDismiss(dialog)
    }

    /**
     * Returns the transaction's commit id. The fragment is added under TAG, and the commit goes
     * through even if the manager's state is already saved.
     */
    fun show(fragmentManager: FragmentManager): Int {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, TAG)
        return transaction.commitAllowingStateLoss()
    }

    interface DialogActionListener {
        fun onPositiveButtonClicked(dialog: WarningDialogFragment)
        fun onNegativeButtonClicked(dialog: WarningDialogFragment)
        fun onCancel(dialog: WarningDialogFragment)
    }

    companion object {

        const val TAG = "AlertDialogFragment"

        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_POSITIVE_LABEL = "ARG_POSITIVE_LABEL"
        const val ARG_NEGATIVE_LABEL = "ARG_NEGATIVE_LABEL"

        /**
         * Returns nothing; the new fragment is configured and shown immediately.
         */
        fun createDefault(
            fragmentManager: FragmentManager,
            data: DialogData,
            listener: DialogActionListener? = null,
        ) {
            WarningDialogFragment().apply {

                arguments = bundleOf(
                    ARG_TITLE to data.title,
                    ARG_MESSAGE to data.message,
                    ARG_POSITIVE_LABEL to data.positiveButton,
                    ARG_NEGATIVE_LABEL to data.negativeButton
                )

                // Back presses and outside taps cannot close the dialog, so only the two buttons
                // end it.
                isCancelable = false

                this.listener = listener.toOption()

            }.show(fragmentManager)
        }
    }
}
