/*
 * Holds the web content screen's single required argument, webContentParams, in a private map and
 * converts it to and from Bundle and SavedStateHandle form. fromBundle and fromSavedStateHandle
 * read the key, reject a missing or null value with IllegalArgumentException, and store it.
 * toBundle and toSavedStateHandle write it back as Parcelable when WebContentParams implements
 * Parcelable, and as Serializable otherwise. Builder starts from an existing instance or from a
 * non-null value, and build copies its map into a fresh instance, so later Builder changes never
 * reach objects already built.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WebContentFragmentArgs implements NavArgs {
    /**
     * Keyed only by the string "webContentParams"; the map is a raw HashMap, so every read casts
     * back to WebContentParams.
     */
    private final HashMap arguments;

    /**
     * Returns null when the map lacks the key, for example on an instance built from a map that
     * did not hold it.
     */
    public WebContentParams getWebContentParams() {
        return (WebContentParams) this.arguments.get("webContentParams");
    }

    /**
     * Starts empty; the static factories fill the map right after construction.
     */
    private WebContentFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so a Builder can go on changing its own map
     * without affecting this instance.
     */
    private WebContentFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Public route into the copying constructor; the map is copied, not kept.
     */
    public WebContentFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static WebContentFragmentArgs fromBundle(Bundle bundle) {
        WebContentFragmentArgs webContentFragmentArgs = new WebContentFragmentArgs();
        // Setting the class loader lets the Bundle unparcel the app's WebContentParams class when
        // get is called below.
        bundle.setClassLoader(WebContentFragmentArgs.class.getClassLoader());
        // Checks run in order: a missing key fails first, then the type check, then a null value.
        // The type check depends only on the class, so for a given build it either always passes
        // or never does.
        if (!bundle.containsKey("webContentParams")) {
            throw new IllegalArgumentException("Required argument \"webContentParams\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(WebContentParams.class) && !Serializable.class.isAssignableFrom(WebContentParams.class)) {
            throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            WebContentParams webContentParams = (WebContentParams) bundle.get("webContentParams");
            if (webContentParams != null) {
                webContentFragmentArgs.arguments.put("webContentParams", webContentParams);
                return webContentFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Unlike fromBundle, this path does no Parcelable or Serializable check; it fails with
     * IllegalArgumentException on a missing key or a null value.
     */
    public static WebContentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebContentFragmentArgs webContentFragmentArgs = new WebContentFragmentArgs();
        if (savedStateHandle.contains("webContentParams")) {
            WebContentParams webContentParams = (WebContentParams) savedStateHandle.get("webContentParams");
            if (webContentParams != null) {
                webContentFragmentArgs.arguments.put("webContentParams", webContentParams);
                return webContentFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"webContentParams\" is missing and does not have an android:defaultValue");
    }

    public Bundle toBundle() {
        WebContentParams webContentParams;
        Bundle bundle = new Bundle();
        // An instance without the key yields an empty Bundle. Otherwise, if WebContentParams
        // implements Parcelable, or the value is null, the first test is false and putParcelable
        // stores it. A non-null value of a class that is only Serializable goes through
        // putSerializable, and any other class throws UnsupportedOperationException.
        if (this.arguments.containsKey("webContentParams")) {
            webContentParams = (WebContentParams) this.arguments.get("webContentParams");
            if (!Parcelable.class.isAssignableFrom(WebContentParams.class) && webContentParams != null) {
                if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
                    bundle.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
                } else {
                    throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
                return bundle;
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        WebContentParams webContentParams;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Same branching as toBundle, but the value is stored with SavedStateHandle.set under the
        // same key, so fromSavedStateHandle can read it back.
        if (this.arguments.containsKey("webContentParams")) {
            webContentParams = (WebContentParams) this.arguments.get("webContentParams");
            if (!Parcelable.class.isAssignableFrom(WebContentParams.class) && webContentParams != null) {
                if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
                    savedStateHandle.set("webContentParams", Serializable.class.cast(webContentParams));
                } else {
                    throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("webContentParams", Parcelable.class.cast(webContentParams));
                return savedStateHandle;
            }
        }
        return savedStateHandle;
    }

    /**
     * Two instances are equal when both have the key or both lack it and their values match by
     * WebContentParams.equals; two null values count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebContentFragmentArgs webContentFragmentArgs = (WebContentFragmentArgs) obj;
        if (this.arguments.containsKey("webContentParams") != webContentFragmentArgs.arguments.containsKey("webContentParams")) {
            return false;
        }
        return getWebContentParams() == null ? webContentFragmentArgs.getWebContentParams() == null : getWebContentParams().equals(webContentFragmentArgs.getWebContentParams());
    }

    @Override
    public int hashCode() {
        // A value whose hashCode is 5 gives 31 + 5 = 36; an absent or null value gives 31, so
        // instances that equals treats alike hash alike.
        return 31 + (getWebContentParams() != null ? getWebContentParams().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebContentFragmentArgs{webContentParams=" + getWebContentParams() + "}";
    }

    /**
     * Collects the value in a map of its own; build hands a copy of that map to a new instance, so
     * one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source instance's map rather than sharing it, so edits made through this
         * Builder leave the source unchanged.
         */
        public Builder(WebContentFragmentArgs webContentFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(webContentFragmentArgs.arguments);
        }

        /**
         * Rejects null at once, so a Builder started this way always holds a value before build is
         * called.
         */
        public Builder(WebContentParams webContentParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (webContentParams != null) {
                hashMap.put("webContentParams", webContentParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }

        public WebContentFragmentArgs build() {
            return new WebContentFragmentArgs(this.arguments);
        }

        /**
         * Returns this for chaining; a null value throws before the put, leaving the previous
         * value in place.
         */
        public Builder setWebContentParams(WebContentParams webContentParams) {
            if (webContentParams != null) {
                this.arguments.put("webContentParams", webContentParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }

        public WebContentParams getWebContentParams() {
            return (WebContentParams) this.arguments.get("webContentParams");
        }
    }
}
