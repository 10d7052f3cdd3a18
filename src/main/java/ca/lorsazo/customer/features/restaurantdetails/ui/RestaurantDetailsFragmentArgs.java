/*
 * Carries the restaurant details screen's two arguments, a required RestaurantDetailsParam and an
 * optional itemQuery string, in a private map, and converts them to and from an Android Bundle and
 * a SavedStateHandle. fromBundle and fromSavedStateHandle demand a non-null parameter. When the
 * itemQuery key is absent, they fill it with the text "null"; toBundle and toSavedStateHandle
 * apply the same default on the way out. The parameter goes into a Bundle as Parcelable or
 * Serializable, depending on which interface its class implements, checked at run time. The nested
 * Builder starts from a parameter or an existing instance and copies its map into each built
 * instance.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RestaurantDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are "RestaurantDetailsParam" and "itemQuery". The parameter is never stored as null.
     * itemQuery may hold null when it is read as a null string or set through
     * Builder.setItemQuery(null).
     */
    private final HashMap arguments;

    private RestaurantDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the Builder's entries, so later Builder changes do not reach the built instance.
     */
    private RestaurantDetailsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static RestaurantDetailsFragmentArgs fromBundle(Bundle bundle) {
        RestaurantDetailsParam restaurantDetailsParam;
        String string;
        RestaurantDetailsFragmentArgs restaurantDetailsFragmentArgs = new RestaurantDetailsFragmentArgs();
        // Set before reading so that the parcelled parameter is resolved with this class's loader.
        bundle.setClassLoader(RestaurantDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("RestaurantDetailsParam")) {
            // The interface check runs before anything is read. If RestaurantDetailsParam
            // implemented neither interface, this path would throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RestaurantDetailsParam.class) || Serializable.class.isAssignableFrom(RestaurantDetailsParam.class)) {
                restaurantDetailsParam = (RestaurantDetailsParam) bundle.get("RestaurantDetailsParam");
            } else {
                throw new UnsupportedOperationException(RestaurantDetailsParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (restaurantDetailsParam != null) {
                restaurantDetailsFragmentArgs.arguments.put("RestaurantDetailsParam", restaurantDetailsParam);
                if (bundle.containsKey("itemQuery")) {
                    // Unlike the parameter, a null string stored under itemQuery is accepted and
                    // kept as null.
                    string = bundle.getString("itemQuery");

                    restaurantDetailsFragmentArgs.arguments.put("itemQuery", string);
                } else {
                    // The default is the four-letter text "null", not a null reference, so
                    // getItemQuery returns a non-null string in this case.
                    restaurantDetailsFragmentArgs.arguments.put("itemQuery", "null");
                }
                return restaurantDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"RestaurantDetailsParam\" is missing and does not have an android:defaultValue");
    }

    public static RestaurantDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String str;
        RestaurantDetailsFragmentArgs restaurantDetailsFragmentArgs = new RestaurantDetailsFragmentArgs();
        if (savedStateHandle.contains("RestaurantDetailsParam")) {
            // SavedStateHandle returns the stored object directly, so this path makes no
            // Parcelable or Serializable check.
            RestaurantDetailsParam restaurantDetailsParam = (RestaurantDetailsParam) savedStateHandle.get("RestaurantDetailsParam");
            if (restaurantDetailsParam != null) {
                restaurantDetailsFragmentArgs.arguments.put("RestaurantDetailsParam", restaurantDetailsParam);
                if (savedStateHandle.contains("itemQuery")) {
                    str = (String) savedStateHandle.get("itemQuery");

                    restaurantDetailsFragmentArgs.arguments.put("itemQuery", str);
                } else {
                    // Uses the same text default as fromBundle, so both sources give the same
                    // itemQuery when the key is absent.
                    restaurantDetailsFragmentArgs.arguments.put("itemQuery", "null");
                }
                return restaurantDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"RestaurantDetailsParam\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
            RestaurantDetailsFragmentArgs restaurantDetailsFragmentArgs = (RestaurantDetailsFragmentArgs) obj;
            // Each argument is compared first by key presence and then by value with a null-safe
            // equals. The parameter must match before itemQuery is examined.
            if (this.arguments.containsKey("RestaurantDetailsParam") != restaurantDetailsFragmentArgs.arguments.containsKey("RestaurantDetailsParam")) {
                return false;
            }
            if (getRestaurantDetailsParam() == null ? restaurantDetailsFragmentArgs.getRestaurantDetailsParam() == null : getRestaurantDetailsParam().equals(restaurantDetailsFragmentArgs.getRestaurantDetailsParam())) {
                return this.arguments.containsKey("itemQuery") == restaurantDetailsFragmentArgs.arguments.containsKey("itemQuery") ? getItemQuery() == null ? restaurantDetailsFragmentArgs.getItemQuery() == null : getItemQuery().equals(restaurantDetailsFragmentArgs.getItemQuery()) : false;
            }
            return false;
        }
        return false;
    }

    public String getItemQuery() {
        return (String) this.arguments.get("itemQuery");
    }

    public RestaurantDetailsParam getRestaurantDetailsParam() {
        return (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
    }

    public int hashCode() {
        // Example: with a parameter hash of 1 and itemQuery "a" (hash 97), the result is (1 + 31)
        // * 31 + 97 = 1089. A null itemQuery adds 0.
        return (((getRestaurantDetailsParam() != null ? getRestaurantDetailsParam().hashCode() : 0) + 31) * 31) + (getItemQuery() != null ? getItemQuery().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("RestaurantDetailsParam")) {
            RestaurantDetailsParam restaurantDetailsParam = (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
            // Parcelable is chosen whenever the class implements it. A null value also takes this
            // branch, since casting null needs no interface.
            if (Parcelable.class.isAssignableFrom(RestaurantDetailsParam.class) || restaurantDetailsParam == null) {
                bundle.putParcelable("RestaurantDetailsParam", Parcelable.class.cast(restaurantDetailsParam));
            } else if (Serializable.class.isAssignableFrom(RestaurantDetailsParam.class)) {
                bundle.putSerializable("RestaurantDetailsParam", Serializable.class.cast(restaurantDetailsParam));
            } else {
                throw new UnsupportedOperationException(RestaurantDetailsParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("itemQuery")) {
            bundle.putString("itemQuery", (String) this.arguments.get("itemQuery"));
        } else {
            // Writes the same "null" text default that the from methods apply, so the resulting
            // Bundle always holds an itemQuery entry, even when this instance has none.
            bundle.putString("itemQuery", "null");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("RestaurantDetailsParam")) {
            RestaurantDetailsParam restaurantDetailsParam = (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
            if (Parcelable.class.isAssignableFrom(RestaurantDetailsParam.class) || restaurantDetailsParam == null) {
                // Mirrors toBundle's Parcelable-first choice. The cast only fixes the static type;
                // the same object is stored.
                savedStateHandle.set("RestaurantDetailsParam", Parcelable.class.cast(restaurantDetailsParam));
            } else if (Serializable.class.isAssignableFrom(RestaurantDetailsParam.class)) {
                savedStateHandle.set("RestaurantDetailsParam", Serializable.class.cast(restaurantDetailsParam));
            } else {
                throw new UnsupportedOperationException(RestaurantDetailsParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("itemQuery")) {
            savedStateHandle.set("itemQuery", (String) this.arguments.get("itemQuery"));
        } else {
            savedStateHandle.set("itemQuery", "null");
        }
        return savedStateHandle;
    }

    public String toString() {
        return "RestaurantDetailsFragmentArgs{RestaurantDetailsParam=" + getRestaurantDetailsParam() + ", itemQuery=" + getItemQuery() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Requires a non-null parameter. itemQuery stays unset until setItemQuery is called, so
         * getItemQuery on a built instance returns null while the conversions write the "null"
         * text.
         */
        public Builder(RestaurantDetailsParam restaurantDetailsParam) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (restaurantDetailsParam != null) {
                hashMap.put("RestaurantDetailsParam", restaurantDetailsParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the existing instance's entries, so the builder can be changed without affecting
         * that instance.
         */
        public Builder(RestaurantDetailsFragmentArgs restaurantDetailsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(restaurantDetailsFragmentArgs.arguments);
        }

        public RestaurantDetailsFragmentArgs build() {
            return new RestaurantDetailsFragmentArgs(this.arguments);
        }

        public String getItemQuery() {
            return (String) this.arguments.get("itemQuery");
        }

        public RestaurantDetailsParam getRestaurantDetailsParam() {
            return (RestaurantDetailsParam) this.arguments.get("RestaurantDetailsParam");
        }

        /**
         * No null check here. Passing null stores a null entry, and because the key is then
         * present, toBundle writes a null string instead of the "null" default.
         */
        public Builder setItemQuery(String str) {
            this.arguments.put("itemQuery", str);
            return this;
        }

        /**
         * Returns this for chaining. A null parameter throws before the map changes.
         */
        public Builder setRestaurantDetailsParam(RestaurantDetailsParam restaurantDetailsParam) {
            if (restaurantDetailsParam != null) {
                this.arguments.put("RestaurantDetailsParam", restaurantDetailsParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"RestaurantDetailsParam\" is marked as non-null but was passed a null value.");
        }
    }
}
