/*
 * Carries three navigation arguments for a web-view bottom sheet: a non-null url string and two
 * required booleans, isDismissible and shouldPopWhenError. Values live in one string-keyed map and
 * can be read from a Bundle or a SavedStateHandle, or built in code with the nested Builder. They
 * can be written back out to either container. Each creation path either stores all three keys or
 * throws, so the getters, equals and hashCode can unbox the booleans without a presence check on
 * any instance made here.
 */
package ca.lorsazo.customer.webview.ui;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewBottomSheetArgs implements NavArgs {
    /**
     * Keys are the argument names "url", "isDismissible" and "shouldPopWhenError"; values are a
     * String and two Boolean objects.
     */
    private final HashMap arguments;

    private WebViewBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so a Builder that is changed after build() does
     * not alter an instance it already produced.
     */
    private WebViewBottomSheetArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Keys are checked in the order url, isDismissible, shouldPopWhenError, and the first absent
     * one decides which exception is thrown; a bundle with only "url" fails on isDismissible.
     */
    public static WebViewBottomSheetArgs fromBundle(Bundle bundle) {
        WebViewBottomSheetArgs __result = new WebViewBottomSheetArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(WebViewBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url = bundle.getString("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
            if (bundle.containsKey("isDismissible")) {
                boolean isDismissible = bundle.getBoolean("isDismissible");
                __result.arguments.put("isDismissible", Boolean.valueOf(isDismissible));
                if (bundle.containsKey("shouldPopWhenError")) {
                    boolean shouldPopWhenError = bundle.getBoolean("shouldPopWhenError");
                    __result.arguments.put("shouldPopWhenError", Boolean.valueOf(shouldPopWhenError));
                    return __result;
                }
                throw new IllegalArgumentException("Required argument \"shouldPopWhenError\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"isDismissible\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }

    /**
     * Mirrors fromBundle key for key, but reads from a SavedStateHandle; the booleans are cast to
     * Boolean and unboxed rather than read with a typed getter.
     */
    public static WebViewBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebViewBottomSheetArgs __result = new WebViewBottomSheetArgs();
        if (savedStateHandle.contains("url")) {
            String url = (String) savedStateHandle.get("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
            if (savedStateHandle.contains("isDismissible")) {
                boolean isDismissible = ((Boolean) savedStateHandle.get("isDismissible")).booleanValue();
                __result.arguments.put("isDismissible", Boolean.valueOf(isDismissible));
                if (savedStateHandle.contains("shouldPopWhenError")) {
                    boolean shouldPopWhenError = ((Boolean) savedStateHandle.get("shouldPopWhenError")).booleanValue();
                    __result.arguments.put("shouldPopWhenError", Boolean.valueOf(shouldPopWhenError));
                    return __result;
                }
                throw new IllegalArgumentException("Required argument \"shouldPopWhenError\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"isDismissible\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unlike the two boolean getters, this one returns null instead of throwing if the key were
     * absent.
     */
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public boolean getIsDismissible() {
        return ((Boolean) this.arguments.get("isDismissible")).booleanValue();
    }

    public boolean getShouldPopWhenError() {
        return ((Boolean) this.arguments.get("shouldPopWhenError")).booleanValue();
    }

    /**
     * Writes only the keys present in the map, so the result round-trips through fromBundle
     * whenever all three are set.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("url")) {
            __result.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("isDismissible")) {
            __result.putBoolean("isDismissible", ((Boolean) this.arguments.get("isDismissible")).booleanValue());
        }
        if (this.arguments.containsKey("shouldPopWhenError")) {
            __result.putBoolean("shouldPopWhenError", ((Boolean) this.arguments.get("shouldPopWhenError")).booleanValue());
        }
        return __result;
    }

    /**
     * Same key-by-key copy as toBundle; the booleans are stored boxed because SavedStateHandle
     * holds objects.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("url")) {
            __result.set("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("isDismissible")) {
            __result.set("isDismissible", ((Boolean) this.arguments.get("isDismissible")).booleanValue());
        }
        if (this.arguments.containsKey("shouldPopWhenError")) {
            __result.set("shouldPopWhenError", ((Boolean) this.arguments.get("shouldPopWhenError")).booleanValue());
        }
        return __result;
    }

    /**
     * Compares key presence before each value, so two instances match only if they hold the same
     * keys with equal values; url uses equals with a null branch.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewBottomSheetArgs that = (WebViewBottomSheetArgs) object;
        if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(that.getUrl())) {
                return false;
            }
        } else if (that.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("isDismissible") != that.arguments.containsKey("isDismissible")) {
            return false;
        }
        if (getIsDismissible() != that.getIsDismissible()) {
            return false;
        }
        if (this.arguments.containsKey("shouldPopWhenError") != that.arguments.containsKey("shouldPopWhenError")) {
            return false;
        }
        if (getShouldPopWhenError() != that.getShouldPopWhenError()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: with a url hash of 10, isDismissible true and
        // shouldPopWhenError false, it gives ((31 + 10) * 31 + 1) * 31 + 0 = 39432.
        int result = 1 * 31;
        int result2 = ((result + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getIsDismissible() ? 1 : 0);
        return (result2 * 31) + (getShouldPopWhenError() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Reads through the getters, so all three keys must be present.
        return "WebViewBottomSheetArgs{url=" + getUrl() + ", isDismissible=" + getIsDismissible() + ", shouldPopWhenError=" + getShouldPopWhenError() + "}";
    }

    /**
     * Mutable staging map that produces immutable-by-copy WebViewBottomSheetArgs instances through
     * build().
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance, copying its map so edits here leave the source
         * unchanged.
         */
        public Builder(WebViewBottomSheetArgs copy) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(copy.arguments);
        }

        /**
         * Sets all three arguments at once and rejects a null url before anything is stored.
         */
        public Builder(String url, boolean isDismissible, boolean shouldPopWhenError) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("url", url);
            this.arguments.put("isDismissible", Boolean.valueOf(isDismissible));
            this.arguments.put("shouldPopWhenError", Boolean.valueOf(shouldPopWhenError));
        }

        /**
         * Each call returns a new instance holding a copy of the current map, so one Builder can
         * produce several independent results.
         */
        public WebViewBottomSheetArgs build() {
            return new WebViewBottomSheetArgs(this.arguments);
        }

        /**
         * Keeps the non-null url rule of the constructors when the url is replaced later.
         */
        public Builder setUrl(String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        public Builder setIsDismissible(boolean isDismissible) {
            this.arguments.put("isDismissible", Boolean.valueOf(isDismissible));
            return this;
        }

        public Builder setShouldPopWhenError(boolean shouldPopWhenError) {
            this.arguments.put("shouldPopWhenError", Boolean.valueOf(shouldPopWhenError));
            return this;
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        /**
         * Unboxes the stored Boolean; both Builder constructors always store this key, so the
         * lookup is non-null.
         */
        public boolean getIsDismissible() {
            return ((Boolean) this.arguments.get("isDismissible")).booleanValue();
        }

        public boolean getShouldPopWhenError() {
            return ((Boolean) this.arguments.get("shouldPopWhenError")).booleanValue();
        }
    }
}
