/*
 * Mutable order record that extends OrderBasic, answers its getters from public fields, and moves
 * through Android parcels. writeToParcel and the Parcel constructor must handle the nine fields in
 * the same order and with matching types, because parcel data carries no field names. CREATOR
 * routes unparceling to that constructor.
 */
package com.lorretor.lorsazo_android.api.response.v1;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.api.response.OrderBasic;
import com.lorretor.lorsazo_android.api.response.OrderInformation;

public class V1Order extends OrderBasic {

  /**
   * Copies all nine values as given, with no checks for null or range.
   */
  public V1Order(String orderId, int orderNumber, OrderInformation orderInformation, long centsTotal, long createdTime, Order.Status orderStatus, String restaurantShortName, String restaurantId, boolean isOrderTrackerComplete) {
    this.orderId = orderId;
    this.orderNumber = orderNumber;
    this.orderInformation = orderInformation;
    this.centsTotal = centsTotal;
    this.createdTime = createdTime;
    this.orderStatus = orderStatus;
    this.restaurantShortName = restaurantShortName;
    this.restaurantId = restaurantId;
    this.isOrderTrackerComplete = isOrderTrackerComplete;
  }

  @Override
  public int describeContents() {
    return 0;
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
  public String getId() {
    return orderId;
  }

  @Override
  public boolean getIsOrderTrackerComplete() {
    return isOrderTrackerComplete;
  }

  @Override
  public OrderInformation getOrderInformation() {
    return orderInformation;
  }

  @Override
  public int getOrderNumber() {
    return orderNumber;
  }

  @Override
  public Order.Status getOrderStatus() {
    return orderStatus;
  }

  @Override
  public String getRestaurantId() {
    return restaurantId;
  }

  @Override
  public String getRestaurantName() {
    // The restaurant name comes from restaurantShortName; there is no separate full-name field.
    return restaurantShortName;
  }

  public static final Parcelable.Creator<V1Order> CREATOR = new Parcelable.Creator<V1Order>() {
    public V1Order createFromParcel(Parcel source) {
      return new V1Order(source);
    }

    public V1Order[] newArray(int size) {
      return new V1Order[size];
    }
  };

  public String orderId;
  public int orderNumber;
  public OrderInformation orderInformation;
  public long centsTotal;
  public long createdTime;
  public Order.Status orderStatus;
  public String restaurantShortName;
  public String restaurantId;
  public boolean isOrderTrackerComplete;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.orderId);
    dest.writeInt(this.orderNumber);
    // The OrderInformation class name is written along with it, so the reader can locate its
    // CREATOR through OrderInformation's class loader.
    dest.writeParcelable(this.orderInformation, flags);
    dest.writeLong(this.centsTotal);
    dest.writeLong(this.createdTime);
    // Order.Status travels by Java serialization, and the constructor casts the result of
    // readSerializable back.
    dest.writeSerializable(this.orderStatus);
    dest.writeString(this.restaurantShortName);
    dest.writeString(this.restaurantId);
    // The boolean is stored as byte 1 or 0, and the reader treats any nonzero byte as true.
    dest.writeByte(this.isOrderTrackerComplete ? (byte) 1 : (byte) 0);
  }

  /**
   * Must read in writeToParcel's order: orderId, orderNumber, orderInformation, the two longs,
   * orderStatus, the two restaurant strings, then the flag byte.
   */
  public V1Order(Parcel in) {
    this.orderId = in.readString();
    this.orderNumber = in.readInt();
    this.orderInformation = in.readParcelable(OrderInformation.class.getClassLoader());
    this.centsTotal = in.readLong();
    this.createdTime = in.readLong();
    this.orderStatus = (Order.Status) in.readSerializable();
    this.restaurantShortName = in.readString();
    this.restaurantId = in.readString();
    this.isOrderTrackerComplete = in.readByte() != 0;
  }
}
