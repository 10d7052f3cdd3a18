/*
 * Converts the invite screen's single required Source argument between a Bundle and a typed
 * object. fromBundle reads and checks the value, and toBundle stores it back as Parcelable or
 * Serializable. Builder produces instances from code. All three use the key "source" in a raw
 * HashMap. Each way of obtaining an instance stores a non-null Source, which the equality, hashing
 * and string methods assume.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Args for {@link InviteFriendsFragment}
 */
public class InviteFriendsFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by argument name; "source" is the only key written.
     */
    private final HashMap arguments = new HashMap();

    private InviteFriendsFragmentArgs() {
    }

    private InviteFriendsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so builder changes made after build never reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static InviteFriendsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InviteFriendsFragmentArgs __result = new InviteFriendsFragmentArgs();
        // The app's class loader must be set before reading, so the bundle can rebuild the Source
        // value.
        bundle.setClassLoader(InviteFriendsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            InviteFriendsFragment.Source source;
            // The check depends only on the Source class. If Source is an enum it passes, since
            // every Java enum is Serializable.
            if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
                source = (InviteFriendsFragment.Source) bundle.get("source");
            } else {
                throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // An explicit null is refused just like an absent key, which keeps getSource non-null.
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public InviteFriendsFragment.Source getSource() {
        return (InviteFriendsFragment.Source) arguments.get("source");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without the key the method returns an empty bundle instead of failing.
        if (arguments.containsKey("source")) {
            InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
            // Parcelable is tried first. A null value also goes here, since putParcelable accepts
            // null. A non-Parcelable, Serializable value such as an enum constant falls through to
            // putSerializable.
            if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
                __result.putParcelable("source", Parcelable.class.cast(source));
            } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
                __result.putSerializable("source", Serializable.class.cast(source));
            } else {
                throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InviteFriendsFragmentArgs that = (InviteFriendsFragmentArgs) object;
        // Comparing key presence first keeps an instance without the key from equalling one that
        // maps it to null.
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value yields 31 * 1 + 0 = 31. Otherwise it is 31 plus the value's own hash code,
        // wrapping on int overflow.
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InviteFriendsFragmentArgs{"
                + "source=" + getSource()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null immediately, so every builder created this way starts with a valid value.
         */
        public Builder(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
        }

        public Builder(InviteFriendsFragmentArgs original) {
            // Copies the original's entries, so setSource on this builder leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public InviteFriendsFragmentArgs build() {
            // The map is copied into the new instance, so the builder stays reusable without
            // altering earlier results.
            InviteFriendsFragmentArgs result = new InviteFriendsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSource(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        @NonNull
        public InviteFriendsFragment.Source getSource() {
            return (InviteFriendsFragment.Source) arguments.get("source");
        }
    }
}
