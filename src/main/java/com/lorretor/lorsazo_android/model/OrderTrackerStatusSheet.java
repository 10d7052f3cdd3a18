/*
 * Tracks one order's progress by keeping a changing set of order, restaurant and courier facts and
 * turning them into a single State plus an immutable StatusState snapshot. Facts arrive three
 * ways: a constructor, a full refresh through updateWithOrderTrackerData, and the live event
 * streams of OrderTrackerServiceImpl wired up in setupSubscriptions. Each way writes its fields
 * and then calls calculateState, which runs the setState decision tree and pushes a new
 * StatusState to publishSubject. The refresh and every stream handler change fields under one
 * shared lock. Until a full refresh or the test constructor marks the sheet loaded, the state
 * stays NONE, and each setupSubscriptions call should be matched by destroySubscriptions.
 */
package com.lorretor.lorsazo_android.model;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.api.response.OrderBasic;
import ca.lorsazo.customer.shim.order.OrderType;
import com.lorretor.lorsazo_android.model.ordertracker.Courier;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;
import com.lorretor.lorsazo_android.utilities.CourierUtilities;
import com.lorretor.lorsazo_android.utilities.DateTimeUtilities;
import com.lorretor.lorsazo_android.utilities.OrderTrackerServiceImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class OrderTrackerStatusSheet {

    /**
     * Source of every event stream subscribed to in setupSubscriptions.
     */
    private final OrderTrackerServiceImpl orderTrackerService;

    /**
     * Being a BehaviorSubject, it hands a new subscriber the most recent StatusState at once and
     * then every later one, so a screen that subscribes late still sees the current picture.
     */
    public final BehaviorSubject<StatusState> publishSubject = BehaviorSubject.create();
    /**
     * Holds every stream subscription made by setupSubscriptions so that destroySubscriptions can
     * drop them all at once.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Guards the fields against the full refresh and the stream handlers running at the same time;
     * each of them changes fields and recalculates state while holding it.
     */
    private final Object lock = new Object();

    private boolean isDelco = false;
    private boolean isASAP = false;
    /**
     * Stays false after the basic constructors, which makes setState return NONE, and becomes true
     * only after a full refresh or in the test constructor.
     */
    private boolean isFullyLoaded = false;

    private final int orderNumber;
    private String restaurantName;
    private Optional<String> customerAddress = Optional.empty();
    private Optional<String> restaurantAddress = Optional.empty();
    private Optional<String> restaurantFullAddress = Optional.empty();
    /**
     * Boxed but never assigned null: it starts false and is later set only from the refresh data.
     */
    private Boolean isOpenNow = false;
    private Optional<Long> restaurantJoinedDate = Optional.empty();

    private Order.Status orderStatus;
    private Optional<String> foodHandler = Optional.empty();

    private boolean isHeldRestaurant;
    private boolean isHeldCustomer;

    private Optional<String> courierName = Optional.empty();
    private Optional<Long> courierJoinDate = Optional.empty();
    private Optional<Integer> numberOfOrdersDelivered = Optional.empty();

    /**
     * Null means no job list is known, while a non-null empty list for an accepted delco order
     * counts as completed in setState, so the two must not be swapped.
     */
    @Nullable
    private List<Courier.Job> jobs;

    private boolean isArrivingSoon;

    /**
     * Epoch-millisecond window (earliest, latest) built from an estimate minus and plus the
     * padding minutes; refreshed data centres it on the estimated time, and a status change for a
     * pickup order centres it on the accepted time.
     */
    private Optional<Pair<Long, Long>> advancedEstimatedDeliveryRange = Optional.empty();
    private Optional<Long> acceptedTime = Optional.empty();
    /**
     * Only the status-change stream sets acceptedTime, while acceptedAt comes both from that
     * stream and from the full refresh.
     */
    private Optional<Long> acceptedAt = Optional.empty();

    private Optional<Long> collectArrivedTime = Optional.empty();
    private Optional<Long> collectCompletedTime = Optional.empty();
    private Optional<Long> collectEstimatedTime = Optional.empty();

    private Optional<OrderTrackerData.EstimatedTimePadding> estimatedTimePadding = Optional.empty();
    private long createdTime;

    /**
     * Only whether a value is present matters: setState shows a non-delco accepted order as on its
     * way once a value exists.
     */
    private Optional<Long> nonDelcoDeliveryStartedDrivingTime = Optional.empty();

    private boolean isConfirmationLate;
    /**
     * Starts as the device default zone and becomes the restaurant's zone after a refresh;
     * calculateIsArrivingSoon measures minutes in it.
     */
    private ZoneId zoneId;
    private OrderType orderType;
    private boolean disableSelfCancellation = false;
    private State state;

    /**
     * Lightweight constructor: orderType stays null and isFullyLoaded stays false, so the first
     * state emitted, and every one until updateWithOrderTrackerData runs, is NONE.
     */
    public OrderTrackerStatusSheet(OrderTrackerServiceImpl orderTrackerService,
                                   int orderNumber,
                                   String restaurantName,
                                   Order.Status orderStatus,
                                   boolean isHeldRestaurant,
                                   boolean isHeldCustomer,
                                   @Nullable List<Courier.Job> jobs,
                                   boolean isArrivingSoon,
                                   long orderCreatedTime,
                                   boolean isConfirmationLate) {

        this.orderTrackerService = orderTrackerService;

        this.orderNumber = orderNumber;
        this.restaurantName = restaurantName;
        this.orderStatus = orderStatus;

        this.isHeldRestaurant = isHeldRestaurant;
        this.isHeldCustomer = isHeldCustomer;

        this.jobs = jobs;

        this.isArrivingSoon = isArrivingSoon;

        this.createdTime = orderCreatedTime;
        this.isConfirmationLate = isConfirmationLate;

        this.zoneId = DateTimeUtilities.getDefaultZoneId();
        // Emits an initial StatusState right away, so subscribers to publishSubject get a value
        // even before any data loads.
        calculateState();
    }

    /**
     * Builds a sheet that is already fully loaded, so tests can drive setState directly without a
     * refresh or any stream events.
     */
    @VisibleForTesting
    public OrderTrackerStatusSheet(OrderTrackerServiceImpl orderTrackerService,
                                   OrderType orderType,
                                   boolean isDelco,
                                   boolean isASAP,
                                   int orderNumber,
                                   String restaurantName,
                                   ZoneId zoneId,
                                   Order.Status orderStatus,
                                   boolean isHeldRestaurant,
                                   boolean isHeldCustomer,
                                   @Nullable List<Courier.Job> jobs,
                                   boolean isArrivingSoon,
                                   String restaurantAddress,
                                   String city,
                                   long createdTime,
                                   boolean isConfirmationLate,
                                   Optional<Long> nonDelcoDeliveryStartedDrivingTime) {

        this.orderTrackerService = orderTrackerService;

        this.orderType = orderType;
        this.isDelco = isDelco;
        this.isASAP = isASAP;

        this.orderNumber = orderNumber;
        this.restaurantName = restaurantName;
        this.zoneId = zoneId;

        this.orderStatus = orderStatus;

        this.isHeldRestaurant = isHeldRestaurant;
        this.isHeldCustomer = isHeldCustomer;

        this.jobs = jobs;

        this.isArrivingSoon = isArrivingSoon;

        // The given address string and city are shortened through shortAddress and stored as the
        // customer address.
        this.customerAddress = Optional.of(shortAddress(restaurantAddress, city));

        this.createdTime = createdTime;
        this.isConfirmationLate = isConfirmationLate;

        // Marks the sheet loaded so the first calculateState yields a real state instead of NONE.
        this.isFullyLoaded = true;

        this.nonDelcoDeliveryStartedDrivingTime = nonDelcoDeliveryStartedDrivingTime;

        calculateState();
    }

    /**
     * Starts from the basic list data with no courier jobs, no holds, no arriving-soon flag and no
     * late confirmation; the sheet shows NONE until a full refresh.
     */
    public OrderTrackerStatusSheet(OrderTrackerServiceImpl orderTrackerService, OrderBasic orderBasic) {
        this(orderTrackerService,
                orderBasic.getOrderNumber(),
                orderBasic.getRestaurantName(),
                orderBasic.getOrderStatus(),
                false, false,
                null,
                false,
                orderBasic.getCreatedTime(),
                false);
    }

    /**
     * Replaces nearly every field with a full server snapshot and recalculates. The restaurant,
     * order and estimated-time padding must be present because they are read without null checks,
     * while courier, delivery, the start-driving time and the self-cancellation flag may be
     * missing and then clear their fields or fall back to false. acceptedTime is not touched here.
     */
    public void updateWithOrderTrackerData(OrderTrackerData data) {
        synchronized (lock) {
            // The zone is set first because calculateIsArrivingSoon, two steps below, measures
            // minutes in this zone.
            zoneId = DateTimeUtilities.toZoneId(data.restaurant().timezone());
            jobs = data.courier() != null ? data.courier().jobs : null;
            // isArrivingSoon is recomputed only when a delivery summary exists; otherwise it keeps
            // its previous value.
            Optional.ofNullable(data.delivery()).map(OrderTrackerData.DeliverySummary::deliverEstimatedTime)
                    .ifPresent(this::calculateIsArrivingSoon);
            restaurantName = data.restaurant().shortName();
            isConfirmationLate = data.isLateConfirmation();
            foodHandler = Optional.ofNullable(data.order().foodHandler);
            restaurantAddress = Optional.of(data.restaurant().address().shortAddress());
            restaurantFullAddress = Optional.of(data.restaurant().address().address());
            restaurantJoinedDate = Optional.of(data.restaurant().joinedSkip());
            courierName = Optional.ofNullable(data.courier()).map(Courier::getName);
            courierJoinDate = Optional.ofNullable(data.courier()).map(courier -> courier.joinDate);
            numberOfOrdersDelivered = Optional.ofNullable(data.courier()).map(courier -> courier.totalDeliveries);
            estimatedTimePadding = Optional.of(data.estimatedTimePadding());

            // For example, an estimate of T with padding start 10 and end 5 gives the range (T -
            // 600000, T + 300000) in milliseconds.
            advancedEstimatedDeliveryRange = Optional.of(new Pair<>(
                    data.estimatedTime() - TimeUnit.MINUTES.toMillis(data.estimatedTimePadding().start()),
                    data.estimatedTime() + TimeUnit.MINUTES.toMillis(data.estimatedTimePadding().end())
            ));
            collectArrivedTime = Optional.ofNullable(data.delivery())
                    .map(OrderTrackerData.DeliverySummary::collectArrivedTime);
            collectCompletedTime = Optional.ofNullable(data.delivery())
                    .map(OrderTrackerData.DeliverySummary::collectCompletedTime);
            collectEstimatedTime = Optional.ofNullable(data.delivery())
                    .map(OrderTrackerData.DeliverySummary::collectEstimatedTime);
            orderStatus = data.order().orderStatus;
            isDelco = data.restaurant().delco();
            isASAP = data.order().isOrderAsap();
            orderType = data.order().type;
            createdTime = data.order().createdTime;
            isOpenNow = data.restaurant().isOpenNow();
            acceptedAt = Optional.ofNullable(data.order().acceptedAt);
            nonDelcoDeliveryStartedDrivingTime = Optional.ofNullable(data.nonDelcoDeliveryStartedDrivingTime());
            customerAddress = Optional.ofNullable(shortAddress(data.order().orderInformation.getStreetAddress1(), data.order().orderInformation.getCity()));
            // Set just before calculateState so this call, and every later one, gets past the NONE
            // guard in setState.
            isFullyLoaded = true;
            disableSelfCancellation = Optional.ofNullable(data.disableSelfCancellation()).orElse(false);

            calculateState();
        }
    }

    /**
     * Clearing unsubscribes every handler, and the composite can be filled again by a later
     * setupSubscriptions call.
     */
    public void destroySubscriptions() {
        compositeSubscription.clear();
    }

    /**
     * Subscribes to each live event stream of the tracker service. Every handler takes the lock,
     * changes fields and then calls calculateState, so one event yields exactly one StatusState.
     * Each call adds a new set of subscriptions, so calling it twice without destroySubscriptions
     * in between would run every handler twice per event.
     */
    public void setupSubscriptions() {

        compositeSubscription.add(orderTrackerService.getOrderStatusChange().subscribe(statusChange -> {
            synchronized (lock) {
                foodHandler = Optional.ofNullable(statusChange.getFoodHandler());
                // The event's status is mapped by enum name, so both enums must share constant
                // names; Enum.valueOf throws IllegalArgumentException for a name that Order.Status
                // lacks.
                orderStatus = Order.Status.valueOf(statusChange.getStatus().name());
                acceptedAt = Optional.ofNullable(statusChange.getAcceptedAt());
                acceptedTime = Optional.ofNullable(statusChange.getAcceptedTime());
                // For pickup orders the window is re-centred on the event's accepted time, but
                // only once padding is known from a full refresh; before that the range stays as
                // it was.
                if (orderType == OrderType.PICKUP) {
                    Optional.ofNullable(statusChange.getAcceptedTime()).ifPresent(
                            acceptedTime -> estimatedTimePadding.ifPresent(padding ->
                                    advancedEstimatedDeliveryRange = Optional.of(new Pair<>(
                                            acceptedTime - TimeUnit.MINUTES.toMillis(padding.start()),
                                            acceptedTime + TimeUnit.MINUTES.toMillis(padding.end())
                                    ))
                            )
                    );
                }
                calculateState();
            }

        }));

        // The assigned event is itself a Courier, so its jobs replace the list and its name, join
        // date and delivery count fill the courier fields.
        compositeSubscription.add(orderTrackerService.getOrderAssigned().subscribe(orderAssigned -> {
            synchronized (lock) {
                jobs = orderAssigned.jobs;

                courierName = Optional.of(orderAssigned).map(Courier::getName);
                courierJoinDate = Optional.of(orderAssigned).map(courier -> courier.joinDate);
                numberOfOrdersDelivered = Optional.of(orderAssigned).map(courier -> courier.totalDeliveries);

                calculateState();
            }

        }));

        // If the unassigned order is this one, all courier-related state is dropped, so setState
        // falls back to an unassigned state. If it is another order on the same courier, only that
        // order's jobs are filtered out, which can change whether the courier still has other jobs
        // before ours.
        compositeSubscription.add(orderTrackerService.getOrderUnassigned().subscribe(orderUnassigned -> {
            synchronized (lock) {
                if (orderUnassigned.getOrderNumber() == orderNumber) {
                    jobs = null;
                    isHeldRestaurant = false;
                    isHeldCustomer = false;
                    isArrivingSoon = false;

                    courierName = Optional.empty();
                    courierJoinDate = Optional.empty();
                    collectEstimatedTime = Optional.empty();
                    numberOfOrdersDelivered = Optional.empty();
                } else {
                    jobs = jobs != null ? Stream.of(jobs)
                            .filter(job -> job.orderNumber != orderUnassigned.getOrderNumber())
                            .collect(Collectors.toList()) : null;
                }

                calculateState();
            }

        }));

        // The courier's whole job list is replaced, which can move the order between the
        // other-jobs and direct states in setState.
        compositeSubscription.add(orderTrackerService.getCourierJobsChanged().subscribe(courierJobsChanged -> {
            synchronized (lock) {
                jobs = courierJobsChanged.jobs;
                calculateState();
            }

        }));

        compositeSubscription.add(orderTrackerService.getJobStatusChange().subscribe(jobStatusChange -> {
            synchronized (lock) {
                // The job list is replaced even when the event concerns another order, because the
                // courier's other jobs affect this order's state.
                jobs = jobStatusChange.getJobs();
                if (jobStatusChange.getOrderNumber() == orderNumber) {
                    // Only this order's collect job records timestamps: ARRIVED sets
                    // collectArrivedTime and COMPLETED sets collectCompletedTime; other job types
                    // and statuses only refresh the list.
                    if (jobStatusChange.getJobType() == Courier.Job.JobType.COLLECT) {
                        if (jobStatusChange.getJobStatus() == Courier.Job.Status.ARRIVED) {
                            collectArrivedTime = Optional.of(jobStatusChange.getUpdatedTime());
                        } else if (jobStatusChange.getJobStatus() == Courier.Job.Status.COMPLETED) {
                            collectCompletedTime = Optional.of(jobStatusChange.getUpdatedTime());
                        }
                    }
                }
                calculateState();
            }

        }));

        // The payload is ignored; any event sets the flag, and only an unassign event for this
        // order clears it.
        compositeSubscription.add(orderTrackerService.getCourierHeldRestaurant().subscribe(aBoolean -> {
            synchronized (lock) {
                isHeldRestaurant = true;
                calculateState();
            }

        }));

        // Any event marks confirmation late; while the order is still PENDING this makes setState
        // return PENDING_TAKING_LONGER.
        compositeSubscription.add(orderTrackerService.getLateOrderConfirmation().subscribe(aBoolean -> {
            synchronized (lock) {
                isConfirmationLate = true;
                calculateState();
            }

        }));

        compositeSubscription.add(orderTrackerService.getCourierHeldCustomer().subscribe(aBoolean -> {
            synchronized (lock) {
                isHeldCustomer = true;
                calculateState();
            }

        }));

        // Updates the collect estimate and recomputes isArrivingSoon from the new delivery
        // estimate before recalculating the state.
        compositeSubscription.add(orderTrackerService.getOrderEstimatedTimeUpdate().subscribe(orderEstimatedTimeUpdate -> {
            synchronized (lock) {
                collectEstimatedTime = Optional.of(orderEstimatedTimeUpdate.getCollectEstimatedTime());
                calculateIsArrivingSoon(orderEstimatedTimeUpdate.getDeliverEstimatedTime());
                calculateState();
            }

        }));

    }

    /**
     * Both instants are truncated to whole minutes in zoneId and then compared in minutes. For
     * example, now 12:03:50 becomes 12:03 and an estimate of 12:04:59 becomes 12:04, a gap of 1,
     * so the flag is true; an estimate of 12:05:00 gives 2 and false. An estimate already in the
     * past gives a negative gap and also counts as arriving soon.
     */
    private void calculateIsArrivingSoon(long deliverEstimatedTime) {
        ZonedDateTime now = ZonedDateTime.now(zoneId).truncatedTo(ChronoUnit.MINUTES);
        ZonedDateTime courierArrivalTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(deliverEstimatedTime), zoneId).truncatedTo(ChronoUnit.MINUTES);

        isArrivingSoon = now.until(courierArrivalTime, ChronoUnit.MINUTES) <= 1;
    }

    /**
     * Returns the state from the most recent calculateState; it is read without taking the lock.
     */
    public State getState() {
        return state;
    }

    /**
     * Strips the city's last occurrence and the two characters before it. For example, "12 Main
     * St, Winnipeg" with city "Winnipeg" finds index 12 and returns "12 Main St". When the city is
     * empty, missing or before index 2, the input is returned unchanged.
     */
    private String shortAddress(String streetAddress1, String city) {
        // An empty city is skipped because lastIndexOf("") returns the string's length, which
        // would cut off the last two characters of any address.
        int cityIndex = city.isEmpty() ? -1 : streetAddress1.lastIndexOf(city);
        // The two characters dropped before the city are assumed to be the separator, such as ",
        // ".
        return cityIndex > 1 ? streetAddress1.substring(0, cityIndex - 2) : streetAddress1;
    }

    /**
     * When jobs is null or holds no job for this order the result is null; when several jobs
     * match, the first in list order decides which job setState looks at.
     */
    @Nullable
    private Courier.Job currentJob() {
        return jobs != null ? Stream.of(jobs)
                .filter(job -> job.orderNumber == orderNumber)
                .findFirst()
                .orElse(null)
                : null;
    }

    /**
     * Stores the new state and always emits a fresh StatusState, even when nothing changed, so
     * observers may get repeated equal snapshots. Called from a stream handler, it emits while the
     * lock is still held.
     */
    private void calculateState() {
        state = setState();
        publishSubject.onNext(new StatusState(
                orderNumber,
                restaurantName,
                restaurantJoinedDate,
                foodHandler,
                courierName,
                courierJoinDate,
                numberOfOrdersDelivered,
                advancedEstimatedDeliveryRange,
                estimatedTimePadding,
                zoneId,
                state,
                restaurantAddress,
                restaurantFullAddress,
                acceptedAt,
                acceptedTime,
                collectArrivedTime,
                collectCompletedTime,
                collectEstimatedTime,
                customerAddress,
                createdTime,
                isOpenNow,
                isASAP,
                disableSelfCancellation
        ));
    }

    /**
     * Pure decision over the current fields, checked in priority order: not loaded, then cancelled
     * or rejected, then awaiting payment, then a late pending confirmation, and only then order
     * type and courier progress. Combinations with no matching branch, including a null orderType,
     * fall through to NONE.
     */
    private State setState() {
        if (!isFullyLoaded) {
            return State.NONE;
        }

        if (orderStatus == Order.Status.CANCELLED || orderStatus == Order.Status.REJECTED) {
            return State.CANCELLED;
        } else if (orderStatus == Order.Status.AWAITING_PAYMENT) {
            return State.AWAITING_PAYMENT;
        } else if (orderStatus == Order.Status.PENDING && isConfirmationLate) {
            return State.PENDING_TAKING_LONGER;
        } else if (orderType == OrderType.DELIVERY) {
            if (isDelco) {
                // The state of a delco delivery follows the courier's job for this order: its
                // status picks the phase and its type tells the restaurant leg from the customer
                // leg.
                Courier.Job currentJob = currentJob();
                Courier.Job.Status jobStatus = currentJob != null ? currentJob.status : null;
                Courier.Job.JobType jobType = currentJob != null ? currentJob.jobType : null;

                // A pending order whose job has some status other than assigned matches neither
                // branch here and ends as NONE.
                if (orderStatus == Order.Status.PENDING) {
                    if (jobStatus == null) {
                        if (isASAP) {
                            return State.DELCO_ASAP_PENDING_UNASSIGNED;
                        } else {
                            return State.DELCO_ADVANCED_PENDING_UNASSIGNED;
                        }
                    } else if (jobStatus == Courier.Job.Status.ASSIGNED || jobStatus == Courier.Job.Status.ASSIGNED_PENDING_ACCEPTED) {
                        if (isASAP) {
                            return State.DELCO_ASAP_PENDING_ASSIGNED;
                        } else {
                            return State.DELCO_ADVANCED_PENDING_ASSIGNED;
                        }
                    }
                } else if (orderStatus == Order.Status.ACCEPTED) {
                    if (jobs != null && jobs.isEmpty()) {
                        // An empty job list means the courier has no work left, so the order counts as completed.
                        return State.DELCO_COMPLETED;
                    }

                    if (jobStatus == null) {
                        if (isASAP) {
                            return State.DELCO_ASAP_ACCEPTED_UNASSIGNED;
                        } else {
                            return State.DELCO_ADVANCED_ACCEPTED_UNASSIGNED;
                        }
                    } else {

                        // Restaurant leg. Trace: an ASAP order whose collect job is ASSIGNED gives
                        // DELCO_ASAP_ACCEPTED_ASSIGNED when the courier has no jobs before the
                        // pickup, and DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS otherwise, because the
                        // other-jobs check comes first.
                        if (jobType == Courier.Job.JobType.COLLECT) {
                            if (jobStatus == Courier.Job.Status.ASSIGNED || jobStatus == Courier.Job.Status.ASSIGNED_PENDING_ACCEPTED) {
                                if (CourierUtilities.isCourierDoingJobsBeforePickup(Optional.ofNullable(jobs), orderNumber)) {
                                    return State.DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS;
                                }
                                if (isASAP) {
                                    return State.DELCO_ASAP_ACCEPTED_ASSIGNED;
                                } else {
                                    return State.DELCO_ADVANCED_ACCEPTED_ASSIGNED;
                                }
                            } else if (jobStatus == Courier.Job.Status.ACCEPTED) {
                                if (CourierUtilities.isCourierDoingJobsBeforePickup(Optional.ofNullable(jobs), orderNumber)) {
                                    return State.DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS;
                                } else {
                                    return State.DELCO_ACCEPTED_ACCEPTED;
                                }
                            } else if (jobStatus == Courier.Job.Status.IN_TRANSIT) {
                                return State.DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT;
                            } else if (jobStatus == Courier.Job.Status.ARRIVED) {
                                // The courier counts as held at the restaurant either from the
                                // held-restaurant event or from the job's own waiting flag.
                                if (isHeldRestaurant || currentJob.isWaiting) {
                                    return State.DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD;
                                } else {
                                    return State.DELCO_ACCEPTED_ARRIVED_RESTAURANT;
                                }
                            } else if (jobStatus == Courier.Job.Status.COMPLETED) {
                                return State.DELCO_ACCEPTED_COLLECTED;
                            }

                        } else if (jobType == Courier.Job.JobType.DELIVER) {
                            if (CourierUtilities.isCourierDoingJobsBeforeDeliver(Optional.ofNullable(jobs), orderNumber)) {
                                if (isHeldCustomer) {
                                    return State.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD;
                                } else {
                                    return State.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS;
                                }
                            } else if (jobStatus == Courier.Job.Status.ACCEPTED) {
                                return State.DELCO_ACCEPTED_COLLECTED;
                            } else if (jobStatus == Courier.Job.Status.IN_TRANSIT) {
                                // For example, a deliver job IN_TRANSIT with isArrivingSoon true
                                // and no jobs before delivery gives
                                // DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER_ARRIVING_SOON.
                                if (isArrivingSoon) {
                                    return State.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER_ARRIVING_SOON;
                                } else {
                                    return State.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER;
                                }
                            } else if (jobStatus == Courier.Job.Status.ARRIVED) {
                                return State.DELCO_ACCEPTED_ARRIVED_CUSTOMER;
                            }
                        }
                    }

                } else if (orderStatus == Order.Status.COMPLETED) {
                    return State.DELCO_COMPLETED;
                }
            } else {
                // Without delco, courier jobs are ignored and only the order status and whether
                // driving has started matter.
                if (orderStatus == Order.Status.PENDING) {
                    return State.NON_DELCO_DELIVERY_PENDING;
                } else if (orderStatus == Order.Status.ACCEPTED) {
                    return nonDelcoDeliveryStartedDrivingTime.map(aLong -> State.NON_DELCO_ON_ITS_WAY).orElse(State.NON_DELCO_DELIVERY_ACCEPTED);
                } else if (orderStatus == Order.Status.COMPLETED) {
                    return State.NON_DELCO_DELIVERY_COMPLETED;
                }
            }
        } else if (orderType == OrderType.PICKUP) {
            if (orderStatus == Order.Status.PENDING) {
                return State.PICKUP_PENDING;
            } else if (orderStatus == Order.Status.ACCEPTED) {
                if (isASAP) {
                    return State.PICKUP_ACCEPTED;
                } else {
                    return State.PICKUP_ADVANCED_ACCEPTED;
                }
            } else if (orderStatus == Order.Status.COMPLETED) {
                return State.PICKUP_COMPLETED;
            }
        }

        return State.NONE;
    }

    /**
     * Immutable snapshot of everything the sheet knows at one calculateState call, emitted through
     * publishSubject; the fields are final, but the Optional and Pair values are the ones the
     * sheet held when it was built.
     */
    public static class StatusState {
        public final int orderNumber;
        public final String restaurantName;
        public final Optional<String> foodHandler;
        public final Optional<Long> restaurantJoinedDate;
        public final Optional<String> courierName;
        public final Optional<Long> courierJoinDate;
        public final Optional<Integer> numberOfOrdersDelivered;
        public final Optional<Pair<Long, Long>> advancedEstimatedDeliveryRange; //min, max
        public final Optional<OrderTrackerData.EstimatedTimePadding> estimatedTimePadding; //start, end
        public final ZoneId zoneId;
        /**
         * The State that setState produced for this same snapshot.
         */
        public final State state;
        public final Optional<String> restaurantAddress;
        public final Optional<String> restaurantFullAddress;
        public final Optional<Long> acceptedAt;
        public final Optional<Long> acceptedTime;
        public final Optional<Long> collectArrivedTime;
        public final Optional<Long> collectCompletedTime;
        public final Optional<Long> collectEstimatedTime;
        public final Optional<String> customerAddress;
        public final long createdTime;
        public final boolean isOpenNow;
        public final boolean isASAP;
        public final boolean disableSelfCancellation;

        public StatusState(
                int orderNumber,
                String restaurantName,
                Optional<Long> restaurantJoinedDate,
                Optional<String> foodHandler,
                Optional<String> courierName,
                Optional<Long> courierJoinDate,
                Optional<Integer> numberOfOrdersDelivered,
                Optional<Pair<Long, Long>> advancedEstimatedDeliveryRange,
                Optional<OrderTrackerData.EstimatedTimePadding> estimatedTimePadding,
                ZoneId zoneId,
                State state,
                Optional<String> restaurantAddress,
                Optional<String> restaurantFullAddress,
                Optional<Long> acceptedAt,
                Optional<Long> acceptedTime,
                Optional<Long> collectArrivedTime,
                Optional<Long> collectCompletedTime,
                Optional<Long> collectEstimatedTime,
                Optional<String> customerAddress,
                long createdTime,
                boolean isOpenNow,
                boolean isASAP,
                boolean disableSelfCancellation) {

            this.orderNumber = orderNumber;
            this.restaurantName = restaurantName;
            this.restaurantJoinedDate = restaurantJoinedDate;
            this.foodHandler = foodHandler;
            this.courierName = courierName;
            this.courierJoinDate = courierJoinDate;
            this.numberOfOrdersDelivered = numberOfOrdersDelivered;
            this.advancedEstimatedDeliveryRange = advancedEstimatedDeliveryRange;
            this.estimatedTimePadding = estimatedTimePadding;
            this.zoneId = zoneId;
            this.state = state;
            this.restaurantAddress = restaurantAddress;
            this.restaurantFullAddress = restaurantFullAddress;
            this.acceptedAt = acceptedAt;
            this.acceptedTime = acceptedTime;
            this.collectArrivedTime = collectArrivedTime;
            this.collectCompletedTime = collectCompletedTime;
            this.collectEstimatedTime = collectEstimatedTime;
            this.customerAddress = customerAddress;
            this.createdTime = createdTime;
            this.isOpenNow = isOpenNow;
            this.isASAP = isASAP;
            this.disableSelfCancellation = disableSelfCancellation;
        }
    }

    /**
     * Every outcome of setState; NONE covers both an unloaded sheet and any combination that the
     * decision tree does not match.
     */
    public enum State {
        DELCO_ASAP_PENDING_UNASSIGNED,
        DELCO_ASAP_ACCEPTED_UNASSIGNED,
        DELCO_ASAP_PENDING_ASSIGNED,
        DELCO_ASAP_ACCEPTED_ASSIGNED,
        PENDING_TAKING_LONGER,

        DELCO_ADVANCED_PENDING_UNASSIGNED,
        DELCO_ADVANCED_ACCEPTED_UNASSIGNED,
        DELCO_ADVANCED_PENDING_ASSIGNED,
        DELCO_ADVANCED_ACCEPTED_ASSIGNED,

        DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS,
        DELCO_ACCEPTED_ACCEPTED,
        DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT,
        DELCO_ACCEPTED_ARRIVED_RESTAURANT,
        DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD,
        DELCO_ACCEPTED_COLLECTED,
        DELCO_ACCEPTED_COLLECTED_OTHER_JOBS,
        DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD,
        DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER,
        DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER_ARRIVING_SOON,
        DELCO_ACCEPTED_ARRIVED_CUSTOMER,
        DELCO_COMPLETED,

        NON_DELCO_DELIVERY_PENDING,
        NON_DELCO_DELIVERY_ACCEPTED,
        NON_DELCO_ON_ITS_WAY,
        NON_DELCO_DELIVERY_COMPLETED,

        PICKUP_PENDING,
        PICKUP_ACCEPTED,
        PICKUP_COMPLETED,
        PICKUP_ADVANCED_ACCEPTED,

        AWAITING_PAYMENT,
        CANCELLED,

        NONE
    }

    /**
     * The accessors below read fields without taking the lock.
     */
    @VisibleForTesting
    Order.Status getOrderStatus() {
        return orderStatus;
    }

    @VisibleForTesting
    Optional<String> getFoodHandler() {
        return foodHandler;
    }

    @VisibleForTesting
    boolean isHeldRestaurant() {
        return isHeldRestaurant;
    }

    @VisibleForTesting
    boolean isConfirmationLate() {
        return isConfirmationLate;
    }

    @VisibleForTesting
    boolean isHeldCustomer() {
        return isHeldCustomer;
    }

    /**
     * Returns the list the sheet currently holds, which stream events may replace at any time.
     */
    @Nullable
    @VisibleForTesting
    public List<Courier.Job> getJobs() {
        return jobs;
    }

    @VisibleForTesting
    boolean isArrivingSoon() {
        return isArrivingSoon;
    }

    /**
     * Overrides the flag and emits a new state at once, without taking the lock.
     */
    @VisibleForTesting
    void setArrivingSoon(boolean arrivingSoon) {
        isArrivingSoon = arrivingSoon;
        calculateState();
    }

    @VisibleForTesting
    Optional<String> getRestaurantAddress() {
        return restaurantAddress;
    }

    @VisibleForTesting
    Optional<Long> getRestaurantJoinedDate() {
        return restaurantJoinedDate;
    }

    @VisibleForTesting
    Optional<String> getCourierName() {
        return courierName;
    }

    @VisibleForTesting
    Optional<Long> getCourierJoinDate() {
        return courierJoinDate;
    }

    @VisibleForTesting
    Optional<Integer> getNumberOfOrdersDelivered() {
        return numberOfOrdersDelivered;
    }

    @VisibleForTesting
    Optional<Pair<Long, Long>> getAdvancedEstimatedDeliveryRange() {
        return advancedEstimatedDeliveryRange;
    }

}
