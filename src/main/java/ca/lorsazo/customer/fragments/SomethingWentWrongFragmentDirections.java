/*
 * Defines the one navigation move from the something went wrong screen to the help screen, which
 * carries a required HelpParams under the key "params". The factory method builds the nested
 * NavDirections. Its constructor and setParams both refuse null, so getParams returns a value on
 * every instance. getArguments turns the stored value into a Bundle for the Navigation library,
 * and equals and hashCode combine the params with the fixed action ID.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.view.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SomethingWentWrongFragmentDirections {
  private SomethingWentWrongFragmentDirections() {
  }

  @NonNull
  public static SomethingWentWrongFragmentDirections.ActionSomethingWentWrongToHelpFragment actionSomethingWentWrongToHelpFragment(
      @NonNull HelpParams params) {
    return new SomethingWentWrongFragmentDirections.ActionSomethingWentWrongToHelpFragment(params);
  }

  public static class ActionSomethingWentWrongToHelpFragment implements NavDirections {
    /**
     * Holds only "params"; the constructor puts it, so the key is present from the moment the
     * object exists.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionSomethingWentWrongToHelpFragment.
     */
    private ActionSomethingWentWrongToHelpFragment(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public SomethingWentWrongFragmentDirections.ActionSomethingWentWrongToHelpFragment setParams(
        @NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous value and returns this so that calls can chain.
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // Parcelable takes priority when the type is both Parcelable and Serializable. A type that
        // is neither fails here, when the Bundle is built, not when the object is created.
        if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
          __result.putParcelable("params", Parcelable.class.cast(params));
        } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
          __result.putSerializable("params", Serializable.class.cast(params));
        } else {
          throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    public int getActionId() {
      // Every instance has the same ID, so two instances differ only in their params.
      return R.id.action_somethingWentWrong_to_helpFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSomethingWentWrongToHelpFragment that = (ActionSomethingWentWrongToHelpFragment) object;
      // Both sides always hold the key, so the result depends on the params comparison and the
      // action ID.
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: params whose hash code is h give (31 + h) * 31 plus the action ID.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSomethingWentWrongToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
