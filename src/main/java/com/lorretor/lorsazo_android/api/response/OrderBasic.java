/*
 * Abstract order shape, Parcelable, whose status checks are built on the abstract getOrderStatus
 * that each subclass supplies.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcelable;

public abstract class OrderBasic implements Parcelable {

    /**
     * True for COMPLETED as well as for the two states that getIsCancelledOrRejected accepts.
     */
    public boolean getIsAnyCompletedStatus() {
        return getIsCancelledOrRejected() || this.getOrderStatus() == Order.Status.COMPLETED;
    }

    /**
     * Only REJECTED and CANCELLED count; any other status, or null, gives false.
     */
    public boolean getIsCancelledOrRejected() {
        return this.getOrderStatus() == Order.Status.REJECTED || this.getOrderStatus() == Order.Status.CANCELLED;
    }

    public abstract String getId();

    public abstract int getOrderNumber();
    public abstract OrderInformation getOrderInformation();
    public abstract long getCentsTotal();
    public abstract long getCreatedTime();
    public abstract Order.Status getOrderStatus();
    public abstract String getRestaurantId();
    public abstract String getRestaurantName();
    public abstract boolean getIsOrderTrackerComplete();
}
