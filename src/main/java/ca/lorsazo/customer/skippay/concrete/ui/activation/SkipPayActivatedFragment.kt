/*
 * Shows the success sheet. The layout is inflated through a view-binding delegate and its root is
 * returned as the fragment's view. The primary button then pops this destination off the
 * navigation back stack.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.skippay.concrete.databinding.FragmentSkipPayActivatedBottomSheetBinding

/**
 * Screen shown once the skippay activation succeeded (skipPayActivatedFragment); its primary button closes it.
 */
class SkipPayActivatedFragment : Fragment() {

    private val binding: FragmentSkipPayActivatedBottomSheetBinding by viewBindingFragment {
        FragmentSkipPayActivatedBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The listener is set here, after onCreateView has returned binding.root, so the button is the
     * one in the shown view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skippayActivatedBottomsheetPrimaryButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
