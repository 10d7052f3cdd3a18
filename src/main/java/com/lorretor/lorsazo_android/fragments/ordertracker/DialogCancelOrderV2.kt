/*
 * Shows a non-cancelable dialog with no title, whose texts come from navigation arguments and can
 * be swapped live through dialogUpdated. Each button emits one event on the shared result stream,
 * then navigates up. The relay replays nothing, so a listener must already be subscribed when a
 * button is pressed.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.DialogCancelOrderV2Binding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

class DialogCancelOrderV2 : DisposableDialogFragment() {

    companion object {
        /**
         * Kept in the companion object, so one stream is shared by every dialog instance and
         * outlives each of them.
         */
        private val resultRelay = PublishRelay.create<DialogCancelOrderV2Event>()
        val result: Observable<DialogCancelOrderV2Event> = resultRelay

        val dialogUpdated = PublishRelay.create<DialogCancelOrderV2Params>()
    }

    private val args: DialogCancelOrderV2Args by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogCancelOrderV2Binding>(
            layoutInflater, R.layout.dialog_cancel_order_v2, container, false, DataBindingComponentImpl(lifecycle)
        )

        // Window setup goes here because requestFeature is only accepted before the dialog's
        // content view is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so only the buttons close it with an event.
        isCancelable = false

        binding.params = args.params

        // Each push replaces the bound params object. Until the first push arrives, the dialog
        // shows args.params.
        disposables += dialogUpdated.subscribe {
            binding.params = it
        }

        binding.dcoActionButton.setOnClickListener {
            resultRelay.accept(DialogCancelOrderV2Event.CANCEL_CLICKED)
            getNavController().navigateUp()
        }

        binding.dcoCloseDialogButton.setOnClickListener {
            resultRelay.accept(DialogCancelOrderV2Event.DISMISS_CLICKED)
            getNavController().navigateUp()
        }

        return binding.root
    }
}
