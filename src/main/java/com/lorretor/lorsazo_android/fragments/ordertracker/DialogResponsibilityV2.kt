/*
 * Shows a non-cancelable acknowledgement dialog with no title, taking its title and body from
 * navigation arguments. Its single OK button emits true on a result stream kept in the companion
 * object and shared by all instances, then navigates up. Unlike the cancel dialog, the texts are
 * set once and nothing rebinds them.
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
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.DialogResponsibilityV2Binding
import io.reactivex.Observable

class DialogResponsibilityV2 : DialogFragment() {
    companion object {
        /**
         * Only true is ever emitted, so a value means the user acknowledged rather than made a
         * choice. Nothing is replayed to late subscribers.
         */
        private val resultRelay = PublishRelay.create<Boolean>()

        val result: Observable<Boolean> = resultRelay
    }

    private val args: DialogResponsibilityV2Args by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogResponsibilityV2Binding>(
            layoutInflater, R.layout.dialog_responsibility_v2, container, false, DataBindingComponentImpl(lifecycle)
        )

        // This must run before the dialog receives its content view, which is why it sits in
        // onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Blocks back-press and outside-tap dismissal, so the OK button is the only way out from
        // inside the dialog.
        isCancelable = false

        binding.title.text = args.params.title
        binding.body.text = args.params.body

        binding.okButton.setOnClickListener {
            // Emits before navigating up, so the listener hears it before the dialog leaves.
            resultRelay.accept(true)
            getNavController().navigateUp()
        }

        return binding.root
    }
}
