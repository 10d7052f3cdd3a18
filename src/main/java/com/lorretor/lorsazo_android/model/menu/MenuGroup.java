/*
 * Holds one named group of menu items, with flags for pickup and delivery, and either sends it
 * through an Android Parcel or turns it into the restaurant-details model. writeToParcel and the
 * Parcel constructor are a matched pair: fields go out and come back in one fixed order. The item
 * list is handed to MenuItem's own writeToParcel and CREATOR, which hand off to options and
 * choices in the same way. toKt walks the same tree, with each level calling the next level's
 * toKt.
 */
package com.lorretor.lorsazo_android.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

public class MenuGroup implements Parcelable {
    public String id;
    public String name;
    public String description;
    public List<MenuItem> menuItems;
    public boolean allowPickup;
    public boolean allowDelivery;

    public MenuGroup(String id, String name, String description, List<MenuItem> menuItems, boolean allowPickup, boolean allowDelivery) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.menuItems = menuItems;
        this.allowPickup = allowPickup;
        this.allowDelivery = allowDelivery;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * Callers get a read-only view of the same list, so later changes to menuItems show through
     * it, but nothing can be changed through the view.
     */
    public List<MenuItem> getMenuItems() {
        return Collections.unmodifiableList(menuItems);
    }

    public String getName() {
        return name;
    }

    /**
     * Copies each field unchanged and converts the items one by one through MenuItem.toKt, keeping
     * their order.
     */
    public ca.lorsazo.customer.features.restaurantdetails.model.MenuGroup toKt() {
        return new ca.lorsazo.customer.features.restaurantdetails.model.MenuGroup(
                id,
                name,
                description,
                Stream.of(menuItems).map(MenuItem::toKt).toList(),
                allowPickup,
                allowDelivery
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so these writes must stay in exactly the order the Parcel
        // constructor reads them.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeTypedList(this.menuItems);
        // Each boolean is written as a single byte, 1 or 0, and is read back as true for any
        // nonzero byte.
        dest.writeByte((byte)(this.allowPickup ? 1 : 0));
        dest.writeByte((byte)(this.allowDelivery ? 1 : 0));
    }

    public MenuGroup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so a null
        // menuItems stays null after the round trip.
        this.menuItems = in.createTypedArrayList(MenuItem.CREATOR);
        this.allowPickup = in.readByte() != 0;
        this.allowDelivery = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MenuGroup> CREATOR = new Parcelable.Creator<MenuGroup>() {
        @Override
        public MenuGroup createFromParcel(Parcel source) {
            return new MenuGroup(source);
        }

        @Override
        public MenuGroup[] newArray(int size) {
            return new MenuGroup[size];
        }
    };
}
