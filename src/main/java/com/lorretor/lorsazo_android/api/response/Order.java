/*
 * Models one order with public fields: identifiers, money amounts as longs, timestamps, status,
 * restaurant and price details. It fills in OrderBasic's abstract getters from those fields. It
 * flattens itself into a Parcel in writeToParcel and is rebuilt through the Parcel constructor and
 * CREATOR. Parcel values carry no names, so the Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them. Equality and hashing use the same thirteen fields and leave
 * out priceDetails and orderStatusChangeReason.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import ca.lorsazo.customer.features.payment.model.PriceDetails;
import ca.lorsazo.customer.shim.order.OrderType;

public class Order extends OrderBasic {

    public String orderId;
    public int orderNumber;
    /**
     * Held as the detailed type but handed out through getOrderInformation as the wider
     * OrderInformation.
     */
    public DetailedOrderInformation orderInformation;
    public OrderType type;
    public long centsTotal;
    public long createdTime;
    public Status orderStatus;
    public String method;
    public long tip;
    public Restaurant restaurant;
    public boolean isOrderTrackerComplete;
    public String courierName;
    /**
     * Zero marks an order with no requested time, which isOrderAsap reads as as soon as possible.
     */
    public long requestedTime;
    /**
     * Null after the no-argument constructor or when the field constructor receives null; after a
     * Parcel round trip, a null reason comes back as UNKNOWN.
     */
    public RejectedReason orderStatusChangeReason;
    public PriceDetails priceDetails;

    public enum RejectedReason {
        RESTAURANT_TAKEN_OFFLINE,
        CUSTOMER_SELF_REJECTION,
        CANCEL_REQ_BY_CUSTO,
        FRAUDULENT_ORDER,
        ORDER_INCORRECTLY_PLACED,
        MANAGEMENT_DECISION,
        RESTO_UNABLE_TO_COMPLETE,
        SKIP_UNABLE_TO_COMPLETE,
        CUSTOMER_UNREACHABLE,
        RESTO_UNREACHABLE,
        UNKNOWN;

        /**
         * Maps a name to its constant and turns any name valueOf rejects into UNKNOWN instead of
         * throwing; for example "" gives UNKNOWN.
         */
        public static RejectedReason safeLookup(final String value) {
            try {
                return RejectedReason.valueOf(value);
            } catch (final IllegalArgumentException ignore) {
                return RejectedReason.UNKNOWN;
            }
        }
    }

    /**
     * Leaves every field at its Java default: null, 0 or false.
     */
    public Order() {
    }

    /**
     * The last parameter is stored in orderStatusChangeReason.
     */
    public Order(final String orderId,
                 final int orderNumber,
                 final DetailedOrderInformation orderInformation,
                 final OrderType type,
                 final long centsTotal,
                 final long createdTime,
                 final Status orderStatus,
                 final String method,
                 final long tip,
                 final Restaurant restaurant,
                 final boolean isOrderTrackerComplete,
                 final String courierName,
                 final long requestedTime,
                 final PriceDetails priceDetails,
                 final RejectedReason rejectedReason) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderInformation = orderInformation;
        this.type = type;
        this.centsTotal = centsTotal;
        this.createdTime = createdTime;
        this.orderStatus = orderStatus;
        this.method = method;
        this.tip = tip;
        this.restaurant = restaurant;
        this.isOrderTrackerComplete = isOrderTrackerComplete;
        this.courierName = courierName;
        this.requestedTime = requestedTime;
        this.priceDetails = priceDetails;
        this.orderStatusChangeReason = rejectedReason;
    }

    @Override
    public String getId() {
        return orderId;
    }

    @Override
    public int getOrderNumber() {
        return orderNumber;
    }

    @Override
    public OrderInformation getOrderInformation() {
        return orderInformation;
    }

    @Override
    public long getCentsTotal() {
        return centsTotal;
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public Status getOrderStatus() {
        return orderStatus;
    }

    /**
     * Restaurant data held inside an order and parcelled as five strings; the Parcel constructor
     * must read them in the order writeToParcel writes them.
     */
    public static class Restaurant implements Parcelable {

        public String restaurantId;
        public String restaurantName;
        public String timezone;
        public String country;
        public String currency;

        public Restaurant(String restaurantId, String restaurantName, String timezone, String country, String currency) {
            this.restaurantId = restaurantId;
            this.restaurantName = restaurantName;
            this.timezone = timezone;
            this.country = country;
            this.currency = currency;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.restaurantId);
            dest.writeString(this.restaurantName);
            dest.writeString(this.timezone);
            dest.writeString(this.country);
            dest.writeString(this.currency);
        }

        public Restaurant(Parcel in) {
            this.restaurantId = in.readString();
            this.restaurantName = in.readString();
            this.timezone = in.readString();
            this.country = in.readString();
            this.currency = in.readString();
        }

        /**
         * Lets readParcelable rebuild a Restaurant, as the Order Parcel constructor does for the
         * restaurant field.
         */
        public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
            @Override
            public Restaurant createFromParcel(Parcel source) {
                return new Restaurant(source);
            }

            @Override
            public Restaurant[] newArray(int size) {
                return new Restaurant[size];
            }
        };
    }

    @Override
    public String getRestaurantId() {
        // Dereferences restaurant, so it throws NullPointerException when no restaurant is set;
        // getRestaurantName works the same way.
        return restaurant.restaurantId;
    }

    @Override
    public String getRestaurantName() {
        return restaurant.restaurantName;
    }

    @Override
    public boolean getIsOrderTrackerComplete() {
        return isOrderTrackerComplete;
    }

    public boolean isOrderAsap() {
        // For example, requestedTime 0 gives true; any other value, negative ones included, gives
        // false.
        return this.requestedTime == 0;
    }

    /**
     * OrderBasic groups REJECTED and CANCELLED as cancelled-or-rejected and adds COMPLETED for its
     * any-completed check.
     */
    public enum Status {
        PENDING,
        ACCEPTED,
        CANCELLED,
        REJECTED,
        COMPLETED,
        AWAITING_PAYMENT,
        UNKNOWN
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain Order.
        if (o == null || getClass() != o.getClass()) return false;

        Order order = (Order) o;

        if (orderNumber != order.orderNumber) return false;
        if (centsTotal != order.centsTotal) return false;
        if (createdTime != order.createdTime) return false;
        if (tip != order.tip) return false;
        if (isOrderTrackerComplete != order.isOrderTrackerComplete) return false;
        if (requestedTime != order.requestedTime) return false;
        if (orderId != null ? !orderId.equals(order.orderId) : order.orderId != null)
            return false;
        if (orderInformation != null ? !orderInformation.equals(order.orderInformation) : order.orderInformation != null)
            return false;
        if (type != order.type) return false;
        if (orderStatus != order.orderStatus) return false;
        if (method != null ? !method.equals(order.method) : order.method != null)
            return false;
        if (restaurant != null ? !restaurant.equals(order.restaurant) : order.restaurant != null)
            return false;
        return courierName != null ? courierName.equals(order.courierName) : order.courierName == null;
    }

    @Override
    public int hashCode() {
        int result = orderId != null ? orderId.hashCode() : 0;
        result = 31 * result + orderNumber;
        result = 31 * result + (orderInformation != null ? orderInformation.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        // Each long is folded by XOR of its high and low 32 bits; for centsTotal 4294967297 (2^32
        // + 1) both halves are 1, so the folded int is 0.
        result = 31 * result + (int) (centsTotal ^ (centsTotal >>> 32));
        result = 31 * result + (int) (createdTime ^ (createdTime >>> 32));
        result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (int) (tip ^ (tip >>> 32));
        result = 31 * result + (restaurant != null ? restaurant.hashCode() : 0);
        result = 31 * result + (isOrderTrackerComplete ? 1 : 0);
        result = 31 * result + (courierName != null ? courierName.hashCode() : 0);
        result = 31 * result + (int) (requestedTime ^ (requestedTime >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeInt(this.orderNumber);
        dest.writeParcelable(this.orderInformation, flags);
        // The type is written by its name and read back with valueOf, so type must be non-null
        // here, and the name must still be a constant when it is read back.
        dest.writeString(this.type.name());
        dest.writeLong(this.centsTotal);
        dest.writeLong(this.createdTime);
        // Status goes through Java serialization, unlike type and the rejection reason, which are
        // written as names.
        dest.writeSerializable(this.orderStatus);
        dest.writeString(this.method);
        dest.writeLong(this.tip);
        dest.writeParcelable(this.restaurant, flags);
        // The boolean is stored as one byte, 1 for true; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isOrderTrackerComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.courierName);
        dest.writeLong(this.requestedTime);
        dest.writeParcelable(this.priceDetails, flags);
        // A null reason is written as an empty string, which safeLookup reads back as UNKNOWN.
        dest.writeString(this.orderStatusChangeReason != null ? this.orderStatusChangeReason.name() : "");
    }

    public Order(Parcel in) {
        this.orderId = in.readString();
        this.orderNumber = in.readInt();
        // Each nested read passes the class loader of the expected class so the app's own types
        // can be rebuilt.
        this.orderInformation = in.readParcelable(DetailedOrderInformation.class.getClassLoader());
        this.type = OrderType.valueOf(in.readString());
        this.centsTotal = in.readLong();
        this.createdTime = in.readLong();
        this.orderStatus = (Status) in.readSerializable();
        this.method = in.readString();
        this.tip = in.readLong();
        this.restaurant = in.readParcelable(Restaurant.class.getClassLoader());
        this.isOrderTrackerComplete = in.readByte() != 0;
        this.courierName = in.readString();
        this.requestedTime = in.readLong();
        this.priceDetails = in.readParcelable(PriceDetails.class.getClassLoader());
        this.orderStatusChangeReason = RejectedReason.safeLookup(in.readString());
    }

    /**
     * Parcel readers build Orders through this, for example when an Order is read from a Bundle.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
