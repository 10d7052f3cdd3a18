/*
 * Holds the one required "params" argument, a VBVDialogStub, for a navigation destination and
 * converts it between a Bundle, a SavedStateHandle and an internal map. Instances come from
 * fromBundle, fromSavedStateHandle or the Builder, and each of these rejects a missing or null
 * value before storing it. toBundle and toSavedStateHandle write the value back under the same
 * key, trying Parcelable before Serializable. equals and hashCode look only at that one entry.
 */
package ca.lorsazo.customer.features.d3ds.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub;

import java.io.Serializable;
import java.util.HashMap;

public class D3DSDialogArgs implements NavArgs {
    /**
     * Keyed by argument name; the shown code only ever writes the "params" key.
     */
    private final HashMap arguments;

    /**
     * The int is ignored; this overload only lets Builder.build reach the private map-copying
     * constructor.
     */
    public D3DSDialogArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Throws IllegalArgumentException both when the key is absent and when it maps to null, so a
     * returned instance always holds a non-null stub.
     */
    public static D3DSDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        D3DSDialogArgs args = new D3DSDialogArgs();
        if (savedStateHandle.contains("params")) {
            VBVDialogStub stub = (VBVDialogStub) savedStateHandle.get("params");
            if (stub != null) {
                args.arguments.put("params", stub);
                return args;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    public static D3DSDialogArgs fromBundle(Bundle bundle) {
        VBVDialogStub stub;
        D3DSDialogArgs args = new D3DSDialogArgs();
        // Set before reading so the bundle can resolve the stub's class when it unmarshals the
        // stored value.
        bundle.setClassLoader(D3DSDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // The check tests the class, not the value, so it gives the same answer on every call; if
        // the type implemented neither interface, even a present value would throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(VBVDialogStub.class) || Serializable.class.isAssignableFrom(VBVDialogStub.class)) {
            stub = (VBVDialogStub) bundle.get("params");
            if (stub == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(VBVDialogStub.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        args.arguments.put("params", stub);
        return args;
    }

    private D3DSDialogArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later Builder.setParams calls do not change an instance that was
     * already built.
     */
    private D3DSDialogArgs(HashMap map) {
        this.arguments = new HashMap();
        this.arguments.putAll(map);
    }

    /**
     * Null only for an instance whose map lacks the key; the shown factories and Builder always
     * store a non-null stub.
     */
    public VBVDialogStub getParams() {
        return (VBVDialogStub) this.arguments.get("params");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            VBVDialogStub stub = (VBVDialogStub) this.arguments.get("params");
            // Parcelable is tried first. A null stub also takes this branch, because
            // Parcelable.class.cast(null) returns null and putParcelable then stores a null entry.
            if (Parcelable.class.isAssignableFrom(VBVDialogStub.class) || stub == null) {
                bundle.putParcelable("params", Parcelable.class.cast(stub));
            } else if (Serializable.class.isAssignableFrom(VBVDialogStub.class)) {
                bundle.putSerializable("params", Serializable.class.cast(stub));
            } else {
                throw new UnsupportedOperationException(VBVDialogStub.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Same type choice as toBundle, but the value goes into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("params")) {
            VBVDialogStub stub = (VBVDialogStub) this.arguments.get("params");
            if (Parcelable.class.isAssignableFrom(VBVDialogStub.class) || stub == null) {
                savedStateHandle.set("params", Parcelable.class.cast(stub));
            } else if (Serializable.class.isAssignableFrom(VBVDialogStub.class)) {
                savedStateHandle.set("params", Serializable.class.cast(stub));
            } else {
                throw new UnsupportedOperationException(VBVDialogStub.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        D3DSDialogArgs other = (D3DSDialogArgs) obj;
        // Compares key presence first, so an instance without the key never equals one that has
        // it, even when both getParams calls return null.
        if (this.arguments.containsKey("params") != other.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? other.getParams() == null : getParams().equals(other.getParams());
    }

    public int hashCode() {
        // This is the 31 * 1 + h form, so null params give 31 and a stub with hash 5 gives 36.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public String toString() {
        return "D3DSDialogArgs{params=" + getParams() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the other instance's map, so changing params here leaves that instance unchanged.
         */
        public Builder(D3DSDialogArgs args) {
            this.arguments = new HashMap();
            this.arguments.putAll(args.arguments);
        }

        public Builder(VBVDialogStub stub) {
            this.arguments = new HashMap();
            if (stub != null) {
                this.arguments.put("params", stub);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Passes 0 to the two-argument constructor, which ignores it and copies this builder's
         * map, so the builder can still be reused after build.
         */
        public D3DSDialogArgs build() {
            return new D3DSDialogArgs(this.arguments, 0);
        }

        /**
         * Returns this for chaining; a null value throws and leaves the current value in place.
         */
        public Builder setParams(VBVDialogStub stub) {
            if (stub != null) {
                this.arguments.put("params", stub);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public VBVDialogStub getParams() {
            return (VBVDialogStub) this.arguments.get("params");
        }
    }
}
