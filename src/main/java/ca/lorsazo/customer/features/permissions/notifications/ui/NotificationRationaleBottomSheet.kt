/*
 * Shows a bottom sheet explaining notification permission, and uses its continue button to pick
 * push or SMS notifications. When the view is created, it records that the modal was seen, binds
 * the inflated layout and puts a primary button in its Compose host. Tapping the button checks the
 * permission and requests it only if it is missing. It then stores MOBILE_PUSH or SMS through the
 * view model from the first result and dismisses the sheet. Each subscription goes into a shared
 * CompositeDisposable that onDestroyView clears, so a result arriving after the view is gone
 * neither updates the type nor dismisses.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import com.lorretor.lorsazo_android.databinding.BottomSheetNotificationRationaleBinding
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationRationaleBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved through Koin against the abstract type, so whichever implementation is bound gets
     * supplied.
     */
    private val notificationViewModel: INotificationRationaleViewModel by viewModel()
    private val permissions: Permissions by inject()
    /**
     * Collects the permission flows started by button taps; repeated taps add more entries until
     * the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate, so the dialog uses
        // the uikit DialogStyle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.lorretor.lorsazo_android.R.layout.bottom_sheet_notification_rationale, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        notificationViewModel.markNotificationModalAsSeen()

        // Binds the view already inflated in onCreateView; the !! throws if that layout is not a
        // data-binding layout.
        val binding = DataBindingUtil.bind<BottomSheetNotificationRationaleBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        binding.notificationRationaleBottomSheetContinueBtn.setContent {
            JetTheme {
                ComposePieButton(
                    type = PIEButtonType.PRIMARY,
                    text = getString(com.lorretor.lorsazo_android.R.string.page_notifications_rationale_continue),
                    attributes = PieButtonAttributes.Medium,
                    paddingValues = PaddingValues(
                        horizontal = LocalJetSpacings.current.spacingD.dp,
                        vertical = LocalJetSpacings.current.spacingB.dp,
                    ),
                    onClickParams = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // fromCallable defers the permission check until subscription, so the
                            // state is read at tap time rather than when the button is composed.
                            val disposable = Single.fromCallable { permissions.isAllowed(Permission.Notification) }.flatMapObservable { granted ->
                                if (granted) {
                                    Observable.just(granted)
                                } else {
                                    // Asked only when the permission is not yet granted; its
                                    // emissions decide the outcome.
                                    permissions.request(Permission.Notification)
                                }
                            }
                                .distinctUntilChanged()
                                .first(false)
                                .map { isNotificationAllowed ->
                                    if (!isNotificationAllowed) {
                                        // first(false) turns a flow that completes without
                                        // emitting into false, so an empty request result falls
                                        // back to SMS.
                                        notificationViewModel.updateNotificationType(NotificationType.SMS)
                                    } else {
                                        notificationViewModel.updateNotificationType(NotificationType.MOBILE_PUSH)
                                    }
                                    // Runs for both outcomes, after the type is stored.
                                    dismiss()
                                }
                                .subscribe()

                            // Tracked so onDestroyView can dispose a request still in flight.
                            disposables += disposable
                        }
                    },
                )
            }
        }
    }
}
