/*
 * Carries a required array of DisclaimerBottomSheetArgs between navigation destinations, kept in a
 * private map under the key "groceriesDisclaimerArgs". The receiving side rebuilds it with
 * fromBundle or fromSavedStateHandle. The sending side uses the Builder, and toBundle or
 * toSavedStateHandle write the array back under the same key. Every entry point throws
 * IllegalArgumentException when the array is missing or null, so every instance holds a non-null
 * array, though an empty array is accepted. The array is stored by reference, so later changes to
 * its elements show through the instance.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class MenuDisclaimerInformationBottomSheetArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The getters cast the stored value back to
   * DisclaimerBottomSheetArgs[].
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MenuDisclaimerInformationBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private MenuDisclaimerInformationBottomSheetArgs(HashMap argumentsMap) {
    // Copies the builder's entries into a new map, but the array itself is shared with the
    // builder, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuDisclaimerInformationBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    MenuDisclaimerInformationBottomSheetArgs __result = new MenuDisclaimerInformationBottomSheetArgs();
    // The class loader is set first so the bundle can rebuild DisclaimerBottomSheetArgs elements,
    // which are classes of this app.
    bundle.setClassLoader(MenuDisclaimerInformationBottomSheetArgs.class.getClassLoader());
    DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs;
    if (bundle.containsKey("groceriesDisclaimerArgs")) {
      // getParcelableArray returns an array typed Parcelable[], and that cannot be cast to
      // DisclaimerBottomSheetArgs[]. The elements are therefore copied into a new array of the
      // right type: for 3 elements, a length-3 DisclaimerBottomSheetArgs[] is created and filled.
      // System.arraycopy throws ArrayStoreException if any element is of another type.
      Parcelable[] __parcelables = bundle.getParcelableArray("groceriesDisclaimerArgs");
      // Starts as null, so a null array in the bundle skips the copy and reaches the null check
      // below, which throws.
      groceriesDisclaimerArgs = null;
      if (__parcelables != null) {
        groceriesDisclaimerArgs = new DisclaimerBottomSheetArgs[__parcelables.length];
        System.arraycopy(__parcelables, 0, groceriesDisclaimerArgs, 0, __parcelables.length);
      }
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"groceriesDisclaimerArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuDisclaimerInformationBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MenuDisclaimerInformationBottomSheetArgs __result = new MenuDisclaimerInformationBottomSheetArgs();
    DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs;
    if (savedStateHandle.contains("groceriesDisclaimerArgs")) {
      // Unlike fromBundle, the value is taken as stored, with no copy. The handle must therefore
      // already hold a DisclaimerBottomSheetArgs[]; any other type fails with ClassCastException
      // at this assignment.
      groceriesDisclaimerArgs = savedStateHandle.get("groceriesDisclaimerArgs");
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"groceriesDisclaimerArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DisclaimerBottomSheetArgs[] getGroceriesDisclaimerArgs() {
    return (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groceriesDisclaimerArgs")) {
      DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs = (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
      // DisclaimerBottomSheetArgs[] is a Parcelable[], so putParcelableArray takes it directly. On
      // the way back in, fromBundle's copy step restores the element type.
      __result.putParcelableArray("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("groceriesDisclaimerArgs")) {
      DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs = (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
      // The array is stored as given, which is the form fromSavedStateHandle reads back.
      __result.set("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MenuDisclaimerInformationBottomSheetArgs that = (MenuDisclaimerInformationBottomSheetArgs) object;
    if (arguments.containsKey("groceriesDisclaimerArgs") != that.arguments.containsKey("groceriesDisclaimerArgs")) {
      return false;
    }
    // For arrays, equals is the Object method, so two instances compare equal only when they hold
    // the very same array object.
    if (getGroceriesDisclaimerArgs() != null ? !getGroceriesDisclaimerArgs().equals(that.getGroceriesDisclaimerArgs()) : that.getGroceriesDisclaimerArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode folds the element hashes in order. An empty array hashes to 1, giving 31*1+1
    // = 32.
    result = 31 * result + Arrays.hashCode(getGroceriesDisclaimerArgs());
    return result;
  }

  @Override
  public String toString() {
    // String concatenation prints the array's default form, its type and identity hash, not its
    // elements.
    return "MenuDisclaimerInformationBottomSheetArgs{"
        + "groceriesDisclaimerArgs=" + getGroceriesDisclaimerArgs()
        + "}";
  }

  /**
   * The constructor requires the array, so build can never produce an instance without it.
   * setGroceriesDisclaimerArgs can replace the array before build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs) {
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MenuDisclaimerInformationBottomSheetArgs original) {
      // Copies the original's entries, so the builder starts out sharing the same array object as
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MenuDisclaimerInformationBottomSheetArgs build() {
      MenuDisclaimerInformationBottomSheetArgs result = new MenuDisclaimerInformationBottomSheetArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setGroceriesDisclaimerArgs(@NonNull DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs) {
      // Applies the same null check as the constructor, so the non-null rule still holds after a
      // replacement.
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DisclaimerBottomSheetArgs[] getGroceriesDisclaimerArgs() {
      return (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
    }
  }
}
