/*
 * Builds the navigation actions that leave the self-serve screen: one to order selection carrying
 * an OrderIssueType, and one to the help screen carrying HelpParams. Callers get an action from a
 * static factory, may change its argument with a chained setter, and hand it to navigation, which
 * reads getActionId and getArguments. Each action keeps its one required argument in its own map
 * and rejects null both in its constructor and in its setter, so the argument is always present.
 * equals and hashCode take both the argument and the action id into account.
 */
package ca.lorsazo.customer.features.selfserve.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.order.model.OrderIssueType;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServeFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private SelfServeFragmentDirections() {
  }

  @NonNull
  public static ActionSelfServeToOrderSelection actionSelfServeToOrderSelection(
      @NonNull OrderIssueType orderIssueType) {
    return new ActionSelfServeToOrderSelection(orderIssueType);
  }

  @NonNull
  public static ActionSelfServeToHelpFragment actionSelfServeToHelpFragment(
      @NonNull HelpParams params) {
    return new ActionSelfServeToHelpFragment(params);
  }

  @SuppressWarnings("ClassNameDiffersFromFileName")
  public static class ActionSelfServeToOrderSelection implements NavDirections {
    /**
     * Holds "orderIssueType"; the constructor stores it, so the key is present from creation on.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelfServeToOrderSelection(@NonNull OrderIssueType orderIssueType) {
      // The annotation is not enforced at runtime, so null is rejected here with
      // IllegalArgumentException.
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelfServeToOrderSelection setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      if (orderIssueType == null) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        // The storage method depends on the declared class; since null is rejected on entry, the
        // value here is always non-null.
        if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
          __result.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
        } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
          __result.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
        } else {
          throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action, which selects the destination.
      return R.id.action_selfServe_to_orderSelection;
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
      ActionSelfServeToOrderSelection that = (ActionSelfServeToOrderSelection) object;
      if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
        return false;
      }
      // Null-safe comparison of the two issue types; the getters return null only when the key is
      // absent.
      if (getOrderIssueType() != null ? !getOrderIssueType().equals(that.getOrderIssueType()) : that.getOrderIssueType() != null) {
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
      // Example: with issue-type hash h and action id a, the result is 31 * (31 * 1 + h) + a.
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }

    @Override
    public String toString() {
      return "ActionSelfServeToOrderSelection(actionId=" + getActionId() + "){"
          + "orderIssueType=" + getOrderIssueType()
          + "}";
    }
  }

  @SuppressWarnings("ClassNameDiffersFromFileName")
  public static class ActionSelfServeToHelpFragment implements NavDirections {
    /**
     * Holds "params"; note the key is "params", so the receiving side must read that name.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelfServeToHelpFragment(@NonNull HelpParams params) {
      // Rejects null at runtime, so getArguments always has a value to write.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelfServeToHelpFragment setParams(@NonNull HelpParams params) {
      // Replaces the stored params on this same instance and returns it for chaining.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // Chooses putParcelable or putSerializable from the declared HelpParams class; if it is
        // neither, every call throws UnsupportedOperationException.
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
      // Resource id of the navigation action to the help screen.
      return R.id.action_selfServe_to_helpFragment;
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
      ActionSelfServeToHelpFragment that = (ActionSelfServeToHelpFragment) object;
      // Both sides always hold the key, as the constructor stores it, so in practice this check
      // always passes.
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
      // Same pattern as above: 31 * (31 + params hash) + action id.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    public String toString() {
      return "ActionSelfServeToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
