/*
 * Bundles a restaurant's menu groups with its popular items, so the menu can be passed as a Parcel
 * and converted to the restaurant-details Menu model. toKt converts each MenuGroup through its own
 * toKt and passes popularItems through unchanged. The Parcel constructor reads the list and the
 * popular items in the order writeToParcel writes them.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.lorsazo.customer.features.restaurantoffers.model.PopularItems;

import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.model.menu.MenuGroup;

import java.util.ArrayList;
import java.util.List;

public class Menu implements Parcelable {
    public List<MenuGroup> menuGroups;
    public PopularItems popularItems;

    public Menu(List<MenuGroup> menuGroups, PopularItems popularItems) {
        this.menuGroups = menuGroups;
        this.popularItems = popularItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ca.lorsazo.customer.features.restaurantdetails.model.Menu toKt() {
        // Stream.ofNullable turns a null menuGroups into an empty list instead of failing.
        return new ca.lorsazo.customer.features.restaurantdetails.model.Menu(Stream.ofNullable(menuGroups).map(MenuGroup::toKt).toList(), popularItems);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, and readList then adds nothing, so it comes
        // back as an empty list.
        dest.writeList(this.menuGroups);
        dest.writeValue(this.popularItems);
    }

    public Menu(Parcel in) {
        this.menuGroups = new ArrayList<>();
        // Starts from a fresh ArrayList because readList appends into an existing list rather than
        // creating one.
        in.readList(this.menuGroups, MenuGroup.class.getClassLoader());
        this.popularItems = (PopularItems) in.readValue(PopularItems.class.getClassLoader());
    }

    public static final Parcelable.Creator<Menu> CREATOR = new Parcelable.Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };


}
