/*
 * Holds the forgot-password screen's two navigation arguments in a private map keyed by argument
 * name: a required toolbar title and an optional pre-filled email. Instances come from fromBundle
 * or fromSavedStateHandle, which check and default the values, or from the Builder. toBundle and
 * toSavedStateHandle write the same keys back out. Both factories and both writers fill a missing
 * email with the empty string. A Builder that never calls setPreFilledEmail builds an instance
 * whose email getter returns null. equals, hashCode and toString read through the getters, so they
 * follow the map contents.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordFragmentArgs implements NavArgs {
  /**
   * Keys are "toolbarTitle" and "preFilledEmail"; the map is a raw type, so each getter casts its
   * value back to String.
   */
  private final HashMap arguments = new HashMap();

  private ForgotPasswordFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the builder's entries, so later puts on the builder
   * do not reach the built instance.
   */
  private ForgotPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ForgotPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ForgotPasswordFragmentArgs __result = new ForgotPasswordFragmentArgs();
    // Sets the class loader before any read so the Bundle can unparcel its contents with this
    // class's loader.
    bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
    // toolbarTitle has no default: a missing key and a key mapped to null both throw. For example,
    // a Bundle holding only preFilledEmail fails here before the email is read.
    if (bundle.containsKey("toolbarTitle")) {
      String toolbarTitle;
      toolbarTitle = bundle.getString("toolbarTitle");
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toolbarTitle", toolbarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("preFilledEmail")) {
      String preFilledEmail;
      preFilledEmail = bundle.getString("preFilledEmail");
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("preFilledEmail", preFilledEmail);
    } else {
      // A missing email becomes the empty string, but a key that is present and holds null is
      // rejected above.
      __result.arguments.put("preFilledEmail", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ForgotPasswordFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ForgotPasswordFragmentArgs __result = new ForgotPasswordFragmentArgs();
    // Same rules as fromBundle, read from the SavedStateHandle: the title is required and
    // non-null, and the email is non-null or defaults to "".
    if (savedStateHandle.contains("toolbarTitle")) {
      String toolbarTitle;
      toolbarTitle = savedStateHandle.get("toolbarTitle");
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toolbarTitle", toolbarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("preFilledEmail")) {
      String preFilledEmail;
      preFilledEmail = savedStateHandle.get("preFilledEmail");
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("preFilledEmail", preFilledEmail);
    } else {
      __result.arguments.put("preFilledEmail", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPreFilledEmail() {
    // Returns null only when the key is absent, which happens for an instance built by a Builder
    // that never set the email.
    return (String) arguments.get("preFilledEmail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToolbarTitle() {
    return (String) arguments.get("toolbarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The title is written only when present; instances from either factory or from either Builder
    // constructor always hold it.
    if (arguments.containsKey("toolbarTitle")) {
      String toolbarTitle = (String) arguments.get("toolbarTitle");
      __result.putString("toolbarTitle", toolbarTitle);
    }
    if (arguments.containsKey("preFilledEmail")) {
      String preFilledEmail = (String) arguments.get("preFilledEmail");
      __result.putString("preFilledEmail", preFilledEmail);
    } else {
      // Writes the empty-string default, so passing the result back through fromBundle gives the
      // same email value as getPreFilledEmail would for a map that had it.
      __result.putString("preFilledEmail", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("toolbarTitle")) {
      String toolbarTitle = (String) arguments.get("toolbarTitle");
      __result.set("toolbarTitle", toolbarTitle);
    }
    if (arguments.containsKey("preFilledEmail")) {
      String preFilledEmail = (String) arguments.get("preFilledEmail");
      __result.set("preFilledEmail", preFilledEmail);
    } else {
      __result.set("preFilledEmail", "");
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
    ForgotPasswordFragmentArgs that = (ForgotPasswordFragmentArgs) object;
    // Key presence is compared before the values because a getter returns null both for an absent
    // key and for a null value; this check tells those cases apart.
    if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
      return false;
    }
    if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
      return false;
    }
    if (arguments.containsKey("preFilledEmail") != that.arguments.containsKey("preFilledEmail")) {
      return false;
    }
    if (getPreFilledEmail() != null ? !getPreFilledEmail().equals(that.getPreFilledEmail()) : that.getPreFilledEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two getter hashes with multiplier 31, counting null as 0. Instances that equals
    // accepts have equal getter values, so their hashes match.
    result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
    result = 31 * result + (getPreFilledEmail() != null ? getPreFilledEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForgotPasswordFragmentArgs{"
        + "toolbarTitle=" + getToolbarTitle()
        + ", preFilledEmail=" + getPreFilledEmail()
        + "}";
  }

  /**
   * Collects arguments in its own map until build. Start it from a title, or from an existing
   * instance's entries to change one value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original unchanged.
     */
    public Builder(ForgotPasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
    }

    @NonNull
    public ForgotPasswordFragmentArgs build() {
      ForgotPasswordFragmentArgs result = new ForgotPasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPreFilledEmail(@Nullable String preFilledEmail) {
      // Null is rejected, so an email set through the builder is never null.
      if (preFilledEmail == null) {
        throw new IllegalArgumentException("Argument \"preFilledEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("preFilledEmail", preFilledEmail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setToolbarTitle(@NonNull String toolbarTitle) {
      // Same check as the constructor, so the title held by a builder is never null.
      if (toolbarTitle == null) {
        throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("toolbarTitle", toolbarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreFilledEmail() {
      return (String) arguments.get("preFilledEmail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getToolbarTitle() {
      return (String) arguments.get("toolbarTitle");
    }
  }
}
