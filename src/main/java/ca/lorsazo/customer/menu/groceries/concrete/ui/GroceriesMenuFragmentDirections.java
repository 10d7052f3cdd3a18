/*
 * Builds the navigation actions that leave the groceries menu screen: one carrying a partner id
 * string, one carrying an array of disclaimer arguments. Each static factory creates an action
 * object whose constructor rejects a null value and keeps it in a private map. getArguments turns
 * that map into a Bundle under a fixed key, while getActionId supplies the resource id of the
 * matching action. Setters replace the value and return the same object for chaining, and equality
 * and hash combine the stored value with the action id.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.DisclaimerBottomSheetArgs;

import java.util.Arrays;
import java.util.HashMap;

public class GroceriesMenuFragmentDirections {
  /**
   * Only the static factories are used; no instance of the outer class is ever created.
   */
  private GroceriesMenuFragmentDirections() {
  }

  /**
   * A null partnerId fails at once with IllegalArgumentException, thrown from the action's
   * constructor.
   */
  public static MenuToCategories menuToCategories(String partnerId) {
    return new MenuToCategories(partnerId);
  }

  public static GroceriesMenuToDisclaimerInformation groceriesMenuToDisclaimerInformation(
      DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs) {
    return new GroceriesMenuToDisclaimerInformation(groceriesDisclaimerArgs);
  }

  public static class MenuToCategories implements NavDirections {
    /**
     * Its single key "partnerId" is the same key getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MenuToCategories(String partnerId) {
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partnerId", partnerId);
    }

    @SuppressWarnings("unchecked")
    public MenuToCategories setPartnerId(String partnerId) {
      if (partnerId == null) {
        throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partnerId", partnerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Constructor and setter both reject null, so after construction the key is present and the
      // Bundle always receives a non-null string.
      if (arguments.containsKey("partnerId")) {
        String partnerId = (String) arguments.get("partnerId");
        __result.putString("partnerId", partnerId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed resource id that tells the navigation controller which action to run.
      return R.id.menu_to_categories;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getPartnerId() {
      return (String) arguments.get("partnerId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MenuToCategories that = (MenuToCategories) object;
      if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
        return false;
      }
      // Compares partner ids by string content, treating two nulls as equal.
      if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) : that.getPartnerId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);
      // For partner id p this gives 31*(31+p.hashCode())+actionId; e.g. with p.hashCode() of 0 the
      // result is 961+actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "MenuToCategories(actionId=" + getActionId() + "){"
          + "partnerId=" + getPartnerId()
          + "}";
    }
  }

  public static class GroceriesMenuToDisclaimerInformation implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GroceriesMenuToDisclaimerInformation(DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs) {
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      // The array reference itself is stored, so later changes the caller makes to its elements
      // show up in getArguments.
      this.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
    }

    @SuppressWarnings("unchecked")
    public GroceriesMenuToDisclaimerInformation setGroceriesDisclaimerArgs(DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs) {
      if (groceriesDisclaimerArgs == null) {
        throw new IllegalArgumentException("Argument \"groceriesDisclaimerArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groceriesDisclaimerArgs")) {
        DisclaimerBottomSheetArgs[] groceriesDisclaimerArgs = (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
        // putParcelableArray accepts this array type, so each DisclaimerBottomSheetArgs is a
        // Parcelable; an empty array is written as an empty array.
        __result.putParcelableArray("groceriesDisclaimerArgs", groceriesDisclaimerArgs);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Fixed resource id of the menu-to-disclaimer action.
      return R.id.groceriesMenuToDisclaimerInformation;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public DisclaimerBottomSheetArgs[] getGroceriesDisclaimerArgs() {
      return (DisclaimerBottomSheetArgs[]) arguments.get("groceriesDisclaimerArgs");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GroceriesMenuToDisclaimerInformation that = (GroceriesMenuToDisclaimerInformation) object;
      if (arguments.containsKey("groceriesDisclaimerArgs") != that.arguments.containsKey("groceriesDisclaimerArgs")) {
        return false;
      }
      if (getGroceriesDisclaimerArgs() != null ? !getGroceriesDisclaimerArgs().equals(that.getGroceriesDisclaimerArgs()) : that.getGroceriesDisclaimerArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode folds in the element hashes; for an empty array it is 1, so the result is
      // 31*(31+1)+actionId = 992+actionId.
      result = 31 * result + Arrays.hashCode(getGroceriesDisclaimerArgs());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "GroceriesMenuToDisclaimerInformation(actionId=" + getActionId() + "){"
          + "groceriesDisclaimerArgs=" + getGroceriesDisclaimerArgs()
          + "}";
    }
  }
}
