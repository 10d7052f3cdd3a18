/*
 * Holds the single navigation argument, a CookieConsentParams stored under the key "params", in a
 * map. fromBundle builds a populated instance by validating the bundle and copying the value in. A
 * directly constructed instance has an empty map, so getParams returns null. equals and hashCode
 * depend only on whether that key is present and on its value.
 */
package ca.lorsazo.cookie.consent.navigation.banner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams;

import java.io.Serializable;
import java.util.HashMap;

public final class CookieNavigationFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; only the "params" entry is ever read.
     */
    public final HashMap arguments = new HashMap();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CookieNavigationFragmentArgs.class != object.getClass()) {
            return false;
        }
        CookieNavigationFragmentArgs cookieNavigationFragmentArgs = (CookieNavigationFragmentArgs) object;
        // Checking key presence first tells a missing key apart from one mapped to null, which
        // comparing getParams alone cannot do.
        if (this.arguments.containsKey("params") != cookieNavigationFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        return getParams() == null ? cookieNavigationFragmentArgs.getParams() == null : getParams().equals(cookieNavigationFragmentArgs.getParams());
    }

    public final CookieConsentParams getParams() {
        return (CookieConsentParams) this.arguments.get("params");
    }

    public final int hashCode() {
        // With no params the hash is 31; otherwise it is 31 plus the params hash.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public final String toString() {
        return "CookieNavigationFragmentArgs{params=" + getParams() + "}";
    }

    public static CookieNavigationFragmentArgs fromBundle(Bundle bundle) {
        CookieNavigationFragmentArgs cookieNavigationFragmentArgs = new CookieNavigationFragmentArgs();
        // The class loader has to be set before get, so that a parceled CookieConsentParams can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(CookieNavigationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // Only Parcelable or Serializable types can be read from a Bundle this way; any other type
        // falls through to the UnsupportedOperationException below.
        if (Parcelable.class.isAssignableFrom(CookieConsentParams.class) || Serializable.class.isAssignableFrom(CookieConsentParams.class)) {
            // A value of another type stored under the key would make this cast throw
            // ClassCastException.
            CookieConsentParams cookieConsentParams = (CookieConsentParams) bundle.get("params");
            if (cookieConsentParams != null) {
                cookieNavigationFragmentArgs.arguments.put("params", cookieConsentParams);
                return cookieNavigationFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(CookieConsentParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
}
