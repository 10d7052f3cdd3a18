/*
 * Shows rewards info as a Compose bottom sheet that opens fully expanded and closes itself from
 * the content's callback. Number and currency formatters come from Koin and are handed to the
 * content; show() removes any earlier fragment under the same tag before adding this one.
 */
package ca.lorsazo.customer.rewards.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager

import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privomex.pie.theme.JetTheme

import ca.lorsazo.customer.rewards.ui.RewardsInfoScreenContent

import org.koin.android.ext.android.inject

class RewardsInfoFragment : BottomSheetDialogFragment() {

    private val numberFormatter by inject<INumberFormatter>()
    private val currencyFormatter by inject<ICurrencyFormatter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                JetTheme {
                    RewardsInfoScreenContent(numberFormatter, currencyFormatter) {
                        // Allowing state loss lets the close callback dismiss even after the
                        // host's state has been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        setDialogState()
    }

    private fun setDialogState() {
        // Each time the dialog is shown it is forced to STATE_EXPANDED, so the sheet never opens
        // half-collapsed; the cast assumes a BottomSheetDialog.
        dialog?.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show(fragmentManager: FragmentManager) {
        val dialog = dialog
        // Skips adding when this instance's dialog is already visible, so repeated calls do not
        // stack sheets.
        if (dialog == null || !dialog.isShowing) {
            val prevFragment = fragmentManager.findFragmentByTag(TAG)
            if (prevFragment != null) {
                // Removal commits immediately so the tag is free before the add below is queued.
                fragmentManager.beginTransaction().remove(prevFragment).commitNowAllowingStateLoss()
            }
            fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "rewardsInfoFragment"
    }

}
