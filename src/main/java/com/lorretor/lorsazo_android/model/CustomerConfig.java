/*
 * Holds customer-level settings (two referral bonus amounts, an order minimum, a referrer name, a
 * referral eligibility flag, a session timeout and an advert minimum) and carries them through
 * Android Parcels. The Parcel constructor reads fields in the same order that writeToParcel writes
 * them. Primitive ints go through writeInt and readInt, while the boxed canRefer and
 * sessionTimeout go through writeValue and readValue so that a null survives the round trip.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerConfig implements Parcelable {

	/**
	 * Android rebuilds instances from a Parcel through this creator, which calls the Parcel
	 * constructor.
	 */
	public static final Creator<CustomerConfig> CREATOR = new Creator<CustomerConfig>() {
		@Override
		public CustomerConfig createFromParcel(Parcel source) { return new CustomerConfig(source); }

		@Override
		public CustomerConfig[] newArray(int size) { return new CustomerConfig[size]; }
	};
	public int referrerBonus;
	public int refereeBonus;
	public int orderMinimum;
	public String referrerName;
	/**
	 * Boxed so that an unset value can be null.
	 */
	public Boolean canRefer;
	public Integer sessionTimeout;
	public int advertMinimum;

	public CustomerConfig() {}

	public CustomerConfig(int referrerBonus, int refereeBonus, int orderMinimum, String referrerName,
						  Boolean canRefer, Integer sessionTimeout, int advertMinimum) {
		this.referrerBonus = referrerBonus;
		this.refereeBonus = refereeBonus;
		this.orderMinimum = orderMinimum;
		this.referrerName = referrerName;
		this.canRefer = canRefer;
		this.sessionTimeout = sessionTimeout;
		this.advertMinimum = advertMinimum;
	}

	/**
	 * Must read in the same order writeToParcel writes; readValue returns the boxed value, or null
	 * when null was written.
	 */
	public CustomerConfig(Parcel in) {
		this.referrerBonus = in.readInt();
		this.refereeBonus = in.readInt();
		this.orderMinimum = in.readInt();
		this.referrerName = in.readString();
		this.canRefer = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.sessionTimeout = (Integer) in.readValue(Integer.class.getClassLoader());
		this.advertMinimum = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.referrerBonus);
		dest.writeInt(this.refereeBonus);
		dest.writeInt(this.orderMinimum);
		dest.writeString(this.referrerName);
		// writeValue records the type along with the value, so a null is written and read back as
		// null.
		dest.writeValue(this.canRefer);
		dest.writeValue(this.sessionTimeout);
		dest.writeInt(this.advertMinimum);
	}
}
