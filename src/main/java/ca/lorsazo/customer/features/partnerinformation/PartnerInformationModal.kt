/*
 * Shows a bottom sheet of partner information. When the view is created, it passes the navigation
 * params to the view model, then collects the view model's state and switches the layout between
 * loading, error and success. On every state change the one bottom button gets a new listener and
 * label. In the error state it retries the request; in every other state it navigates up. The
 * adapter shows the success data and is emptied in the loading and error states.
 */
package ca.lorsazo.customer.features.partnerinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.State
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.DialogPartnerInformationBinding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerInformationModal : BottomSheetDialogFragment() {

    private val formatter: Formatter by inject()
    private val viewModel: IPartnerInformationModalViewModel by viewModel()
    private val args: PartnerInformationModalArgs by navArgs()

    /**
     * Reading formatter here resolves its lazy injection as soon as the fragment is constructed,
     * not when the view is first used.
     */
    private val adapter: PartnerInformationAdapter = PartnerInformationAdapter(formatter)
    private val binding by viewBindingFragment { DialogPartnerInformationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, so that the rounded bottom sheet style
        // is used when the dialog is created.
        setStyle(STYLE_NORMAL, ca.lorsazo.customer.uikit.R.style.RoundedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        viewModel.refreshInformation(args.params)

        // lifecycleScope belongs to the fragment, not to its view, so this collector runs until
        // the fragment is destroyed.
        lifecycleScope.launch {
            // Created and Completed only reset the button to navigate up. They leave the loading
            // and error views and the list as they were.
            viewModel.state.collect { partnerInformationState ->
                when (partnerInformationState) {
                    is State.Completed, is State.Created -> binding.dialogPartnerInformationButton.setOnClickListener(
                        object : DebounceOnClickListener(300L) {
                            override fun doClick(view: View) {
                                findNavController().navigateUp()
                            }
                        }
                    )
                    is State.Error -> showErrorState()
                    is State.Loading -> showLoadingState()
                    is State.Success -> showSuccessState(partnerInformationState.data)
                }
            }
        }

        // This close button is separate from the main button and always navigates up, whatever the
        // current state.
        binding.dialogPartnerInformationErrorCloseButton.setOnClickListener(
            object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    findNavController().navigateUp()
                }
            }
        )

        // Light status bar styling is used only when the system is not in dark mode.
        setStatusBarLight(!this.isSystemInDarkMode())
    }

    private fun setupRecyclerView() {
        binding.dialogPartnerInformationRecyclerView.adapter = adapter
    }

    /**
     * Hides both the loading and error views and relabels the button as close before the partner
     * entries are shown.
     */
    private fun showSuccessState(data: PartnerDialogInformation) {
        binding.dialogPartnerInformationButton.setOnClickListener(
            object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    findNavController().navigateUp()
                }
            }
        )
        binding.dialogPartnerInformationLoadingLayout.hide()
        binding.dialogPartnerInformationErrorGroup.hide()
        binding.dialogPartnerInformationButton.text = getString(R.string.partner_information_dialog_close_button)
        adapter.submitList(data.partnerDialogInformation)
    }

    private fun showLoadingState() {
        binding.dialogPartnerInformationButton.setOnClickListener(
            object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    findNavController().navigateUp()
                }
            }
        )
        binding.dialogPartnerInformationLoadingLayout.show()
        binding.dialogPartnerInformationErrorGroup.hide()
        binding.dialogPartnerInformationButton.text = getString(R.string.partner_information_dialog_close_button)
        // Clears rows left from an earlier success so they don't stay visible behind the loading
        // layout.
        adapter.submitList(emptyList())
    }

    /**
     * The button becomes a refresh button. Each click asks the view model again with the same
     * navigation params.
     */
    private fun showErrorState() {
        binding.dialogPartnerInformationButton.setOnClickListener(
            object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    viewModel.refreshInformation(args.params)
                }
            }
        )
        binding.dialogPartnerInformationLoadingLayout.hide()
        binding.dialogPartnerInformationErrorGroup.show()
        binding.dialogPartnerInformationButton.text = getString(R.string.partner_information_dialog_refresh_button)
        // The list is emptied so only the error group is shown.
        adapter.submitList(emptyList())
    }
}
