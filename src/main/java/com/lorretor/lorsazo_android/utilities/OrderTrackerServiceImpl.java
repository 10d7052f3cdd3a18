/*
 * Tracks one order live over a Pusher connection and passes its events to callers as Rx streams.
 * The constructor fixes the order's private channel name and an authorizer that asks SkipApi to
 * sign each subscription. connect() starts the link, and on every CONNECTED state the channel is
 * subscribed again. ChannelEventListener parses each event's JSON with the shared Gson and emits
 * the result on the subject for that event name. onError and onConnected report link state, and
 * disconnect() ends a session without raising an error.
 */
package com.lorretor.lorsazo_android.utilities;

import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.logging.logs.Timber;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorretor.lorsazo_android.api.VolleySkipError;
import com.lorretor.lorsazo_android.model.ordertracker.Courier;
import com.lorretor.lorsazo_android.model.ordertracker.events.CourierHeldCustomer;
import com.lorretor.lorsazo_android.model.ordertracker.events.CourierHeldRestaurant;
import com.lorretor.lorsazo_android.model.ordertracker.events.CourierJobsChanged;
import com.lorretor.lorsazo_android.model.ordertracker.events.JobStatusChange;
import com.lorretor.lorsazo_android.model.ordertracker.events.LateOrderConfirmation;
import com.lorretor.lorsazo_android.model.ordertracker.events.LocationUpdate;
import com.lorretor.lorsazo_android.model.ordertracker.events.OrderAssigned;
import com.lorretor.lorsazo_android.model.ordertracker.events.OrderEstimatedTimeUpdate;
import com.lorretor.lorsazo_android.model.ordertracker.events.OrderStatusChange;
import com.lorretor.lorsazo_android.model.ordertracker.events.OrderUnassigned;
import com.lorretor.lorsazo_android.network.OrderTrackerService;
import com.pusher.client.AuthorizationFailureException;
import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.subjects.PublishSubject;

public class OrderTrackerServiceImpl implements ConnectionEventListener, OrderTrackerService {
    /**
     * Called by the authorizer when SkipApi rejects the request with the version-mismatch error
     * type; the constructor wires it to emit an OrderTrackerVersionMismatchException on onError.
     */
    public interface OrderTrackerVersionMismatchListener {
        void onMismatch();
    }

    /**
     * Gives the Pusher client the signature for a private channel by asking SkipApi for it, scoped
     * to one order number.
     */
    public static class SkipApiAuthorizer implements Authorizer {
        private final long orderNumber;
        private final OrderTrackerVersionMismatchListener listener;

        public SkipApiAuthorizer(long orderNumber, OrderTrackerVersionMismatchListener listener) {
            this.orderNumber = orderNumber;
            this.listener = listener;
        }

        @Override
        public String authorize(String channelName, String socketId) throws AuthorizationFailureException {
            try {
                return SkipApi.Companion.getApi().authorizerPusher(orderNumber, channelName, socketId);
            } catch (InterruptedException | ExecutionException | VolleyError e) {
                // Only a VolleySkipError of type ORDER_TRACKER_VERSION_MISMATCH notifies the
                // listener, and it does so before the throw, so onError gets the mismatch even
                // though the subscription then fails.
                if (e instanceof VolleySkipError &&
                        ((VolleySkipError) e).type == VolleySkipError.ErrorType.ORDER_TRACKER_VERSION_MISMATCH) {
                    listener.onMismatch();
                }
                throw new AuthorizationFailureException(e);
            }
        }

    }

    /**
     * Forwards events from the subscribed channel to the owning service's subjects; it holds that
     * service so it can reach the private subject fields.
     */
    public static class ChannelEventListener implements PrivateChannelEventListener {
        private final OrderTrackerServiceImpl orderTrackerService;

        public ChannelEventListener(OrderTrackerServiceImpl orderTrackerService) {
            this.orderTrackerService = orderTrackerService;

        }

