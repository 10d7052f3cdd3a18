/*
 * Builds the navigation actions that leave the self-serve screen: one goes to order selection and
 * carries an OrderIssueType, the other goes to the help screen and carries HelpParams. Each static
 * factory wraps its required argument in a NavDirections object, which keeps it in a private map
 * under a fixed name. The navigation library reads that object through getActionId and
 * getArguments, and getArguments copies the stored value into a new Bundle as a Parcelable or a
 * Serializable, chosen by the argument's class. equals and hashCode both cover the argument and
 * the action id, so two actions built from equal arguments compare equal.
 */
package ca.lorsazo.customer.fragments.selfserve;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderIssueType;
import ca.lorsazo.customer.view.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SelfServeFragmentDirections {
  /**
   * Not meant to be instantiated; the class only supplies the static factories.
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

  public static class ActionSelfServeToOrderSelection implements NavDirections {
    /**
     * Argument values keyed by argument name; the map is a raw HashMap, so every read casts the
     * value back to its declared type.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelfServeToOrderSelection(@NonNull OrderIssueType orderIssueType) {
      // @NonNull is not enforced at run time, so null is rejected here with
      // IllegalArgumentException before anything is stored.
      if (null == orderIssueType) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
    }

    @NonNull
    public ActionSelfServeToOrderSelection setOrderIssueType(@NonNull OrderIssueType orderIssueType) {
      if (null == orderIssueType) {
        throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderIssueType", orderIssueType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to the returned Bundle never reach this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderIssueType")) {
        OrderIssueType orderIssueType = (OrderIssueType) arguments.get("orderIssueType");
        // The branch depends on the declared class, not on the value. If OrderIssueType implements
        // Parcelable it goes in through putParcelable; an enum or any other Serializable class
        // goes through putSerializable, since every Java enum is Serializable. A null value would
        // take the Parcelable branch, but the constructor and setter never store null.
        if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
          __result.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
        } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
          __result.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable, and it fails when
          // the arguments are requested, not when the action is built.
          throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public OrderIssueType getOrderIssueType() {
      return (OrderIssueType) arguments.get("orderIssueType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSelfServeToOrderSelection that = (ActionSelfServeToOrderSelection) object;
      // Compares key presence first, then the values with a null-tolerant equals, then the action
      // ids.
      if (arguments.containsKey("orderIssueType") != that.arguments.containsKey("orderIssueType")) {
        return false;
      }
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
      // Mixes in the same two inputs that equals compares, so equal actions hash alike; a missing
      // value contributes 0.
      result = 31 * result + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelfServeToOrderSelection(actionId=" + getActionId() + "){"
          + "orderIssueType=" + getOrderIssueType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this navigation action; it also takes part in equality and hashing.
      return R.id.action_selfServe_to_orderSelection;
    }
  }

  /**
   * Mirrors the order-selection action but carries HelpParams under the key "params" and reports
   * the help-screen action id.
   */
  public static class ActionSelfServeToHelpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSelfServeToHelpFragment(@NonNull HelpParams params) {
      if (null == params) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    public ActionSelfServeToHelpFragment setParams(@NonNull HelpParams params) {
      if (null == params) {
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
        // As above, how the value is stored follows the declared type of HelpParams: Parcelable
        // first, then Serializable, else an UnsupportedOperationException when the arguments are
        // requested.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSelfServeToHelpFragment that = (ActionSelfServeToHelpFragment) object;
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
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelfServeToHelpFragment(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_selfServe_to_helpFragment;
    }
  }
}
