/*
 * Shows the activation error screen from its view binding, whose root becomes the fragment's view.
 * The button then pops this destination from the navigation back stack, returning to the entry
 * below it.
 */
package ca.lorsazo.customer.skippay.concrete.ui.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.skippay.concrete.databinding.FragmentSkipPayActivationErrorBinding

/**
 * Screen shown when the skippay activation failed (skipPayActivationErrorFragment); its button closes it.
 */
class SkipPayActivationErrorFragment : Fragment() {

    private val binding: FragmentSkipPayActivationErrorBinding by viewBindingFragment {
        FragmentSkipPayActivationErrorBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController resolves the controller of the navigation host holding this fragment,
        // so the pop acts on that host's back stack.
        binding.skipPayActivationErrorDialogButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
