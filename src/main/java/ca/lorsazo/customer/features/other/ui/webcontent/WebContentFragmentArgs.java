/*
 * Carries the single required "webContentParams" argument of the web content screen, a
 * WebContentParams value kept in a private name-keyed map. It can be rebuilt from a Bundle or
 * SavedStateHandle, and it can be written back to either under the same key. Both factories reject
 * a missing key or a null value with IllegalArgumentException. The nested Builder produces
 * instances through the public two-argument constructor, which copies its map.
 */
package ca.lorsazo.customer.features.other.ui.webcontent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WebContentFragmentArgs implements NavArgs {
  /**
   * Only "webContentParams" is ever stored here; every accessor, equals, hashCode and toString
   * read it from this map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for the factories, which put the value after validating it.
   */
  private WebContentFragmentArgs() {
  }

  private WebContentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * The marker argument is ignored. This constructor only delegates to the private copying one,
   * and Builder.build calls it with null.
   */
  public WebContentFragmentArgs(HashMap argumentsMap, Object marker) {
    this(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebContentFragmentArgs __result = new WebContentFragmentArgs();
    // Sets the loader before any value is read, so a value of an app class can be unmarshalled
    // from the Bundle.
    bundle.setClassLoader(WebContentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("webContentParams")) {
      // The outcome depends only on the WebContentParams type. For every call it either reads the
      // value or throws UnsupportedOperationException naming that class.
      if (Parcelable.class.isAssignableFrom(WebContentParams.class) || Serializable.class.isAssignableFrom(WebContentParams.class)) {
        WebContentParams webContentParams = (WebContentParams) bundle.get("webContentParams");
        // Presence alone is not enough: an explicit null under the key is rejected as well.
        if (webContentParams == null) {
          throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("webContentParams", webContentParams);
      } else {
        throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"webContentParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static WebContentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WebContentFragmentArgs __result = new WebContentFragmentArgs();
    if (savedStateHandle.contains("webContentParams")) {
      // The generic get is assigned straight to WebContentParams, with no Parcelable or
      // Serializable check as in fromBundle.
      WebContentParams webContentParams = savedStateHandle.get("webContentParams");
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webContentParams", webContentParams);
    } else {
      throw new IllegalArgumentException("Required argument \"webContentParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WebContentParams getWebContentParams() {
    return (WebContentParams) arguments.get("webContentParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key produces an empty Bundle rather than an error.
    if (arguments.containsKey("webContentParams")) {
      WebContentParams webContentParams = (WebContentParams) arguments.get("webContentParams");
      // A null value goes to putParcelable, since Class.cast(null) returns null, so no exception
      // is raised for it.
      if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
        __result.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
      } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
        __result.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
      } else {
        throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branching as toBundle, but the value is set on a new SavedStateHandle, which
    // fromSavedStateHandle reads back by the same key.
    if (arguments.containsKey("webContentParams")) {
      WebContentParams webContentParams = (WebContentParams) arguments.get("webContentParams");
      if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
        __result.set("webContentParams", Parcelable.class.cast(webContentParams));
      } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
        __result.set("webContentParams", Serializable.class.cast(webContentParams));
      } else {
        throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    @SuppressWarnings("unchecked")
    WebContentFragmentArgs that = (WebContentFragmentArgs) object;
    // Comparing key presence first keeps a map with a null-valued key distinct from one without
    // the key, though the getter returns null for both.
    if (arguments.containsKey("webContentParams") != that.arguments.containsKey("webContentParams")) {
      return false;
    }
    // Null-safe equality that uses WebContentParams.equals when this side's value is non-null.
    if (getWebContentParams() != null ? !getWebContentParams().equals(that.getWebContentParams()) : that.getWebContentParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: an absent value gives 31 * 1 + 0 = 31; a present one gives 31 plus its hash code.
    result = 31 * result + (getWebContentParams() != null ? getWebContentParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints as WebContentFragmentArgs{webContentParams=...}, with "null" when no value is stored.
    return new StringBuilder("WebContentFragmentArgs{webContentParams=").append(getWebContentParams()).append("}").toString();
  }

  /**
   * Collects the argument before creating an immutable-by-API instance; the map passed on is
   * copied, not shared.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, so later setters on this Builder do not reach
     * the original.
     */
    public Builder(@NonNull WebContentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at construction, so build always yields an instance that holds the key.
     */
    public Builder(@NonNull WebContentParams webContentParams) {
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webContentParams", webContentParams);
    }

    @NonNull
    public WebContentFragmentArgs build() {
      // The null marker only selects the public delegating constructor; the resulting instance
      // copies this Builder's current map.
      WebContentFragmentArgs result = new WebContentFragmentArgs(arguments, null);
      return result;
    }

    @NonNull
    public Builder setWebContentParams(@NonNull WebContentParams webContentParams) {
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("webContentParams", webContentParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WebContentParams getWebContentParams() {
      return (WebContentParams) arguments.get("webContentParams");
    }
  }
}
