/*
 * Shows an account-deletion confirmation dialog and reports the user's choice through a stream
 * shared by every instance. Each of the two buttons emits its event on the companion relay, then
 * dismisses the dialog and navigates up. Code that needs the answer subscribes to result before
 * the dialog is shown.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.DialogAccountDeletionBinding

import io.reactivex.Observable

class DialogDeleteAccount : DisposableDialogFragment() {

    companion object {
        /**
         * A PublishRelay keeps no last value and sends only to current subscribers, so anyone
         * subscribing after a click misses it.
         */
        private val resultRelay = PublishRelay.create<DialogDeleteAccountEvent>()
        /**
         * Exposed only as Observable, so outside code can listen but cannot emit.
         */
        val result: Observable<DialogDeleteAccountEvent> = resultRelay
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogAccountDeletionBinding>(
            layoutInflater,
            R.layout.dialog_account_deletion,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close the dialog, so every exit goes through a
        // button and emits an event.
        isCancelable = false

        binding.positiveButton.setOnClickListener {
            // The event is emitted before the dialog is dismissed and the app navigates up.
            resultRelay.accept(DialogDeleteAccountEvent.DELETE_CLICKED)
            dialog?.dismiss()
            navController.navigateUp()
        }

        binding.negativeButton.setOnClickListener {
            resultRelay.accept(DialogDeleteAccountEvent.DISMISS_CLICKED)
            dialog?.dismiss()
            navController.navigateUp()
        }

        return binding.root
    }
}
