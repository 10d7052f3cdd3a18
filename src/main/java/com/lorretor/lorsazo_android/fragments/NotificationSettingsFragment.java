/*
 * Shows a notification settings screen by loading the user's profile and the local
 * live-order-update flag together, then building a list of header, explanation, switch and radio
 * rows in a SkipFlexAdapter. The subscription zips the profile request and the flag lookup on an
 * IO thread and delivers the pair on the main thread, where it is stored in fields and turned into
 * rows. Row callbacks change the shared userProfile preferences in place and post the whole
 * preferences object to the API. Order-update changes also rebuild the list. The binding exists
 * only between onViewCreated and onDestroyView, so the adapter is attached only while it is
 * non-null.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import arrow.core.Option;

import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.GoogleTagManager;
import ca.lorsazo.customer.analytics.events.Screen;
import ca.lorsazo.customer.core_android.extensions.SetupNavigationKt;
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl;
import ca.lorsazo.customer.features.permissions.notifications.data.Notifications;
import ca.lorsazo.customer.logging.Timber;
import ca.lorsazo.customer.preferences.Preferences;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.SkipApi;
import com.lorretor.lorsazo_android.databinding.FragmentNotificationSettingsBinding;
import com.lorretor.lorsazo_android.model.UserProfile;
import com.lorretor.lorsazo_android.subbuilder.StateFragment;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;
import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationExplanationHolder;
import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationHeaderHolder;
import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationRadioHolder;
import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationSwitchHolder;
import ca.lorsazo.customer.views.DividerItemDecoration;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexAdapter;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;

import kttp.HeaderKt;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NotificationSettingsFragment extends StateFragment {

    /**
     * Set in onViewCreated and cleared in onDestroyView; addDataSource checks it for null because
     * a subscription result can arrive when no view exists.
     */
    private FragmentNotificationSettingsBinding binding;

    /**
     * Holds the profile from the latest emission; every preference callback changes its
     * notificationPreferences in place and posts that same object, so it is the screen's working
     * copy.
     */
    private UserProfile userProfile;
    /**
     * Holds the live-order-update flag read from Notifications; a null value in the zipped pair is
     * stored as false.
     */
    private boolean liveOrderUpdatesEnabled;
    /**
     * Does nothing on success, so a completed preference post changes nothing on screen; only
     * failures reach throwableAction.
     */
    private Action1<Object> notificationsAction = o -> {
    };
    private Action1<Throwable> throwableAction = NotificationSettingsFragment::logNotificationError;
    /**
     * Koin lazies resolve their instance on the first getValue call, not when the fragment is
     * constructed.
     */
    private Lazy<Notifications> notifications = KoinJavaComponent.inject(Notifications.class);
    private Lazy<Preferences> preferences = KoinJavaComponent.inject(Preferences.class);
    private Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);

    /**
     * These row ids are distinct values from 100 to 108, one per row built in addDataSource.
     */
    private static final int LIVE_ORDER_HEADER = 100;
    private static final int LIVE_OT_NOTIFICATIONS_EXPLANATION = 101;
    private static final int ENABLE_NOTIFICATION = 102;
    private static final int DELIVER_VIA_TEXT = 103;
    private static final int DELIVER_VIA_NOTIFICATION = 104;
    private static final int NETWORK_UPDATE_HEADER = 105;
    private static final int ENABLE_FOR_APP_NOTIFICATION = 106;
    private static final int NETWORK_UPDATE_EXPLANATION = 107;
    private static final int ENABLE_LIVE_OT_NOTIFICATIONS = 108;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the analytics screen on every resume, so coming back to this fragment records the
        // screen again.
        KoinJavaComponent.<Analytics>inject(Analytics.class).getValue().setScreen(Screen.EDIT_NOTIFICATION_PREFERENCES);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the layout that onCreateView already inflated, using a component built from the
        // view's lifecycle rather than the fragment's lifecycle.
        DataBindingComponent dataBindingComponent = new DataBindingComponentImpl(getViewLifecycleOwner().getLifecycle());
        binding = DataBindingUtil.bind(dataBindingComponent, view);
        // The navigation lambda calls onBackPressed and returns Unit.INSTANCE because it
        // implements a Kotlin function type.
        SetupNavigationKt.setupNavigation(this, binding.toolbar, ca.lorsazo.customer.uikit.R.drawable.ic_arrow_left, requireContext().getResources().
                getString(R.string.ans_toolbar_title), Option.Companion.none(), null, null, activity -> {
            activity.onBackPressed();
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Turns off item animations, so the full item replacement on each rebuild does not
        // animate.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), R.drawable.line_divider,
                Arrays.asList(4)));
    }

    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        // Each emission stores the pair and builds a new adapter that maps each of the four row
        // layouts to its holder factory.
        SubBuilder<Pair<UserProfile, Boolean>> subBuilder = new SubBuilder<Pair<UserProfile, Boolean>>()
                .setOnNext(o -> {
                    userProfile = o.first;
                    // Unboxing a null Boolean would throw, so the null check comes first; null and
                    // false both give false.
                    liveOrderUpdatesEnabled = o.second != null && o.second;
                    SkipFlexAdapter skipFlexAdapter = new SkipFlexAdapter(new SparseArray<>() {{
                        put(R.layout.view_notification_settings_explanation, SkipFlexHolders.NotificationExplanationHolder());
                        put(R.layout.notifications_sub_header, SkipFlexHolders.NotificationHeaderHolder());
                        put(R.layout.notifications_radio_switch_item, SkipFlexHolders.NotificationRadioHolder());
                        put(R.layout.view_your_account_sub_switch_item, SkipFlexHolders.NotificationSwitchHolder());
                    }});
                    addDataSource(skipFlexAdapter);
                })
                .setOnError(throwable -> InvalidUserDialogFragment.showIfUserNotAuthenticated(requireActivity(), throwable));

        // zip emits only after both the profile request and the live-update flag have produced a
        // value, and it fails if either source fails. The flag source is converted to an RxJava 1
        // observable so the two can be combined. The single subscription is returned as a
        // one-element set.
        return Collections.singleton(subBuilder.setPersistentObservableAndSubscribe(Observable.zip(SkipApi.getAPI().getUserProfile(),
                notifications.getValue().isLiveOrderUpdateEnabled().toObservable().to(HeaderKt::toV1Observable),
                Pair::new).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())));
    }

    /**
     * Rebuilds every row from the current userProfile and liveOrderUpdatesEnabled values and
     * replaces the adapter's items. It runs on first load and again after each order-update
     * change, so row state always comes from the fields.
     */
    private void addDataSource(final SkipFlexAdapter skipFlexAdapter) {
        // Uses a raw List because holders of four different types share it.
        List models = new ArrayList<>();

        models.add(new NotificationHeaderHolder(LIVE_ORDER_HEADER, getString(R.string.npah_order_updates_title)));
        // Any type other than NONE counts as on; for example, SMS gives true. The two radio rows
        // below receive the same value.
        boolean orderUpdatesOn = userProfile.notificationPreferences.receiveOrderUpdates !=
                UserProfile.NotificationPreferences.NotificationType.NONE;
        models.add(new NotificationExplanationHolder(getString(R.string.npah_order_updates_description), LIVE_OT_NOTIFICATIONS_EXPLANATION));
        models.add(new NotificationSwitchHolder(ENABLE_NOTIFICATION, getString(R.string.npah_order_updates_toggle),
                orderUpdatesOn, on -> {
            setOrderUpdatesEnabled(skipFlexAdapter, on);
        }));

        // Changes only the local field and the stored opt-in without rebuilding, because no other
        // row depends on this value. The opt-in write is added to getDisposables so it is disposed
        // with the fragment's other subscriptions, and its result is ignored.
        models.add(new NotificationSwitchHolder(ENABLE_LIVE_OT_NOTIFICATIONS, getString(R.string.npas_live_updates_toggle),
                liveOrderUpdatesEnabled, enable -> {
            liveOrderUpdatesEnabled = enable;
            getDisposables().add(preferences.getValue().setLiveOrderUpdatesOptIn(enable).subscribe(ignored -> {}));
            analytics.getValue().trackGTMEvent(new GoogleTagManager.Capture.ToggleLiveOrderUpdates(enable));
        }));

        // Checked only when the current type is exactly SMS; NONE leaves both radio rows
        // unchecked.
        NotificationRadioHolder getTextRadioOption = new NotificationRadioHolder(DELIVER_VIA_TEXT,
                getString(R.string.npas_order_tracker_updates_sms_toggle),
                userProfile.notificationPreferences.receiveOrderUpdates == UserProfile.NotificationPreferences.NotificationType.SMS,
                orderUpdatesOn, on -> {
            selectSmsOrderUpdates(skipFlexAdapter, on);
        });
        models.add(getTextRadioOption);

        NotificationRadioHolder getPushNotificationsRadioOption = new NotificationRadioHolder(DELIVER_VIA_NOTIFICATION,
                getString(R.string.npas_order_tracker_updates_push_toggle),
                userProfile.notificationPreferences.receiveOrderUpdates ==
                        UserProfile.NotificationPreferences.NotificationType.MOBILE_PUSH,
                orderUpdatesOn, on -> {
            selectPushOrderUpdates(skipFlexAdapter, on);
        });
        models.add(getPushNotificationsRadioOption);

        models.add(new NotificationHeaderHolder(NETWORK_UPDATE_HEADER, getString(R.string.npah_promo_title)));
        models.add(new NotificationExplanationHolder(getString(R.string.vnse_promo_description), NETWORK_UPDATE_EXPLANATION));
        // Sets the marketing flag and then posts the full preferences object, so order-update
        // settings are sent again unchanged. The list is not rebuilt because no other row depends
        // on this flag.
        models.add(new NotificationSwitchHolder(ENABLE_FOR_APP_NOTIFICATION, getString(R.string.npas_promo_toggle),
                userProfile.notificationPreferences.receivePushMarketing, on -> {
            userProfile.notificationPreferences.receivePushMarketing = on;
            SkipApi.getAPI()
                    .postNotificationPreferences(userProfile.notificationPreferences)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(notificationsAction, throwableAction);
            analytics.getValue().trackGTMEvent(new GoogleTagManager.NotificationToggle.ReceivePushMarketing(Boolean.toString(on)));
        }));
        // Items are set even with no view. The adapter is attached only while binding exists, and
        // each rebuild attaches the same adapter instance again.
        skipFlexAdapter.setItems(models);
        Optional.ofNullable(binding).ifPresent(b -> b.recyclerView.setAdapter(skipFlexAdapter));
    }

    /**
     * Maps true to MOBILE_PUSH and false to NONE. The list is rebuilt before posting, so the radio
     * rows update at once. A failed post is only logged and the local value is kept.
     */
    private void setOrderUpdatesEnabled(final SkipFlexAdapter skipFlexAdapter, boolean on) {
        userProfile.notificationPreferences.receiveOrderUpdates = on ?
                UserProfile.NotificationPreferences.NotificationType.MOBILE_PUSH :
                UserProfile.NotificationPreferences.NotificationType.NONE;
        addDataSource(skipFlexAdapter);
        SkipApi.getAPI()
                .postNotificationPreferences(userProfile.notificationPreferences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(notificationsAction, throwableAction);
        analytics.getValue().trackGTMEvent(new GoogleTagManager.NotificationToggle.ReceiveOrderUpdates(Boolean.toString(on)));
    }

    /**
     * Sets SMS whatever value on has, then rebuilds so the push radio row shows as unchecked. It
     * posts the preferences and records "SMS" as the chosen method.
     */
    private void selectSmsOrderUpdates(final SkipFlexAdapter skipFlexAdapter, boolean on) {
        userProfile.notificationPreferences.receiveOrderUpdates =
                UserProfile.NotificationPreferences.NotificationType.SMS;
        addDataSource(skipFlexAdapter);
        SkipApi.getAPI()
                .postNotificationPreferences(userProfile.notificationPreferences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(notificationsAction, throwableAction);
        analytics.getValue().trackGTMEvent(new GoogleTagManager.NotificationToggle.OrderUpdatesMethod("SMS"));
    }

    /**
     * Sets MOBILE_PUSH whatever value on has, then rebuilds so the SMS radio row shows as
     * unchecked. It posts the preferences and records "Mobile Push" as the chosen method.
     */
    private void selectPushOrderUpdates(final SkipFlexAdapter skipFlexAdapter, boolean on) {
        userProfile.notificationPreferences.receiveOrderUpdates =
                UserProfile.NotificationPreferences.NotificationType.MOBILE_PUSH;
        addDataSource(skipFlexAdapter);
        SkipApi.getAPI()
                .postNotificationPreferences(userProfile.notificationPreferences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(notificationsAction, throwableAction);
        analytics.getValue().trackGTMEvent(new GoogleTagManager.NotificationToggle.OrderUpdatesMethod("Mobile Push"));
    }

    /**
     * Serves as the error handler for every preference post in this fragment.
     */
    private static void logNotificationError(Throwable t) {
        Timber.e(t, "Error setting notifications preferences");
    }
}
