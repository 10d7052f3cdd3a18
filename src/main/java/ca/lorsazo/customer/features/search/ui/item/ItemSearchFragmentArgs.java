/*
 * Holds one required navigation argument, an ItemSearchParams stored under the key "parameters",
 * and converts it to and from a Bundle or a SavedStateHandle. The two factory methods read and
 * check the key, throwing when it is missing or null. The two writer methods put the value back,
 * choosing Parcelable or Serializable storage by the class's interfaces. The nested Builder starts
 * from an existing instance's map or from a non-null value, and build copies its map into a new
 * instance, so later builder changes leave built objects untouched. Equality and hashing depend
 * only on the stored value.
 */
package ca.lorsazo.customer.features.search.ui.item;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ItemSearchFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by "parameters"; instances from the factories or the Builder's value
     * constructor hold a non-null value there, while the private no-argument constructor leaves it
     * empty until a factory fills it.
     */
    private final HashMap arguments = new HashMap();

    private ItemSearchFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the builder's map, so the two never share state.
     */
    private ItemSearchFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static ItemSearchFragmentArgs fromBundle(Bundle bundle) {
        ItemSearchFragmentArgs itemSearchFragmentArgs = new ItemSearchFragmentArgs();
        // Lets the Bundle find the app's ItemSearchParams class when it unmarshals the stored
        // object; the default loader may not see application classes.
        bundle.setClassLoader(ItemSearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("parameters")) {
            // The check is on the class, not the value, so it gives the same answer on every call;
            // a missing key is reported before this check is reached.
            if (Parcelable.class.isAssignableFrom(ItemSearchParams.class) || Serializable.class.isAssignableFrom(ItemSearchParams.class)) {
                // A value of another type under the same key fails here with ClassCastException
                // rather than the null check below.
                ItemSearchParams itemSearchParams = (ItemSearchParams) bundle.get("parameters");
                if (itemSearchParams != null) {
                    itemSearchFragmentArgs.arguments.put("parameters", itemSearchParams);
                } else {
                    throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ItemSearchParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
        }
        return itemSearchFragmentArgs;
    }

    public static ItemSearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ItemSearchFragmentArgs itemSearchFragmentArgs = new ItemSearchFragmentArgs();
        // Unlike fromBundle there is no Parcelable or Serializable check, since the handle returns
        // the object as it was set.
        if (savedStateHandle.contains("parameters")) {
            ItemSearchParams itemSearchParams = (ItemSearchParams) savedStateHandle.get("parameters");
            if (itemSearchParams != null) {
                itemSearchFragmentArgs.arguments.put("parameters", itemSearchParams);
            } else {
                throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue");
        }
        return itemSearchFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemSearchFragmentArgs itemSearchFragmentArgs = (ItemSearchFragmentArgs) obj;
        // Presence is compared first, so two instances are equal only if both have the key or both
        // lack it, and then only if their values match.
        if (this.arguments.containsKey("parameters") != itemSearchFragmentArgs.arguments.containsKey("parameters")) {
            return false;
        }
        if (getParameters() != null) {
            return getParameters().equals(itemSearchFragmentArgs.getParameters());
        }
        if (itemSearchFragmentArgs.getParameters() != null) {
            return false;
        }
        return true;
    }

    public ItemSearchParams getParameters() {
        return (ItemSearchParams) this.arguments.get("parameters");
    }

    @Override
    public int hashCode() {
        // With no value the result is 31 + 0 = 31; otherwise it is 31 plus the value's own hash,
        // matching equals.
        return 31 + (getParameters() != null ? getParameters().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("parameters")) {
            ItemSearchParams itemSearchParams = (ItemSearchParams) this.arguments.get("parameters");
            // A null value also takes this branch, since Parcelable.class.cast(null) returns null,
            // so the key is written with a null Parcelable; an absent key writes nothing and
            // yields an empty Bundle.
            if (Parcelable.class.isAssignableFrom(ItemSearchParams.class) || itemSearchParams == null) {
                bundle.putParcelable("parameters", Parcelable.class.cast(itemSearchParams));
            } else if (Serializable.class.isAssignableFrom(ItemSearchParams.class)) {
                bundle.putSerializable("parameters", Serializable.class.cast(itemSearchParams));
            } else {
                throw new UnsupportedOperationException(ItemSearchParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("parameters")) {
            ItemSearchParams itemSearchParams = (ItemSearchParams) this.arguments.get("parameters");
            // Same choice of storage as toBundle, so both outputs hold the value in the same form.
            if (Parcelable.class.isAssignableFrom(ItemSearchParams.class) || itemSearchParams == null) {
                savedStateHandle.set("parameters", Parcelable.class.cast(itemSearchParams));
            } else if (Serializable.class.isAssignableFrom(ItemSearchParams.class)) {
                savedStateHandle.set("parameters", Serializable.class.cast(itemSearchParams));
            } else {
                throw new UnsupportedOperationException(ItemSearchParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Relies on ItemSearchParams's own toString for the value, printing "null" when the key is
        // absent.
        return "ItemSearchFragmentArgs{parameters=" + getParameters() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so setting a value on this builder never changes the instance
         * it came from.
         */
        public Builder(ItemSearchFragmentArgs itemSearchFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(itemSearchFragmentArgs.arguments);
        }

        public Builder(ItemSearchParams itemSearchParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (itemSearchParams != null) {
                hashMap.put("parameters", itemSearchParams);
                return;
            }
            // Reached only for a null argument, since the non-null path returns after storing the
            // value.
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }

        public ItemSearchFragmentArgs build() {
            return new ItemSearchFragmentArgs(this.arguments);
        }

        public ItemSearchParams getParameters() {
            return (ItemSearchParams) this.arguments.get("parameters");
        }

        /**
         * Returns this for chaining; a null argument throws and leaves the previously stored value
         * in place.
         */
        public Builder setParameters(ItemSearchParams itemSearchParams) {
            if (itemSearchParams != null) {
                this.arguments.put("parameters", itemSearchParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.");
        }
    }
}
