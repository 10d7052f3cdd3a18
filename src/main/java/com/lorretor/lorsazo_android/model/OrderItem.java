/*
 * Holds one line of an order: the menu item, quantity, money amounts, chosen options and special
 * instructions. It can be flattened into an Android Parcel and rebuilt, compared by value, and
 * converted into separate order and option model types. writeToParcel and the Parcel constructor
 * must read and write fields in the same order. The nested ItemOption list goes through
 * writeTypedList and ItemOption.CREATOR. Fields are public and mutable, so equality and hash
 * results change whenever a field is reassigned.
 */
package com.lorretor.lorsazo_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.annimon.stream.Stream;

import common.model.PriceCategory;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Collectors;

public class OrderItem implements Parcelable {
    public String menuItemId;
    public String id;
    public String name;
    public int quantity;
    public long priceEach;
    public long total;
    public PriceCategory priceCategory;
    public long subtotal;
    public long totalDiscounts;

    /**
     * The empty list only survives the no-argument constructor; the other constructors replace it,
     * and the full constructor stores the caller's list reference directly.
     */
    public List<ItemOption> options = new ArrayList<>();

    public String specialInstructions;

    /**
     * Compares every field except priceCategory, so two items that differ only in category are
     * equal. Options are compared with List.equals, which depends on order and on
     * ItemOption.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderItem orderItem = (OrderItem) o;

        if (quantity != orderItem.quantity) return false;
        if (subtotal != orderItem.subtotal) return false;
        if (totalDiscounts != orderItem.totalDiscounts) return false;
        if (priceEach != orderItem.priceEach) return false;
        if (total != orderItem.total) return false;
        if (!Objects.equals(menuItemId, orderItem.menuItemId)) return false;
        if (!Objects.equals(id, orderItem.id)) return false;
        if (!Objects.equals(name, orderItem.name)) return false;
        if (!Objects.equals(options, orderItem.options)) return false;
        return Objects.equals(specialInstructions, orderItem.specialInstructions);
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal items hash alike. Longs are cut to
        // their low 32 bits, so subtotal 4294967296 hashes the same as subtotal 0; that only
        // causes collisions, and equals still tells the two apart.
        int result = menuItemId != null ? menuItemId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + quantity;
        result = 31 * result + (int) subtotal;
        result = 31 * result + (int) totalDiscounts;
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (specialInstructions != null ? specialInstructions.hashCode() : 0);
        result = 31 * result + (int) priceEach;
        result = 31 * result + (int) total;
        return result;
    }

    /**
     * Fills in defaults the target model needs. A null id falls back to menuItemId, null
     * instructions become "", and a null priceCategory becomes PriceCategory.UNKNOWN. Each option
     * is rebuilt as a shim ItemOption, with priceEach first.
     */
    public ca.lorsazo.customer.features.order.model.OrderItem toKt() {
        return new ca.lorsazo.customer.features.order.model.OrderItem(
                menuItemId,
                (id != null) ? id : menuItemId,
                name,
                quantity,
                subtotal,
                totalDiscounts,
                Stream.of(options).map(o -> new ca.lorsazo.customer.shim.restaurant.ItemOption(o.priceEach, o.optionGroup, o.optionItem, o.quantity)).toList(),
                (specialInstructions == null) ? "" : specialInstructions,
                priceEach,
                total,
                (priceCategory == null) ? PriceCategory.UNKNOWN : priceCategory
        );
    }

    @Override
    public String toString() {
        // Starts with a newline and puts each option on its own tab-indented line. Item m1 with
        // quantity 2, no instructions and one option gives "\nmenuItemId: m1, quantity: 2,
        // instructions: null\n\tSize - Large: 1". An empty option list leaves a trailing "\n\t".
        return "\nmenuItemId: " + menuItemId + ", quantity: " + quantity + ", instructions: "
                + specialInstructions + "\n\t" + Stream.of(options).map(ItemOption::toString).collect(Collectors.joining("\n\t"));
    }

