/*
 * Bottom sheet dialog that lists the disclaimers passed in its navigation arguments. In
 * onViewCreated it attaches the adapter and wires the close button to navigate up. It then turns
 * each argument into a Disclaimer, then into a MenuDisclaimerInformationItem, and submits the
 * result to the adapter. The dialog style is set in onCreate, which comes before the dialog is
 * built.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Disclaimer
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentMenuDisclaimerInformationBottomSheetBinding
import ca.lorsazo.customer.uikit.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MenuDisclaimerInformationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read lazily from the fragment's arguments bundle, so it is only available once the fragment
     * has its arguments.
     */
    private val args: MenuDisclaimerInformationBottomSheetArgs by navArgs()

    private val binding by viewBindingFragment {
        FragmentMenuDisclaimerInformationBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * Created with the fragment, so the same adapter instance is attached again each time
     * onViewCreated runs.
     */
    private val adapter = MenuDisclaimerInformationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuDisclaimerInformationRecyclerView.adapter = adapter
        binding.menuDisclaimerInformationCloseButton.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                // Navigating up pops this sheet's destination and closes it.
                this@MenuDisclaimerInformationBottomSheet.findNavController().navigateUp()
            }
        })

        // Argument title and description become Disclaimer title and text; toViewHolderList later
        // maps text back to description.
        updateDisclaimers(
            args.groceriesDisclaimerArgs.map {
                Disclaimer(
                    title = it.title,
                    text = it.description
                )
            }
        )
    }

    private fun toViewHolderList(disclaimers: List<Disclaimer>): List<MenuDisclaimerInformationItem> {
        return disclaimers.map {
            // return@map returns the value from the lambda only, not from toViewHolderList.
            return@map MenuDisclaimerInformationItem(
                title = it.title,
                description = it.text
            )
        }
    }

    private fun updateDisclaimers(disclaimers: List<Disclaimer>) {
        // submitList diffs the new list against the current one, and on first display every item
        // is inserted.
        adapter.submitList(toViewHolderList(disclaimers))
    }
}
