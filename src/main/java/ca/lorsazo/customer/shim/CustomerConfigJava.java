/*
 * Carries seven customer configuration values across Android Parcels. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, which differs from their declaration
 * order, or values land in the wrong fields. CREATOR calls that constructor when Android rebuilds
 * an instance.
 */
package ca.lorsazo.customer.shim;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerConfigJava implements Parcelable {
    public int advertMinimum;
    public Boolean canRefer;
    public static final Creator<CustomerConfigJava> CREATOR = new Creator<CustomerConfigJava>() {
        @Override // android.os.Parcelable.Creator
        public CustomerConfigJava createFromParcel(Parcel in) {
            return new CustomerConfigJava(in);
        }

        @Override // android.os.Parcelable.Creator
        public CustomerConfigJava[] newArray(int size) {
            return new CustomerConfigJava[size];
        }
    };
    public int orderMinimum;
    public int referrerBonus;
    public String referrerName;
    public Integer sessionTimeout;
    public int refereeBonus;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public CustomerConfigJava(int referrerBonus, int refereeBonus, int orderMinimum, String referrerName, Boolean canRefer, Integer sessionTimeout, int advertMinimum) {
        this.referrerBonus = referrerBonus;
        this.refereeBonus = refereeBonus;
        this.orderMinimum = orderMinimum;
        this.referrerName = referrerName;
        this.canRefer = canRefer;
        this.sessionTimeout = sessionTimeout;
        this.advertMinimum = advertMinimum;
    }

    /**
     * Leaves the int fields at 0 and the boxed and String fields null.
     */
    public CustomerConfigJava() {
    }

    public CustomerConfigJava(Parcel in) {
        this.referrerBonus = in.readInt();
        this.refereeBonus = in.readInt();
        this.orderMinimum = in.readInt();
        this.referrerName = in.readString();
        // The boxed fields use readValue and writeValue so that a null canRefer or sessionTimeout
        // survives the round trip, which readInt could not carry.
        this.canRefer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sessionTimeout = (Integer) in.readValue(Integer.class.getClassLoader());
        this.advertMinimum = in.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.referrerBonus);
        dest.writeInt(this.refereeBonus);
        dest.writeInt(this.orderMinimum);
        dest.writeString(this.referrerName);
        dest.writeValue(this.canRefer);
        dest.writeValue(this.sessionTimeout);
        // Written last to match the constructor's final readInt; any field added later must be
        // added at the same position in both methods.
        dest.writeInt(this.advertMinimum);
    }
}
