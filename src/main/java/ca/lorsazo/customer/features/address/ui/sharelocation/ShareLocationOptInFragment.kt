/*
 * Shows a bottom-sheet dialog that asks the user to share their location, with a Compose continue
 * button placed inside a data-bound layout. User actions (button tap, back press, error-dialog
 * buttons) go into the view model's consumers. The view model replies through navigateTo, which
 * the fragment turns into dismissing itself, showing an error dialog, or opening settings and then
 * dismissing. The subscription is held in disposables from onViewCreated until onDestroyView
 * clears it.
 */
package ca.lorsazo.customer.features.address.ui.sharelocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.core_android.base.bottomsheet.ScrollableBottomSheetDialogFragmentUI
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.openSettings
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentShareLocationOptInBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

import ca.lorsazo.customer.uikit.R as UikitR

class ShareLocationOptInFragment : ScrollableBottomSheetDialogFragmentUI(), BackPressedAware {

    internal val vm: ShareLocationOptInViewModel by viewModel()

    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only applies setStyle before its dialog is created, so this has to run
        // here rather than once the view exists.
        setStyle(STYLE_NORMAL, UikitR.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_share_location_opt_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the CompositeDisposable usable, so a recreated view can
        // add a new navigateTo subscription.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binds the layout already inflated in onCreateView; the !! throws if bind returns
        // null for that view.
        val binding: FragmentShareLocationOptInBinding =
            DataBindingUtil.bind(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )!!

        binding.vm = vm

        disposables += vm.navigateTo.subscribe {
            // Calling .exhaustive makes this when an expression, so Kotlin requires a branch for
            // every subclass of the sealed ShareLocationOptInNavigation.
            when (it) {
                ShareLocationOptInNavigation.Close -> closeFragment()
                ShareLocationOptInNavigation.ErrorDialog -> showErrorDialog()
                // Settings both leaves the app for the system settings and dismisses the sheet, so
                // returning does not show it again.
                ShareLocationOptInNavigation.Settings -> {
                    openSettings()
                    closeFragment()
                }
            }.exhaustive
        }

        // The tap only forwards Unit to the view model; any closing or dialog follows from
        // navigateTo, not from this handler.
        binding.slShareLocationButton.setContent {
            JetTheme {
                ComposePieButton(
                    type = PIEButtonType.PRIMARY,
                    text = getString(RewardsR.string.button_continue),
                    attributes = PieButtonAttributes.Medium,
                    paddingValues = PaddingValues(
                        horizontal = LocalJetSpacings.current.spacingD.dp,
                        vertical = LocalJetSpacings.current.spacingB.dp
                    ),
                    onClickParams = {
                        vm.shareLocationClicked.accept(Unit)
                    },
                )
            }
        }
    }

    /**
     * Neither button acts directly: each reports to the view model, which picks the next
     * navigation event, for example Settings after goToSettingsClicked.
     */
    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.default_error_alert_location_services_disabled_title)
            setMessage(R.string.ph_deny_warning)
            setNegativeButton(R.string.default_cancel_alert_location_settings) { _, _ ->
                vm.errorDismissClicked.accept(Unit)
            }
            setPositiveButton(R.string.default_error_alert_location_settings) { _, _ ->
                vm.goToSettingsClicked.accept(Unit)
            }
        }
        builder.create().show()
    }

    private fun closeFragment() = dismiss()

    /**
     * Always returns true after forwarding the press, leaving any dismissal to the view model's
     * navigateTo reply.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return true
    }

    /**
     * The sheet is forced fully expanded with wrap-content height, so it sizes to its content
     * instead of stopping at a partial height.
     */
    override fun patchScrollBehaviour() {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