        @Override
        public void onAuthenticationFailure(String message, Exception e) {
            // Authentication failures are only logged and nothing goes to onError here, so a
            // version mismatch reaches callers only through the authorizer's listener.
            Timber.e(e, message);
        }

        @Override
        public void onSubscriptionSucceeded(String channelName) {
            Timber.i("Sub success");
        }

        @Override
        public void onEvent(final PusherEvent event) {
            this.onEvent(event.getEventName(), event.getData());
        }

        private void onEvent(String eventName, String data) {
            // Each case must match a name passed to subscribePrivate in onConnectionStateChange; a
            // name with no case is only logged. If a payload cannot be parsed, fromJson throws out
            // of this method before the log line.
            switch (eventName) {
                case "order_courier_held_customer":
                    orderTrackerService.courierHeldCustomer.onNext(GSON.fromJson(data, CourierHeldCustomer.class));
                    break;
                case "order_courier_held_restaurant":
                    orderTrackerService.courierHeldRestaurant.onNext(GSON.fromJson(data, CourierHeldRestaurant.class));
                    break;
                case "order_late_confirmation":
                    orderTrackerService.lateOrderConfirmation.onNext(GSON.fromJson(data, LateOrderConfirmation.class));
                    break;
                case "order_courier_jobs_changed":
                    orderTrackerService.courierJobsChanged.onNext(GSON.fromJson(data, CourierJobsChanged.class));
                    break;
                case "order_job_status_change":
                    orderTrackerService.jobStatusChange.onNext(GSON.fromJson(data, JobStatusChange.class));
                    break;
                case "location_update":
                    orderTrackerService.locationUpdate.onNext(GSON.fromJson(data, LocationUpdate.class));
                    break;
                case "order_assigned":
                    orderTrackerService.orderAssigned.onNext(GSON.fromJson(data, OrderAssigned.class));
                    break;
                case "order_estimated_time_update":
                    orderTrackerService.orderEstimatedTimeUpdate.onNext(GSON.fromJson(data, OrderEstimatedTimeUpdate.class));
                    break;
                case "order_status_change":
                    orderTrackerService.orderStatusChange.onNext(GSON.fromJson(data, OrderStatusChange.class));
                    break;
                case "order_unassigned":
                    orderTrackerService.orderUnassigned.onNext(GSON.fromJson(data, OrderUnassigned.class));
                    break;
            }
            // Logs every event, matched or not, together with its full raw payload.
            Timber.i("event name: %s data: %s", eventName, data);
        }
    }

    public static class OrderTrackerVersionMismatchException extends RuntimeException {
    }

    /**
     * One shared Gson for all channel payloads. The four event types registered here are read from
     * a bare JSON number, not an object. The two enum adapters turn unknown names into null rather
     * than failing the event. Any other event class falls back to Gson's reflective field mapping.
     */
    private static final Gson GSON = new GsonBuilder()
        .registerTypeAdapter(CourierHeldCustomer.class, new CourierHeldCustomerTypeAdapter())
        .registerTypeAdapter(CourierHeldRestaurant.class, new CourierHeldRestaurantTypeAdapter())
        .registerTypeAdapter(LateOrderConfirmation.class, new LateOrderConfirmationTypeAdapter())
        .registerTypeAdapter(OrderUnassigned.class, new OrderUnassignedTypeAdapter())
        .registerTypeAdapter(Courier.Job.JobType.class, new JobTypeTypeAdapter())
        .registerTypeAdapter(Courier.Job.Status.class, new JobStatusTypeAdapter())
            .create();
    private final Pusher pusher;
    /**
     * Fixed at construction from the order number and reused on every reconnect.
     */
    private final String channelName;

