/*
 * Shows a dialog where the customer picks a pickup or delivery time, grouped by day, and stores
 * the choice on the shared OrderManager. onCreateDialog builds the views, restores saved state and
 * resolves the restaurant. The subscription set up in setupSubscriptions runs loadTimes when it
 * has nothing cached, and loadTimes asks the API for times. onTimesReceived then fills
 * timesBasedOnPosition, keyed by day index, along with the calendar buttons and the list. Tapping
 * a day swaps that day's list into the adapter, and OK turns the chosen row into a RequestedTime.
 * The day map, selected row, timezone and padding survive recreation through onSaveInstanceState.
 */
package com.lorretor.lorsazo_android.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.koin.java.KoinJavaComponent;

import ca.lorsazo.customer.address.api.model.UserAddress;
import ca.lorsazo.customer.analytics.Analytics;
import ca.lorsazo.customer.analytics.events.Screen;
import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter;
import ca.lorsazo.customer.core_android.utils.Resources;
import ca.lorsazo.customer.features.order.data.TimeParameters;
import ca.lorsazo.customer.features.order.model.RequestedTime;
import ca.lorsazo.customer.features.order.model.Restaurant;
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment;
import ca.lorsazo.customer.model.bridge.RestaurantBridgeKt;
import ca.lorsazo.customer.shim.order.OrderType;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.annimon.stream.Optional;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.model.Times;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;
import com.lorretor.lorsazo_android.views.TogglingButton;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Lazy;

public class ChooseTimeSelectorDialogFragment extends OrderValidatingDialogFragment {

    /**
     * Two-digit day of the month, shown under each weekday button.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("dd");
    /**
     * Timestamp marker for the "as soon as possible" row. onOkClick turns it into an empty
     * requested time rather than a concrete instant.
     */
    private static final int ASAP = -1;

    /**
     * One row of the list. ArrayAdapter shows toString, so display is the visible text, and
     * timestamp is epoch milliseconds in UTC. It is Parcelable so that lists of rows can be saved
     * in a Bundle.
     */
    public static class Time implements Parcelable {
        final long timestamp;
        private final String display;

        public Time(long timestamp, String display) {
            this.timestamp = timestamp;
            this.display = display;
        }

        @Override
        public String toString() {
            return display;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields must be written in the same order the Parcel constructor reads them: the
            // long first, then the string.
            dest.writeLong(timestamp);
            dest.writeString(display);
        }

        public static final Parcelable.Creator<Time> CREATOR = new Parcelable.Creator<Time>() {
            public Time createFromParcel(Parcel in) {
                return new Time(in);
            }

            public Time[] newArray(int size) {
                return new Time[size];
            }
        };

        public Time(Parcel in) {
            this.timestamp = in.readLong();
            this.display = in.readString();
        }

    }
    /**
     * Index of the chosen row in the list currently shown. It stays null until a row is tapped,
     * preselected or restored, and onOkClick uses it to index the adapter.
     */
    private Integer selectedPosition;
    /**
     * Maps a calendar button index (0 for the earliest day) to that day's rows. While it is empty,
     * loadTimes makes a network request.
     */
    private SparseArray<List<Time>> timesBasedOnPosition = new SparseArray<>();
    private SubBuilder<Times> timesSubBuilder;
    private OrderManager sharedManager;

    private final Lazy<IDateFormatter> dateFormatter = KoinJavaComponent.inject(IDateFormatter.class);
    private final Lazy<Resources> resources = KoinJavaComponent.inject(Resources.class);

    private ArrayAdapter<Time> adapter;
    private TogglingButton calendar;
    private TextView title;
    private ListView timeListView;
    private ProgressBar progressBar;
    private MaterialButton okButton;
    private MaterialProgressLayout okButtonProgress;
    private Optional<Restaurant> restaurant;
    private String timezone;

    private static final String SELECTED_TIME_KEY = "selected_time";
    private static final String TIMES_KEY = "times";
    private static final String TIMEZONE_KEY = "timezone";
    private static final String TIME_PADDING_KEY = "time_padding";
    /**
     * Minutes added to a slot's start to give its end. It feeds both the row text and the
     * RequestedTime.
     */
    private int timePadding;

    public static void create(FragmentManager manager) {
        create(manager, true);
    }

