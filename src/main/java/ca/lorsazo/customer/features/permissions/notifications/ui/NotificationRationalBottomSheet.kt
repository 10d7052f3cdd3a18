/*
 * Shows a bottom sheet that explains notification permission, and turns the continue tap into a
 * stored notification type. On view creation it marks the modal as seen and binds the layout. The
 * continue button checks the notification permission and requests it only when it is missing. The
 * outcome is mapped to MOBILE_PUSH or SMS, handed to the view model, and then the sheet is
 * dismissed. The Rx subscription is added to the inherited disposables, so it follows that
 * container's lifetime.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.fragments.DisposableBottomSheetDialogFragmentV2
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.BottomSheetNotificationRationalBinding
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationRationalBottomSheet : DisposableBottomSheetDialogFragmentV2() {
    override fun isInitialStateExpanded() = false

    private val notificationViewModel: INotificationRationalViewModel by viewModel()
    private val permissions: Permissions by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for DialogStyle to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_notification_rational, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so recreating the view reports the modal as seen
        // again.
        notificationViewModel.markNotificationModalAsSeen()

        // Binds the view already inflated in onCreateView; the !! throws if bind returns null.
        val binding =
                DataBindingUtil.bind<BottomSheetNotificationRationalBinding>(
                        requireView(),
                        DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
                )!!

        // Taps go through DebounceOnClickListener with 300L, so doClick holds the work.
        binding.notificationRationalBottomSheetContinueBtn.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Request the permission only when it is not granted yet, then pick the notification channel
                    disposables +=
                            Single.fromCallable {
                                    // No scheduler is set, so this check runs on the thread that
                                    // subscribes.
                                    permissions.isAllowed(Permission.Notification)
                                }
                                    .flatMapObservable {
                                        if (it) {
                                            Observable.just(it)
                                        } else {
                                            // Reached only when the permission is not yet granted;
                                            // the first value this Observable emits decides the
                                            // type.
                                            permissions.request(Permission.Notification)
                                        }
                                    }
                                    .distinctUntilChanged()
                                    .first(false)
                                    .map {
                                        // Because of first(false), a request that completes
                                        // without emitting counts as denied. A grant gives true
                                        // and maps to MOBILE_PUSH; a denial or an empty completion
                                        // gives false and maps to SMS.
                                        notificationViewModel.updateNotificationType(
                                                if (!it) NotificationType.SMS else NotificationType.MOBILE_PUSH
                                        )
                                        // Dismisses after either type has been passed on, so the
                                        // sheet closes whatever the permission outcome.
                                        dismiss()
                                    }
                                    .subscribe()
                }
            }
        })
    }
}
