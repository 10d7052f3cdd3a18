/*
 * Describes one menu item: its price in cents, availability, image URLs, a primary flag and its
 * option lists. It can be sent through an Android Parcel or converted into the restaurant-details
 * model. Parcelling and toKt both pass the options list down to MenuItemOption, which does the
 * same for its choices, so a whole item tree moves in one call. Reads and writes follow the same
 * fixed field order.
 */
package com.lorretor.lorsazo_android.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuItem implements Parcelable {
    public String id;
    public String name;
    public String description;
    public int centsPrice;
    public boolean available;
    public String imageUrl;
    public String mediumImageUrl;
    public boolean isPrimary;
    /**
     * Starts out as an empty list, but the full constructor replaces it with whatever is passed
     * in, null included.
     */
    public List<MenuItemOption> options = Collections.emptyList();

    public MenuItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.centsPrice = in.readInt();
        this.available = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.mediumImageUrl = in.readString();
        this.isPrimary = in.readByte() != 0;
        // readTypedList fills a list supplied by the caller and adds nothing when the list was
        // written as null. After unparcelling, options is therefore a list and never null, even if
        // it was null when written.
        this.options = new ArrayList<>();
        in.readTypedList(this.options, MenuItemOption.CREATOR);
    }

    public MenuItem(String id, String name, String description, int centsPrice, boolean available, List<MenuItemOption> options, String imageUrl, String mediumImageUrl, boolean isPrimary) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.centsPrice = centsPrice;
        this.available = available;
        this.imageUrl = imageUrl;
        this.mediumImageUrl = mediumImageUrl;
        this.isPrimary = isPrimary;
        this.options = options;
    }

    /**
     * Builds the other model field by field and converts each option through MenuItemOption.toKt.
     */
    public ca.lorsazo.customer.features.restaurantdetails.model.MenuItem toKt() {
        return new ca.lorsazo.customer.features.restaurantdetails.model.MenuItem(
                id,
                name,
                description,
                centsPrice,
                available,
                Stream.of(Optional.ofNullable(options).orElse(Collections.emptyList()))
                        .map(MenuItemOption::toKt)
                        .toList(),
                imageUrl,
                mediumImageUrl,
                isPrimary
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field for field. For example, adding a field here
        // without reading it there would shift every later read, including the options list.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.centsPrice);
        dest.writeByte((byte) (this.available ? 1 : 0));
        dest.writeString(this.imageUrl);
        dest.writeString(this.mediumImageUrl);
        dest.writeByte((byte) (this.isPrimary ? 1 : 0));
        dest.writeTypedList(this.options);
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