    /**
     * Emits an OrderTrackerVersionMismatchException when authorization reports a version mismatch.
     * It emits null when the link reaches DISCONNECTED from any state but DISCONNECTING.
     */
    public final PublishSubject onError = PublishSubject.create();
    /**
     * Emits null each time the link reaches CONNECTED, reconnects included.
     */
    public final PublishSubject onConnected = PublishSubject.create();
    /**
     * One subject per channel event. A PublishSubject only delivers items that arrive after a
     * subscriber attaches, so callers must subscribe before connect() or they miss earlier events.
     */
    private final PublishSubject courierHeldCustomer = PublishSubject.create();
    private final PublishSubject courierHeldRestaurant = PublishSubject.create();
    private final PublishSubject lateOrderConfirmation = PublishSubject.create();
    private final PublishSubject courierJobsChanged = PublishSubject.create();
    private final PublishSubject jobStatusChange = PublishSubject.create();
    private final PublishSubject locationUpdate = PublishSubject.create();
    private final PublishSubject orderAssigned = PublishSubject.create();
    private final PublishSubject orderEstimatedTimeUpdate = PublishSubject.create();
    private final PublishSubject orderStatusChange = PublishSubject.create();
    private final PublishSubject orderUnassigned = PublishSubject.create();

    /**
     * Builds the client but does not connect, so connect() must follow. The authorizer is bound to
     * the same order number as the channel, so one instance tracks just one order, over TLS.
     */
    public OrderTrackerServiceImpl(long orderNumber) {
        channelName = getChannelName(orderNumber);
        PusherOptions options = new PusherOptions();
        options.setAuthorizer(new SkipApiAuthorizer(orderNumber, () -> {
            onError.onNext(new OrderTrackerVersionMismatchException());
        }));
        options.setUseTLS(true);
        pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
    }

    private String getChannelName(long orderNumber) {
        // Example: order 12345 gives "private-order-tracker-12345". The "private-" prefix makes
        // the Pusher client send the subscription through the authorizer.
        return "private-order-tracker-" + orderNumber;
    }

    public void connect() {
        // Registers this object only for the CONNECTED and DISCONNECTED states, so other states
        // never reach onConnectionStateChange.
        pusher.connect(this, ConnectionState.CONNECTED, ConnectionState.DISCONNECTED);
    }

    /**
     * Getters hand out the live subjects, so a caller holding one can also emit into it.
     */
    public PublishSubject getCourierHeldCustomer() {
        return courierHeldCustomer;
    }

    @Override
    public PublishSubject getCourierHeldRestaurant() {
        return courierHeldRestaurant;
    }

    @Override
    public PublishSubject getLateOrderConfirmation() {
        return lateOrderConfirmation;
    }

    public PublishSubject<CourierJobsChanged> getCourierJobsChanged() {
        return courierJobsChanged;
    }

    public PublishSubject<JobStatusChange> getJobStatusChange() {
        return jobStatusChange;
    }

    public PublishSubject<OrderAssigned> getOrderAssigned() {
        return orderAssigned;
    }

    public PublishSubject<OrderEstimatedTimeUpdate> getOrderEstimatedTimeUpdate() {
        return orderEstimatedTimeUpdate;
    }

    public PublishSubject<OrderStatusChange> getOrderStatusChange() {
        return orderStatusChange;
    }

    public PublishSubject<OrderUnassigned> getOrderUnassigned() {
        return orderUnassigned;
    }

    /** A requested disconnect: it passes through DISCONNECTING, so onError does not fire. */
    public void disconnect() {
        pusher.disconnect();
    }

    public static class CourierHeldCustomerTypeAdapter extends TypeAdapter<CourierHeldCustomer> {
        @Override
        public void write(JsonWriter out, CourierHeldCustomer value) throws IOException {
            // Writing is not really supported; every value is written as JSON null.
            out.nullValue();
        }

        @Override
        public CourierHeldCustomer read(JsonReader in) throws IOException {
            // Expects the payload to be a bare integer. For example, 42 yields a
            // CourierHeldCustomer built from 42, while a JSON object makes nextInt throw.
            int time = in.nextInt();
            return new CourierHeldCustomer(time);
        }
    }

    public static class CourierHeldRestaurantTypeAdapter extends TypeAdapter<CourierHeldRestaurant> {
        @Override
        public void write(JsonWriter out, CourierHeldRestaurant value) throws IOException {
            out.nullValue();
        }

