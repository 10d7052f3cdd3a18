/*
 * Shows a bottom sheet that lists the taxes and fees passed in the navigation arguments. The title
 * goes into a text view and the entries go into a recycler through TaxesAndFeesRecyclerAdapter.
 * The adapter is built lazily from the args when the view is first set up. The screen is reported
 * to analytics on each resume. The close button dismisses the sheet through a debounced click
 * listener.
 */
package ca.lorsazo.customer.features.taxesfees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.components.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.BottomSheetTaxesAndFeesBinding
import org.koin.android.ext.android.inject

class TaxesAndFeesBottomSheet : BottomSheetDialogFragment() {
    private val binding: BottomSheetTaxesAndFeesBinding by viewBindingFragment {
        BottomSheetTaxesAndFeesBinding.inflate(layoutInflater)
    }
    private val args: TaxesAndFeesBottomSheetArgs by navArgs()

    private val analytics: Analytics by inject()

    private val adapter: RecyclerView.Adapter<*> by lazy {
        TaxesAndFeesRecyclerAdapter().apply {
            // If taxesFees or its list is null, the adapter starts empty instead of failing.
            replace(args.taxesFees?.taxesAndFees.orEmpty())
        }
    }

    /**
     * This is assigned in onViewCreated before it is added to the recycler. Reading it any earlier
     * throws, because it is lateinit.
     */
    private lateinit var dividerItemDecoration: RecyclerView.ItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before the dialog is built, so the rounded bottom sheet
        // style takes effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            ca.lorsazo.customer.uikit.R.style.RoundedBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the sheet reports the screen again.
        analytics.setScreen(Screen.TAXES_AND_FEES_BOTTOM_SHEET)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes true to setStatusBarLight only when the system is not in dark mode.
        setStatusBarLight(isSystemInDarkMode().not())
        val context = requireContext()
        dividerItemDecoration = SimpleDividerItemDecoration(
            context,
            R.drawable.line_divider,
            false,
            false
        )

        binding.apply {
            // Clips the children to the root's outline so the content follows the root's shape.
            root.clipToOutline = true
            bottomSheetTaxesAndFeesTitleText.text = args.taxesFees?.title

            bottomSheetTaxesAndFeesRecycler.layoutManager = LinearLayoutManager(context)

            bottomSheetTaxesAndFeesRecycler.addItemDecoration(dividerItemDecoration)
            bottomSheetTaxesAndFeesRecycler.adapter = adapter

            bottomSheetTaxesAndFeesCloseButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    dismiss()
                }
            })
        }
    }
}
