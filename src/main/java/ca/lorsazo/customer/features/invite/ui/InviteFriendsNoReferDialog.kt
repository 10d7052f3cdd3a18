/*
 * Shows a small dialog with two subtitle lines and an OK button that dismisses it. newInstance
 * packs both strings into the fragment's argument Bundle under the companion keys, and
 * onCreateView reads them back when the view is inflated, so the dialog should be created through
 * newInstance.
 */
package ca.lorsazo.customer.features.invite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lorretor.lorsazo_android.databinding.DialogInviteFriendsNoreferBinding

class InviteFriendsNoReferDialog : DialogFragment() {
    lateinit var binding: DialogInviteFriendsNoreferBinding

    companion object {

        const val PARAM_SUBTITLE1 = "PARAM_SUBTITLE1"
        const val PARAM_SUBTITLE2 = "PARAM_SUBTITLE2"

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogInviteFriendsNoreferBinding.inflate(inflater)

        // requireArguments throws if no argument Bundle was set, so a dialog built with the bare
        // constructor fails here.
        binding.subtitle1.text = requireArguments().getString(PARAM_SUBTITLE1)
        binding.subtitle2.text = requireArguments().getString(PARAM_SUBTITLE2)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    fun newInstance(
            subtitle1: String, subtitle2: String
                   ): InviteFriendsNoReferDialog {

        val args = bundleOf(
                PARAM_SUBTITLE1 to subtitle1,
                PARAM_SUBTITLE2 to subtitle2
                           )

        val fragment = InviteFriendsNoReferDialog()
        // Handing data over as arguments rather than constructor parameters lets the framework
        // restore it when it recreates the fragment.
        fragment.arguments = args
        return fragment
    }
}