        @Override
        public CourierHeldRestaurant read(JsonReader in) throws IOException {
            // Same bare-integer payload as the customer hold event.
            int time = in.nextInt();
            return new CourierHeldRestaurant(time);
        }
    }

    public static class JobStatusTypeAdapter extends TypeAdapter<Courier.Job.Status> {
        @Override
        public void write(JsonWriter out, Courier.Job.Status value) throws IOException {
            // Writes the constant's name, the same form that read parses back.
            out.value(value.name());
        }

        @Override
        public Courier.Job.Status read(JsonReader in) throws IOException {
            // A JSON null is consumed explicitly, so the reader moves past it and the field is
            // read as null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // valueOf needs an exact, case-sensitive match. A name not declared in
                // Courier.Job.Status is logged and read as null, and the rest of the event still
                // parses.
                Courier.Job.Status value =  Courier.Job.Status.valueOf(in.nextString());
                return value;
            } catch (Exception e) {
                Timber.e(e, "Could not map courier job status");
                return null;
            }
        }
    }

    public static class JobTypeTypeAdapter extends TypeAdapter<Courier.Job.JobType> {
        @Override
        public void write(JsonWriter out, Courier.Job.JobType value) throws IOException {
            out.value(value.name());
        }

        @Override
        public Courier.Job.JobType read(JsonReader in) throws IOException {
            try {
                // A name valueOf cannot match, or a token nextString cannot read, is logged and
                // returned as null.
                Courier.Job.JobType value =  Courier.Job.JobType.valueOf(in.nextString());
                return value;
            } catch (Exception e) {
                Timber.e(e, "Could not map courier job type");
                return null;
            }
        }
    }

    public static class LateOrderConfirmationTypeAdapter extends TypeAdapter<LateOrderConfirmation> {
        @Override
        public void write(JsonWriter out, LateOrderConfirmation value) throws IOException {
            out.nullValue();
        }

        @Override
        public LateOrderConfirmation read(JsonReader in) throws IOException {
            // Late confirmation also arrives as a single integer.
            int time = in.nextInt();
            return new LateOrderConfirmation(time);
        }
    }

    public static class OrderUnassignedTypeAdapter extends TypeAdapter<OrderUnassigned> {
        @Override
        public void write(JsonWriter out, OrderUnassigned value) throws IOException {
            out.nullValue();
        }

        @Override
        public OrderUnassigned read(JsonReader in) throws IOException {
            // Unassignment also arrives as a single integer.
            int time = in.nextInt();
            return new OrderUnassigned(time);
        }
    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        switch (change.getCurrentState()) {
            case CONNECTED:
                // onConnected fires before the channel subscription is made, so its subscribers
                // run while events are not yet flowing.
                onConnected.onNext(null);
                // Dropping any earlier subscription to this name first means a reconnect
                // subscribes again cleanly rather than asking for the same channel twice.
                pusher.unsubscribe(channelName);
                pusher.subscribePrivate(channelName, new ChannelEventListener(this),
                        "order_courier_held_customer",
                        "order_courier_held_restaurant",
                        "order_late_confirmation",
                        "order_courier_jobs_changed",
                        "order_job_status_change",
                        "location_update",
                        "order_assigned",
                        "order_estimated_time_update",
                        "order_status_change",
                        "order_unassigned");
                break;
            case DISCONNECTED:
                // Only a drop that did not pass through DISCONNECTING, such as from CONNECTED or
                // CONNECTING, reaches onError.
                if (change.getPreviousState() != ConnectionState.DISCONNECTING) {
                    this.onError.onNext(null);
                }
                break;
        }
        // Logs each delivered state change, after the handling above.
        Timber.i("Connection state changed to %s", change.getCurrentState().name());
    }

    @Override
    public void onError(String message, String code, Exception e) {
        // Connection errors are only logged, and only when both a code and an exception are
        // present. Nothing is emitted on onError from here.
        if (null != code && e != null) {
            Timber.e(e, message);
        }
    }
}
