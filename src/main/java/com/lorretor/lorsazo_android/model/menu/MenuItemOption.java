/*
 * Describes one option group on a menu item: its name, whether it is required, the limits minimum,
 * maximum and maximumEach, its list of choices and a selected flag. The group can go through an
 * Android Parcel or be converted into the restaurant-details model. Its choices are parcelled and
 * converted by MenuItemOptionChoice, so the group and its choices travel as one unit.
 */
package com.lorretor.lorsazo_android.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.List;

public class MenuItemOption implements Parcelable {
    public String name;
    public boolean required;
    public int minimum;
    public int maximum;
    public int maximumEach;
    public List<MenuItemOptionChoice> options;
    public boolean selected;

    public MenuItemOption(String name, boolean required, int minimum, int maximum, int maximumEach, List<MenuItemOptionChoice> options, boolean selected) {
        this.name = name;
        this.required = required;
        this.minimum = minimum;
        this.maximum = maximum;
        this.maximumEach = maximumEach;
        this.options = options;
        this.selected = selected;
    }


    /**
     * Copies the scalar fields as they are and converts each choice through
     * MenuItemOptionChoice.toKt, keeping their order.
     */
    public ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOption toKt() {
        return new ca.lorsazo.customer.features.restaurantdetails.model.MenuItemOption(
                name,
                required,
                minimum,
                maximum,
                maximumEach,
                Stream.of(options).map(MenuItemOptionChoice::toKt).toList(),
                selected
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte((byte) (this.required ? 1 : 0));
        dest.writeInt(this.minimum);
        dest.writeInt(this.maximum);
        dest.writeInt(this.maximumEach);
        // The selected byte comes after the choice list, so the reader must read the list before
        // the selected byte.
        dest.writeTypedList(this.options);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public MenuItemOption(Parcel in) {
        this.required = true;
        this.name = in.readString();
        this.required = in.readByte() != 0;
        this.minimum = in.readInt();
        this.maximum = in.readInt();
        this.maximumEach = in.readInt();
        // createTypedArrayList returns null for a list written as null, so a null options list
        // stays null after the round trip.
        this.options = in.createTypedArrayList(MenuItemOptionChoice.CREATOR);
        this.selected = in.readByte() != 0;
    }

    public static final Creator<MenuItemOption> CREATOR = new Creator<MenuItemOption>() {
        @Override
        public MenuItemOption createFromParcel(Parcel source) {
            return new MenuItemOption(source);
        }

        @Override
        public MenuItemOption[] newArray(int size) {
            return new MenuItemOption[size];
        }
    };
}
