/*
 * Builds the navigation request that leads from the maintenance screen to the help screen,
 * carrying one HelpParams value under the key "params". maintenanceToHelp creates a
 * MaintenanceToHelp, which keeps that value in its own map. A navigation controller then reads
 * getActionId for the action to follow and getArguments for the Bundle that the help destination
 * receives.
 */
package ca.lorsazo.customer.features.maintenance.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceFragmentDirections {
  /**
   * The private constructor leaves the static factory below as the only entry point.
   */
  private MaintenanceFragmentDirections() {
  }

  @NonNull
  public static MaintenanceToHelp maintenanceToHelp(@NonNull HelpParams params) {
    return new MaintenanceToHelp(params);
  }

  public static class MaintenanceToHelp implements NavDirections {
    /**
     * Holds the single "params" entry; the constructor always stores it, and setParams only
     * replaces it, so the key is present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private MaintenanceToHelp(@NonNull HelpParams params) {
      // @NonNull is not enforced at run time for Java callers, so a null is rejected here rather
      // than failing later when the Bundle is read.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public MaintenanceToHelp setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      // Returning this lets callers chain the setter onto the factory call.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // The check is made on the declared class, not on the instance, so a Parcelable HelpParams
        // always goes through putParcelable; the Serializable branch is reached only when the
        // class is not Parcelable.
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

    @Override
    @IdRes
    public int getActionId() {
      // This action id must exist in the navigation graph; equals and hashCode include it, so it
      // is part of this request's identity.
      return R.id.maintenance_to_help;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MaintenanceToHelp that = (MaintenanceToHelp) object;
      // Key presence is compared on its own because get returns null both for an absent key and
      // for a stored null.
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
      // With a params hash of h and an action id of a, the result is 31 * (31 + h) + a, which is
      // 961 + 31h + a.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MaintenanceToHelp(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