    /**
     * Reads in exactly the order writeToParcel writes: priceEach, total, subtotal, then
     * totalDiscounts. The public constructor takes these in a different order, so copy field by
     * field, not by position.
     */
    public OrderItem(Parcel in) {
        menuItemId = in.readString();
        id = in.readString();
        name = in.readString();
        quantity = in.readInt();
        priceEach = in.readLong();
        total = in.readLong();
        subtotal = in.readLong();
        totalDiscounts = in.readLong();
        options = in.createTypedArrayList(ItemOption.CREATOR);
        specialInstructions = in.readString();
        // readValue restores whatever writeValue recorded, including null, using PriceCategory's
        // class loader to resolve the type.
        priceCategory = (PriceCategory) in.readValue(PriceCategory.class.getClassLoader());
    }

    public OrderItem(String menuItemId, String id, String name, int quantity,
                     long subtotal, long totalDiscounts, List<ItemOption> options,
                     String specialInstructions, long priceEach, long total, PriceCategory priceCategory) {
        this.menuItemId = menuItemId;
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.subtotal = subtotal;
        this.totalDiscounts = totalDiscounts;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.priceEach = priceEach;
        this.total = total;
        this.priceCategory = priceCategory;
    }

    public OrderItem() {

    }

    public static class ItemOption implements Parcelable {
        public String optionGroup;
        public String optionItem;
        public int quantity;
        /**
         * Boxed Integer, yet writeToParcel and the parcel constructor treat it as a plain int. A
         * null value cannot be written, and a read always produces a non-null value.
         */
        public Integer priceEach;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The private Parcel constructor reads these four values back in this order.
            dest.writeString(optionGroup);
            dest.writeString(optionItem);
            dest.writeInt(quantity);
            dest.writeInt(priceEach);
        }

        /**
         * OrderItem's Parcel constructor uses this to rebuild the options list through
         * createTypedArrayList.
         */
        public static Parcelable.Creator<ItemOption> CREATOR = new Parcelable.Creator<ItemOption>() {
            public ItemOption createFromParcel(Parcel source) {
                return new ItemOption(source);
            }

            public ItemOption[] newArray(int size) {
                return new ItemOption[size];
            }
        };

        private ItemOption(Parcel in) {
            optionGroup = in.readString();
            optionItem = in.readString();
            quantity = in.readInt();
            priceEach = in.readInt();
        }

        public ItemOption(String optionGroup, String optionItem, int quantity, int priceEach) {
            this.optionGroup = optionGroup;
            this.optionItem = optionItem;
            this.quantity = quantity;
            this.priceEach = priceEach;
        }

        public ca.lorsazo.customer.features.restaurantdetails.model.ItemOption toKt() {
            return new ca.lorsazo.customer.features.restaurantdetails.model.ItemOption(priceEach, optionGroup, optionItem,
                    quantity);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ItemOption that = (ItemOption) o;

            // Objects.equals compares priceEach by Integer value, so two nulls count as equal.
            // quantity is boxed here.
            return Objects.equals(that.priceEach, priceEach)
                    && Objects.equals(that.optionGroup, optionGroup)
                    && Objects.equals(that.optionItem, optionItem)
                    && Objects.equals(that.quantity, quantity);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields equals compares, keeping the two consistent.
            return Objects.hash(priceEach, optionGroup, optionItem, quantity);
        }

        @Override
        public String toString() {
            return optionGroup + " - " + optionItem + ": " + quantity;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuItemId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(quantity);
        dest.writeLong(priceEach);
        dest.writeLong(total);
        dest.writeLong(subtotal);
        dest.writeLong(totalDiscounts);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(options);
        dest.writeString(specialInstructions);
        // writeValue stores a type tag before the value, which readValue needs, so priceCategory
        // must be written last to match the read order.
        dest.writeValue(priceCategory);
    }

    /**
     * Android looks up this static field to recreate OrderItem instances and arrays from a Parcel.
     */
    public static Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