    public static void create(FragmentManager manager, boolean shouldValidateCart) {
        final ChooseTimeSelectorDialogFragment fragment = new ChooseTimeSelectorDialogFragment();
        // The flag goes to the base dialog class, which checks the cart when the dialog is
        // dismissed or updated.
        fragment.shouldValidateCartOnDismissOrUpdate(shouldValidateCart);
        fragment.show(manager, "OrderTimeSelectorFragment");
    }

    /**
     * Turning off auto-notify makes clear and addAll cause a single refresh. Choices are cleared
     * and OK is disabled because any checked row belonged to the previous day's list.
     */
    void updateAdapter(List<Time> checkedTimes) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll(checkedTimes);
        adapter.notifyDataSetChanged();
        timeListView.clearChoices();
        okButton.setEnabled(false);
    }

    void showTimesForPosition(Integer position) {
        // SparseArray.get returns null for a day index with no list, and in that case the adapter
        // is left unchanged.
        Optional.ofNullable(timesBasedOnPosition.get(position))
            .ifPresent(this::updateAdapter);
    }

    private void onCancelClick(View ignored) {
        getDialog().dismiss();
    }

    /**
     * Does nothing until a row is selected. For example, the ASAP row (timestamp -1) stores an
     * empty requested time, while any other row becomes its instant in the received timezone with
     * timePadding attached.
     */
    private void onOkClick(OrderManager sharedManager, View cancelButton, View clickedView) {
        if (selectedPosition != null) {
            final Time checkedTime = adapter.getItem(selectedPosition);

            Optional<RequestedTime> requestedTime;
            if(checkedTime.timestamp != ASAP) {
                RequestedTime requestedTimeData = new RequestedTime(
                        Instant.ofEpochMilli(checkedTime.timestamp).atZone(ZoneId.of(timezone)),
                        timePadding
                );
                requestedTime = Optional.of(requestedTimeData);
            } else {
                requestedTime = Optional.empty();
            }

            sharedManager.setRequestedTime(requestedTime);
            dismissOrUpdate(okButton, cancelButton);
            okButtonProgress.setProgress(true);
        }
    }

    void restoreTimes(ChooseTimeSelectorDialogFragment.TimeParcelable times) {
        // Replaces the whole day map with the restored one rather than merging into it.
        this.timesBasedOnPosition = times.timesBasedOnPosition;
    }

    void restoreSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Needs the list view to exist already, which is why onCreateDialog restores state only
        // after it looks up the views.
        timeListView.setSelection(selectedPosition);
    }

    void restoreTimezone(String restoredTimezone) {
        this.timezone = restoredTimezone;
    }

    /* DISCUSSION Clean this up if you can! */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Activity is fetched here and later becomes the context of the AlertDialog builder.
        final FragmentActivity activity = getActivity();

        // Prepare for layout inflation.
        final ContextThemeWrapper themedContext = new ContextThemeWrapper(requireContext(), ca.lorsazo.customer.uikit.R.style.Theme_CustomerApp);
        // Cloning the inflater onto the themed context makes every inflated view use the app
        // theme.
        final LayoutInflater inflater = LayoutInflater.from(themedContext).cloneInContext(themedContext);

        @SuppressLint("InflateParams")
        View root = inflater.inflate(R.layout.fragment_order_time_selector, null);

        title = root.findViewById(R.id.fots_title);
        calendar = root.findViewById(R.id.fots_calendar);
        timeListView = root.findViewById(R.id.fots_time_picker);
        progressBar = root.findViewById(R.id.fots_loading);
        adapter = new ArrayAdapter<>(getContext(), R.layout.view_simple_list_item_single_choice);
        // The tapped row index becomes the selection and OK is enabled. onOkClick reads the same
        // index back from the adapter.
        timeListView.setOnItemClickListener((adapterView, view, i, l) -> {
            this.selectedPosition = i;
            setOkButtonState(true);
        });
        timeListView.setAdapter(adapter);
        calendar.setOnSelectedListener(this::showTimesForPosition);

        OrderManager sharedManager = OrderManager.getSharedManager();

        View cancel = root.findViewById(R.id.fots_cancel_button);
        cancel.setOnClickListener(this::onCancelClick);

        okButtonProgress = root.findViewById(R.id.fots_ok_button_progress);
        okButton = root.findViewById(R.id.fots_ok_button);
        okButton.setOnClickListener(view -> onOkClick(sharedManager, cancel, view));

        // A fresh fragment has no selection, so OK starts disabled with its progress indicator
        // showing.
        if (selectedPosition == null) {
            setOkButtonState(false);
        }

        if (savedInstanceState != null) {
            Optional.ofNullable((TimeParcelable) savedInstanceState.getParcelable(TIMES_KEY)).ifPresent(this::restoreTimes);
            if (savedInstanceState.containsKey(SELECTED_TIME_KEY)) {
                restoreSelectedPosition(savedInstanceState.getInt(SELECTED_TIME_KEY));
            }
            Optional.ofNullable(savedInstanceState.getString(TIMEZONE_KEY)).ifPresent(this::restoreTimezone);
            // When the key is missing, getInt returns 0. That happens because padding is saved
            // only once a timezone has arrived.
            timePadding = savedInstanceState.getInt(TIME_PADDING_KEY);
        }

        title.setText(sharedManager.getOrderType() == OrderType.DELIVERY
                ? R.string.fots_select_delivery_time
                : R.string.fots_select_pickup_time);

        // The cart's restaurant comes first, then the one from the parent chain. If both are
        // empty, loadTimes falls back to the coordinate-based request.
        restaurant = Optional.ofNullable(sharedManager.getCart())
                .map(cart -> cart.getRestaurant(sharedManager))
                .orElseGet(this::findRestaurantFromParent);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(root);
        return builder.create();
    }

    /* Falls back to the restaurant shown by the grandparent restaurant details screen, if any. */
    Optional<Restaurant> findRestaurantFromParent() {
        // The result is empty when there is no parent, no grandparent, or a grandparent of another
        // type. The grandparent is only type-checked, never read from.
        return Optional.ofNullable(getParentFragment())
                .flatMap(fragment -> Optional.ofNullable(fragment.getParentFragment()))
                .flatMap(fragment -> Optional.of(fragment)
                        .filter(parent -> parent instanceof RestaurantDetailsFragment)
                        // the details screen's restaurant as the order manager holds it (its arguments carry the
                        // older summary model, which no bridge turns into the Java one)
                        .flatMap(parent -> OrderManager.getSharedManager().getRestaurant()));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();

        final Lazy<Analytics> analytics = KoinJavaComponent.inject(Analytics.class);
        // The analytics screen is recorded only while the fragment is attached to an activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> analytics.getValue().setScreen(Screen.TIME_SELECTOR));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The day map is always saved, even when empty. Timezone and padding are saved together,
        // and only after times have been received.
        outState.putParcelable(TIMES_KEY, new TimeParcelable(timesBasedOnPosition));
        if(timezone != null) {
            outState.putString(TIMEZONE_KEY, timezone);
            outState.putInt(TIME_PADDING_KEY, timePadding);
        }
        if(selectedPosition != null) {
            outState.putInt(SELECTED_TIME_KEY, selectedPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // After recreation, this refills the list from the restored map for whichever day the
        // calendar still has selected.
        calendar.getSelectedPosition()
            .map(this::timesForPosition)
            .ifPresent(this::setTimesInAdapter);
    }

    List<Time> timesForPosition(Integer position) {
        return timesBasedOnPosition.get(position);
    }

    /**
     * Unlike updateAdapter, this keeps the list's checked row and the OK button state.
     */
    void setTimesInAdapter(List<Time> checkedTimes) {
        adapter.clear();
        adapter.addAll(checkedTimes);
    }

    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        final Set<SubBuilder<?>> subControllers = super.setupSubscriptions();

        // On start the progress bar is shown, and each Times emission goes to onTimesReceived.
        // loadTimes is registered as the hook for when no observable is held yet.
        timesSubBuilder = new SubBuilder<Times>(this, Times.class)
                .setOnStart(this::showProgress)
                .setOnNext(this::onTimesReceived)
                .setOnObservableEmpty(this::loadTimes);
        subControllers.add(timesSubBuilder);

        return subControllers;
    }

    void loadTimes() {
        // The fetch is skipped when times were restored or already loaded, so rotating the screen
        // does not request them again.
        if(timesBasedOnPosition.size() == 0) {
            sharedManager = OrderManager.getSharedManager();

            // Both coordinates come from the customer's address. Without an address,
            // IllegalStateException is thrown and no request is made.
            Double restaurantLatitude = sharedManager.getCustomerAddress().map(ChooseTimeSelectorDialogFragment::latitudeOf).orElseThrow(ChooseTimeSelectorDialogFragment::missingLatitudeException);
            Double restaurantLongitude = sharedManager.getCustomerAddress().map(ChooseTimeSelectorDialogFragment::longitudeOf).orElseThrow(ChooseTimeSelectorDialogFragment::missingLongitudeException);

            TimeParameters params = new TimeParameters(
                    sharedManager.getOrderType(),
                    restaurantLatitude,
                    restaurantLongitude
            );

            Optional<String> id = restaurant.map(Restaurant::getId);

            // With a known restaurant, times are requested for that restaurant id. Otherwise only
            // the order type and coordinates are sent.
            if(id.isPresent()) {
                timesSubBuilder.setCachedObservableAndSubscribe(SkipApi.Companion.getApi().getAdvancedTimesByRestaurant(id.get(), params));
            } else {
                timesSubBuilder.setCachedObservableAndSubscribe(SkipApi.Companion.getApi().getAdvancedTimesByLatLong(params));
            }
        }
    }

    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /* Compares the requested timestamp with the timestamp of a listed time. */
    private static Boolean isSameTimestamp(Time time, Long timestamp) {
        // The long field is boxed and compared by value, so equal millisecond values match.
        return timestamp.equals(time.timestamp);
    }

    void onTimesReceived(Times times) {
        // Timezone and padding are kept for onOkClick and onSaveInstanceState.
        timezone = times.getTimezone();
        timePadding = times.getPaddingMinutes();

        ZoneId zoneId = ZoneId.of(times.getTimezone());

        // No times at all: a warning names the order type in lowercase when the restaurant is open
        // or unknown, and shows the pickup-unavailable text otherwise. The manager's
        // forceUpdateObservable then emits and the dialog closes.
        if(times.getTimes().isEmpty()) {
            boolean isDelivery = this.restaurant
                .map(restaurant -> restaurant.isOpen())
                .orElse(true);

            if (isDelivery) {
                AlertDialogFragment.create(getFragmentManager(), getResources().getString(R.string.fots_warning), String.format(getResources().getString(R.string.fots_warn_message), sharedManager.getOrderType().toString().toLowerCase()));
            } else {
                AlertDialogFragment.create(getFragmentManager(), getResources().getString(R.string.fots_warning), getResources().getString(R.string.ca_pickup_unavailable_message));
            }

            sharedManager.forceUpdateObservable.onNext(null);
            this.getDialog().dismiss();
        } else {
            List<CharSequence> days = new ArrayList<>();
            List<CharSequence> weekDays = new ArrayList<>();

            // The time the customer requested earlier, in epoch milliseconds. It preselects the
            // matching row and its day.
            final Optional<Long> currentTime = OrderManager.getSharedManager().getRequestedTime()
                .map(requestedTime -> requestedTime.getRequestedTime())
                .map(ZonedDateTime::toInstant)
                .map(Instant::toEpochMilli);

            // Index of the day holding the preselected row. It defaults to the first day.
            int selectedDay = 0;

            // TreeMap orders days by their key timestamp, so day indexes, calendar buttons and map
            // keys all follow chronological order.
            final TreeMap<Long, List<Long>> sortedTimes = new TreeMap<>(times.getTimes());
            // Today's weekday in the received timezone. Days are matched against it by weekday
            // only.
            DayOfWeek currentDay = ZonedDateTime.now(zoneId).getDayOfWeek();

            for (Map.Entry<Long, List<Long>> entry : sortedTimes.entrySet()) {
                ZonedDateTime day = ZonedDateTime.ofInstant(Instant.ofEpochMilli(entry.getKey()), zoneId);

                List<Time> dayTimes = new ArrayList<>();
                // Index of the next time in this day's list, shifted by one when ASAP comes first
                int position = 0;

                if (day.getDayOfWeek() == currentDay) {
                    // ASAP is offered only when the restaurant is open or unknown. It becomes the
                    // selection when no time was requested before.
                    if (this.restaurant.map(restaurant -> restaurant.isOpen()).orElse(true)) {
                        dayTimes.add(new Time(ASAP, getResources().getString(R.string.fots_asap)));
                        if (!currentTime.isPresent()) {
                            this.selectedPosition = 0;
                        }
                        position = 1;
                    }
                }

                // Each value is a slot start in epoch milliseconds. With padding 15, a 12:00 slot
                // reads as the formatted 12:00, a dash and the formatted 12:15, all lowercased.
                for (Long timeToken : entry.getValue()) {
                    ZonedDateTime time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeToken), zoneId);

                    Time timeObject = new Time(
                            time.toInstant().toEpochMilli(),
                            (dateFormatter.getValue().formatShortTime(time) + " - " + dateFormatter.getValue().formatShortTime(time.plusMinutes(times.getPaddingMinutes()))).toLowerCase()
                    );

                    boolean timeChecked = currentTime
                        .map(timestamp -> isSameTimestamp(timeObject, timestamp))
                        .orElse(false);
                    // A match with the earlier request selects this row and this day. days.size()
                    // is still this day's index because the day has not been added yet.
                    if (timeChecked) {
                        selectedPosition = position;
                        selectedDay = days.size();
                    }

                    position++;
                    dayTimes.add(timeObject);
                }

                // Keys run 0, 1, 2 and so on in the same order as the buttons added just below.
                timesBasedOnPosition.put(days.size(), dayTimes);

                days.add(resources.getValue().toShortWeekString(day));
                weekDays.add(day.format(DATE_FORMATTER));
            }

            calendar.setButtons(days, weekDays, 0);

            if(!days.isEmpty()) {
                // The preselected day is shown, and its preselected row is checked with OK
                // enabled. Otherwise the first day shows with nothing chosen.
                calendar.setSelectedButton(selectedDay);

                adapter.clear();
                adapter.addAll(timesBasedOnPosition.get(selectedDay));

                if (selectedPosition != null) {
                    timeListView.setItemChecked(selectedPosition, true);
                    setOkButtonState(true);
                }
            }

            // Only the non-empty branch hides the spinner, because the empty branch closes the
            // dialog instead.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used by loadTimes on the customer address. The address's coordinate field is read directly.
     */
    private static Double latitudeOf(UserAddress userAddress) {
        //noinspection ConstantConditions
        return userAddress
            .getLatLng()
            .latitude;
    }

    private static IllegalStateException missingLatitudeException() {
        // The latitude and longitude lookups throw the same message, since both fail only when the
        // address is absent.
        return new IllegalStateException("No customer address");
    }

    private static Double longitudeOf(UserAddress userAddress) {
        //noinspection ConstantConditions
        return userAddress
            .getLatLng()
            .longitude;
    }

    private static IllegalStateException missingLongitudeException() {
        return new IllegalStateException("No customer address");
    }

    /**
     * OK and its progress indicator are always opposite: enabled hides the progress, disabled
     * shows it.
     */
    private void setOkButtonState(boolean enabled) {
        okButton.setEnabled(enabled);
        okButtonProgress.setProgress(!enabled);
    }

    /**
     * Wraps the day map so that it can be stored in a Bundle. Entries are written as a count
     * followed by key and list pairs.
     */
    public static class TimeParcelable implements Parcelable {
        SparseArray<List<Time>> timesBasedOnPosition;
        public TimeParcelable(SparseArray<List<Time>> timesBasedOnPosition) {
            this.timesBasedOnPosition = timesBasedOnPosition;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(timesBasedOnPosition.size());
            for(int i = 0; i < timesBasedOnPosition.size(); i++) {
                dest.writeInt(timesBasedOnPosition.keyAt(i));
                // writeList stores each Time as a Parcelable, so reading it back needs Time's
                // class loader.
                dest.writeList(timesBasedOnPosition.valueAt(i));
            }
        }

        public static final Parcelable.Creator<TimeParcelable> CREATOR = new Parcelable.Creator<TimeParcelable>() {
            public TimeParcelable createFromParcel(Parcel in) {
                return new TimeParcelable(in);
            }

            public TimeParcelable[] newArray(int size) {
                return new TimeParcelable[size];
            }
        };

        /**
         * Reads the count and then each key with its list, in the order writeToParcel wrote them,
         * rebuilding the SparseArray at its saved size.
         */
        public TimeParcelable(Parcel in) {
            int size = in.readInt();
            timesBasedOnPosition = new SparseArray<>(size);
            for(int i = 0; i < size; i++) {
                Integer key = in.readInt();
                List<Time> times = new ArrayList<>();
                in.readList(times, Time.class.getClassLoader());

                timesBasedOnPosition.put(key, times);
            }
        }
    }
}
