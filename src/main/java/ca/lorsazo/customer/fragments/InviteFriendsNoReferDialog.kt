/*
 * Shows a small dialog with two subtitle lines and an OK button that dismisses it; newInstance
 * stores the two strings under the companion keys, and onCreateView reads them back into the
 * layout.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lorretor.lorsazo_android.databinding.DialogInviteFriendsNoreferBinding

class InviteFriendsNoReferDialog : DialogFragment() {

    companion object {

        const val PARAM_SUBTITLE1 = "PARAM_SUBTITLE1"
        const val PARAM_SUBTITLE2 = "PARAM_SUBTITLE2"
    }

    lateinit var binding: DialogInviteFriendsNoreferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInviteFriendsNoreferBinding.inflate(inflater)
        // The bundle must be set before the view is created, as newInstance does; with no bundle
        // the !! throws, while a missing key only leaves the text null.
        binding.subtitle1.text = arguments!!.getString(PARAM_SUBTITLE1)
        binding.subtitle2.text = arguments!!.getString(PARAM_SUBTITLE2)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    fun newInstance(subtitle1: String, subtitle2: String) = InviteFriendsNoReferDialog().apply {
        arguments = bundleOf(
            PARAM_SUBTITLE1 to subtitle1,
            PARAM_SUBTITLE2 to subtitle2
        )
    }
}
