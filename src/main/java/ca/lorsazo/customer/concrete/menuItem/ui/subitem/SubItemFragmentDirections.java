/*
 * Supplies the navigation action that reopens the sub-item screen from itself, carrying a required
 * SubItemScreenArguments. The static factory creates an ActionSubItemFragmentSelf, which keeps the
 * argument in a map and lets callers replace it through setSubItemScreenArguments. getArguments
 * packs that argument into a Bundle under "subItemScreenArguments", the same key
 * SubItemFragmentArgs.fromBundle reads, and getActionId returns R.id.action_subItemFragment_self.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.subitem;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments;
import ca.lorsazo.customer.menu.item.concrete.R;

import java.io.Serializable;
import java.util.HashMap;

public class SubItemFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factory method.
   */
  private SubItemFragmentDirections() {
  }

  @NonNull
  public static ActionSubItemFragmentSelf actionSubItemFragmentSelf(
      @NonNull SubItemScreenArguments subItemScreenArguments) {
    return new ActionSubItemFragmentSelf(subItemScreenArguments);
  }

  /**
   * Action object whose equality covers both the argument and the action id.
   */
  public static class ActionSubItemFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSubItemFragmentSelf(@NonNull SubItemScreenArguments subItemScreenArguments) {
      // The constructor rejects null so that every action starts with an argument present.
      if (subItemScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subItemScreenArguments", subItemScreenArguments);
    }

    @NonNull
    public ActionSubItemFragmentSelf setSubItemScreenArguments(
        @NonNull SubItemScreenArguments subItemScreenArguments) {
      // Replacing the argument keeps the same non-null rule, and the method returns this so calls
      // can be chained.
      if (subItemScreenArguments == null) {
        throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subItemScreenArguments", subItemScreenArguments);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A new Bundle is built on each call, so changes made to the returned Bundle do not reach
      // this action's map.
      if (arguments.containsKey("subItemScreenArguments")) {
        SubItemScreenArguments subItemScreenArguments = (SubItemScreenArguments) arguments.get("subItemScreenArguments");
        // Parcelable is preferred over Serializable, and a null value also takes this branch
        // through Parcelable.class.cast(null).
        if (Parcelable.class.isAssignableFrom(SubItemScreenArguments.class) || subItemScreenArguments == null) {
          __outBundle.putParcelable("subItemScreenArguments", Parcelable.class.cast(subItemScreenArguments));
        } else if (Serializable.class.isAssignableFrom(SubItemScreenArguments.class)) {
          __outBundle.putSerializable("subItemScreenArguments", Serializable.class.cast(subItemScreenArguments));
        } else {
          throw new UnsupportedOperationException(SubItemScreenArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id comes from this module's R class and is the same for every instance.
      return R.id.action_subItemFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SubItemScreenArguments getSubItemScreenArguments() {
      return (SubItemScreenArguments) arguments.get("subItemScreenArguments");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubItemFragmentSelf that = (ActionSubItemFragmentSelf) object;
      if (arguments.containsKey("subItemScreenArguments") != that.arguments.containsKey("subItemScreenArguments")) {
        return false;
      }
      if (getSubItemScreenArguments() != null ? !getSubItemScreenArguments().equals(that.getSubItemScreenArguments()) : that.getSubItemScreenArguments() != null) {
        return false;
      }
      // Two actions are equal only when both the argument and the action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSubItemScreenArguments() != null ? getSubItemScreenArguments().hashCode() : 0);
      // With a null argument this gives 31 * 31 + the action id, that is 961 + the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubItemFragmentSelf(actionId=" + getActionId() + "){"
          + "subItemScreenArguments=" + getSubItemScreenArguments()
          + "}";
    }
  }
}
