/*
 * Shows a non-cancelable dialog without a title bar, taking its title, message and OK-button
 * styling from navigation arguments. Pressing OK publishes true on a relay that all instances
 * share through the companion object, and can also navigate up. Callers observe result to learn
 * that the user confirmed.
 */
package com.lorretor.lorsazo_android.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.CustomDialogBinding
import io.reactivex.Observable

class CustomDialog : DialogFragment() {

    private val args: CustomDialogArgs by navArgs()

    companion object {
        // A PublishRelay keeps no past values, so an observer must subscribe to result before OK
        // is clicked to receive the event.
        private val resultRelay = PublishRelay.create<Boolean>()
        val result: Observable<Boolean> = resultRelay
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<CustomDialogBinding>(layoutInflater,
                R.layout.custom_dialog,
                container,
                false,
                DataBindingComponentImpl(lifecycle))
        // Removes the window title and background so only the inflated layout is drawn.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches cannot dismiss the dialog, so leaving it depends on the
        // OK handler.
        isCancelable = false

        with(binding) {
            title.text = args.params.title
            body.text = args.params.message
            okButton.apply {
                text = args.params.buttonText ?: resources.getString(android.R.string.ok)
                args.params.buttonBackgroundColor?.let {
                    // buttonBackgroundColor is a theme attribute resolved against the button's
                    // context, while buttonTextColor is used as a color resource id.
                    setBackgroundColor(okButton.context.getColorFromAttr(it))
                }
                args.params.buttonTextColor?.let {
                    setTextColor(ContextCompat.getColorStateList(okButton.context, it))
                }
                setOnClickListener(::onOkClicked)
            }
        }

        return binding.root
    }

    private fun onOkClicked(view: View) {
        resultRelay.accept(true)

        // When navigateUp is false, the dialog stays on screen after emitting true.
        if (args.params.navigateUp) {
            navController.navigateUp()
        }
    }
}
