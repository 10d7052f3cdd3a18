/*
 * Holds one choice inside an option group: a name, a description, a price change in cents and an
 * availability flag. All fields are final and set once, either by the constructor or from a
 * Parcel. toKt copies the same four values into the restaurant-details model.
 */
package com.lorretor.lorsazo_android.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItemOptionChoice implements Parcelable {
    public final boolean available;
    public final int centsPriceModifier;
    public final String description;
    public final String name;

    public MenuItemOptionChoice(String name, String description, int centsPriceModifier, boolean available) {
        this.name = name;
        this.description = description;
        this.centsPriceModifier = centsPriceModifier;
        this.available = available;
    }

    public ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOptionChoice toKt() {
        return new ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOptionChoice(
                name,
                description,
                centsPriceModifier,
                available
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.centsPriceModifier);
        // Here the boolean is written as a whole int, not a byte as in the other menu classes. The
        // reader counts only exactly 1 as true, so this write and that read have to change
        // together.
        dest.writeInt(this.available ? 1 : 0);
    }

    public MenuItemOptionChoice(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.centsPriceModifier = in.readInt();
        this.available = in.readInt() == 1;
    }

    public static final Creator<MenuItemOptionChoice> CREATOR = new Creator<MenuItemOptionChoice>() {
        @Override
        public MenuItemOptionChoice createFromParcel(Parcel source) {
            return new MenuItemOptionChoice(source);
        }

        @Override
        public MenuItemOptionChoice[] newArray(int size) {
            return new MenuItemOptionChoice[size];
        }
    };
}
