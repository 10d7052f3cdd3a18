/*
 * Answers questions about one order's place in a courier's job list, where each job is a COLLECT
 * or DELIVER step for an order number, with a status and an address. Most public checks take the
 * list wrapped in the stream library's Optional and stream it, so an empty Optional acts like an
 * empty list. The stream is then filtered through small private predicates on order number, job
 * type and status. getCourierStepCount counts addresses of other orders' unfinished jobs, and both
 * isCourierDoingJobsBefore methods return false when that count is zero. No state is kept between
 * calls, and only doesHaveCCorDD and hasOtherStopBetweenRestaurantAndCustomer depend on list
 * order.
 */
package com.lorretor.lorsazo_android.utilities;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.model.ordertracker.Courier;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CourierUtilities {

    private static boolean isOrderCollectJob(int orderNumber, Courier.Job j) {
        return orderNumber == j.orderNumber &&
                Courier.Job.JobType.COLLECT == j.jobType;
    }

    /**
     * Returns the first COLLECT job for the order in list order, or null when none matches; status
     * is not checked here.
     */
    public static Courier.Job findOrderCollect(List<Courier.Job> jobs,
                                               int orderNumber) {
        return Stream.of(jobs)
                .filter(j -> isOrderCollectJob(orderNumber, j))
                .findFirst().orElse(null);
    }

    /**
     * ASSIGNED and ASSIGNED_PENDING_ACCEPTED, which are not listed, give false.
     */
    public static boolean isInteractingWithJob(Courier.Job oc) {
        return (oc.status == Courier.Job.Status.IN_TRANSIT ||
                oc.status == Courier.Job.Status.COMPLETED ||
                oc.status == Courier.Job.Status.ARRIVED ||
                oc.status == Courier.Job.Status.PARKING ||
                oc.status == Courier.Job.Status.ENTERED
        );
    }

    public static boolean isCourierInteractingWithOrder(List<Courier.Job> jobs,
                                                        int orderNumber) {
        // A null list counts as not interacting.
        if (jobs == null) return false;

        Courier.Job oc = findOrderCollect(jobs, orderNumber);
        // True both when the order has no COLLECT job in the list and when its COLLECT job has an
        // interacting status, so a list holding only the order's DELIVER job gives true.
        return (oc == null || isInteractingWithJob(oc));
    }

    public static boolean isCourierInTransitToRestaurant(Optional<List<Courier.Job>> jobsOptional,
                                                         int orderNumber) {
        // An empty Optional gives false; otherwise true only if the order's COLLECT job is
        // IN_TRANSIT.
        return jobsOptional.stream()
                .flatMap(jobs -> Stream.of(jobs))
                .anyMatch(j -> isInTransitCollectForOrder(orderNumber, j));
    }

    /**
     * Same test as isOrderCollectJob: order number and COLLECT type, with no status check.
     */
    private static boolean isCollectForOrderBeforePickup(int orderNumber, Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.jobType == Courier.Job.JobType.COLLECT;
    }

    // True when a job of the order directly follows a job of the same type
    private static boolean doesHaveCCorDD(List<Courier.Job> jobs, int orderNumber) {
        // prev is the job just before j in list order, whatever order it belongs to, and the first
        // job is skipped because prev is null; for [COLLECT of order 5, COLLECT of order 7] and
        // order 7 the result is true.
        Courier.Job prev = null;
        for (Courier.Job j : jobs) {
            if (j.orderNumber == orderNumber && prev != null) {
                if (prev.jobType == j.jobType) return true;
            }
            prev = j;
        }
        return false;
    }

    /**
     * Matches the order's jobs that are not yet COMPLETED.
     */
    private static boolean isJobForOrder(int orderNumber, Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.status != Courier.Job.Status.COMPLETED;
    }

    private static Courier.JobAddress getJobAddress(Courier.Job j) {
        return j.address;
    }

    private static boolean isNotCompletedJob(Courier.Job j) {
        return j.status != Courier.Job.Status.COMPLETED;
    }

    private static boolean isJobNotForOrder(int orderNumber, Courier.Job j) {
        return j.orderNumber != orderNumber;
    }

    // Counts the distinct addresses of other orders' pending jobs; when the order has
    // two consecutive jobs of the same type, addresses shared with the order are skipped
    public static long getCourierStepCount(
            Optional<List<Courier.Job>> jobsOptional,
            int orderNumberInitial
    ) {
        // An empty Optional is read as an empty list, giving false.
        boolean isDDCC = doesHaveCCorDD(jobsOptional
                        .orElse(new ArrayList<>()),
                orderNumberInitial
        );
        // Addresses of the order's own unfinished jobs; they only affect the count when isDDCC is
        // true.
        Set<Courier.JobAddress> alreadyCountJobAddrList =
                jobsOptional
                        .stream()
                        .flatMap(jobs -> Stream.of(jobs))
                        .filter(j -> isJobForOrder(orderNumberInitial, j))
                        .map(j -> getJobAddress(j))
                        .collect(Collectors.toSet());
        // Other orders' unfinished jobs are mapped to addresses and made distinct by JobAddress
        // equality before the set filter; with own jobs at A and B and others' at A, C, C,
        // distinct leaves A and C, so the count is 2 when isDDCC is false and 1 when true.
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .filter(j -> isNotCompletedJob(j))
                .filter(j -> isJobNotForOrder(orderNumberInitial, j))
                .map(j -> getJobAddressForCount(j))
                .distinct()
                .filter(addr -> isAddressOutsideSet(isDDCC, alreadyCountJobAddrList, addr))
                .count();
    }

    private static Courier.JobAddress getJobAddressForCount(Courier.Job j) {
        return j.address;
    }

    private static boolean isAddressOutsideSet(boolean isDDCC, Set<Courier.JobAddress> alreadyCountJobAddrList, Courier.JobAddress addr) {
        // With isDDCC false every address passes; otherwise only addresses the order itself does
        // not use.
        return !isDDCC || !alreadyCountJobAddrList.contains(addr);
    }

    private static boolean isJobForOrderAccepted(int orderNumber, Courier.Job j) {
        return j.orderNumber == orderNumber;
    }

    /**
     * Positions filled in by updateStopIndexes while reducing the job list; -1 means no matching
     * job was seen.
     */
    public static class CourierInd {
        int collectIndex = -1;
        int jobIndex = -1;
        int deliverIndex = -1;
    }

    /**
     * Any status other than ASSIGNED or ASSIGNED_PENDING_ACCEPTED counts as accepted, COMPLETED
     * included.
     */
    private static boolean isAcceptedJobForOrder(int orderNumber, Courier.Job j) {
        return
                j.orderNumber == orderNumber &&
                        (j.status != Courier.Job.Status.ASSIGNED) &&
                        (j.status != Courier.Job.Status.ASSIGNED_PENDING_ACCEPTED);
    }

    public static boolean hasCourierAcceptedJob(Optional<List<Courier.Job>> jobsOptional,
                                                int orderNumber) {
        // False for an empty Optional, or when every job of the order is still ASSIGNED or
        // ASSIGNED_PENDING_ACCEPTED.
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .filter(j -> isJobForOrderAccepted(orderNumber, j))
                .anyMatch(oc -> isAcceptedJobForOrder(orderNumber, oc));
    }

    private static boolean isJobForOrderInList(int orderNumberInitial, Courier.Job j) {
        return j.orderNumber == orderNumberInitial;
    }

    /**
     * True when no job in courier.jobs carries the order number; the result is never null.
     */
    private static Boolean isOrderNotOnJobList(int orderNumber, Courier courier) {
        return !Stream.of(courier.jobs)
                .anyMatch(j -> isJobForOrderInList(orderNumber, j));
    }

    public static boolean hasCourierAndOrderNotOnJobList(Courier courier, int orderNumber) {
        // A null courier gives false; a courier whose jobs hold none for the order gives true.
        Optional<Courier> courierOptional = Optional.ofNullable(courier);
        Optional<Boolean> isCourierAndOrderNotOnJobList =
                !courierOptional.isPresent()
                        ? Optional.empty()
                        : Optional.ofNullable(isOrderNotOnJobList(orderNumber, courierOptional.get()));
        return isCourierAndOrderNotOnJobList.orElse(false);
    }

    /**
     * A null courier with a non-COMPLETED trip status gives false.
     */
    public static boolean hasCourierCompletedTheOrder(Order.Status tripStatus, Courier courier, int orderNumber) {
        return (tripStatus == Order.Status.COMPLETED)
                || CourierUtilities.hasCourierAndOrderNotOnJobList(courier, orderNumber);
    }

    private static boolean hasArrivedCollectForOrder(int orderNumber,
                                                     Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.jobType == Courier.Job.JobType.COLLECT &&
                j.status == Courier.Job.Status.ARRIVED;
    }

    /**
     * True when the order's COLLECT job is ARRIVED.
     */
    public static boolean hasCourierArrived(Optional<List<Courier.Job>> jobsOptional,
                                            int orderNumber) {
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .anyMatch(j -> hasArrivedCollectForOrder(orderNumber, j));
    }

    private static boolean hasCollectJobForOrder(int orderNumber, Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.jobType == Courier.Job.JobType.COLLECT;
    }

    private static boolean hasArrivedDeliverForOrder(int orderNumber,
                                                     Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.jobType == Courier.Job.JobType.DELIVER &&
                j.status == Courier.Job.Status.ARRIVED;
    }

    /**
     * True when the order's DELIVER job is ARRIVED.
     */
    public static boolean hasCourierArrivedAtCustomer(Optional<List<Courier.Job>> jobsOptional,
                                                      int orderNumber) {
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .anyMatch(j -> hasArrivedDeliverForOrder(orderNumber, j));
    }

    /**
     * Collection is inferred from absence: true when no COLLECT job for the order remains, which
     * includes an empty Optional or an empty list.
     */
    public static boolean hasCourierCollected(Optional<List<Courier.Job>> jobsOptional,
                                              int orderNumber) {
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .noneMatch(j -> hasCollectJobForOrder(orderNumber, j));
    }

    /**
     * Each test overwrites its field, so when several jobs match, the last index wins; jobIndex
     * matches jobInitial's order number and type, not the object itself.
     */
    private static CourierInd updateStopIndexes(
            int orderNumberInitial,
            Courier.Job jobInitial,
            int index,
            CourierInd result,
            Courier.Job j
    ) {
        if (j.orderNumber == orderNumberInitial &&
                j.jobType == Courier.Job.JobType.COLLECT)
            result.collectIndex = index;

        if (j.orderNumber == jobInitial.orderNumber &&
                j.jobType == jobInitial.jobType)
            result.jobIndex = index;

        if (j.orderNumber == orderNumberInitial &&
                j.jobType == Courier.Job.JobType.DELIVER
        )
            result.deliverIndex = index;
        return result;
    }

    private static boolean isCollectForOrderBeforeDeliver(
            int orderNumberInitial,
            Courier.Job j
    ) {
        return j.orderNumber == orderNumberInitial &&
                j.jobType == Courier.Job.JobType.COLLECT;
    }

    public static boolean isCourierDoingJobsBeforeDeliver(
            Optional<List<Courier.Job>> jobsOptional,
            int orderNumberInitial
    ) {
        // Zero steps from getCourierStepCount means false; otherwise true once the order has no
        // COLLECT job left in the list.
        if (getCourierStepCount(jobsOptional, orderNumberInitial) == 0) return false;
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .noneMatch(j -> isCollectForOrderBeforeDeliver(orderNumberInitial, j));
    }

    private static boolean isInTransitCollectForOrder(int orderNumber, Courier.Job j) {
        return j.orderNumber == orderNumber &&
                j.jobType == Courier.Job.JobType.COLLECT &&
                j.status == Courier.Job.Status.IN_TRANSIT;
    }

    public static boolean isCourierDoingJobsBeforePickup(
            Optional<List<Courier.Job>> jobsOptional,
            int orderNumberInitial
    ) {
        // Same zero-step gate; then true while the order still has a COLLECT job of any status.
        long courierStepCount = getCourierStepCount(jobsOptional, orderNumberInitial);
        if (courierStepCount == 0) return false;
        return jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .anyMatch(j -> isCollectForOrderBeforePickup(orderNumberInitial, j));
    }

    public static boolean hasOtherStopBetweenRestaurantAndCustomer(
            Optional<List<Courier.Job>> jobsOptional,
            Courier.Job jobInitial,
            int orderNumberInitial
    ) {
        // reduceIndexed hands each job its position in the list; an empty Optional returns the
        // fresh CourierInd with all fields -1.
        CourierInd collectIndex = jobsOptional
                .stream()
                .flatMap(jobs -> Stream.of(jobs))
                .reduceIndexed(new CourierInd(),
                        (
                                (
                                        index,
                                        result,
                                        j
                                ) ->
                                        updateStopIndexes(
                                                orderNumberInitial,
                                                jobInitial,
                                                index,
                                                result,
                                                j
                                        )
                        )
                );
        // collectIndex may stay -1, which is below any found jobIndex; jobs [COLLECT of order 5,
        // DELIVER of order 9, DELIVER of order 5] with jobInitial as the order-9 DELIVER and order
        // 5 give 0, 1, 2 and so true.
        return (collectIndex.jobIndex != -1 &&
                collectIndex.deliverIndex != -1 &&
                collectIndex.collectIndex < collectIndex.jobIndex &&
                collectIndex.jobIndex < collectIndex.deliverIndex);
    }

}
