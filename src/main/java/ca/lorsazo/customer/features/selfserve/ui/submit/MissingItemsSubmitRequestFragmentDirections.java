/*
 * Builds the navigation requests that leave the missing-items submit screen. One goes to the help
 * screen carrying HelpParams, one goes to the request-sent screen with no arguments, and one goes
 * to the error screen carrying an order number and issue type. Callers use the three static
 * factories; each request keeps its arguments in a map keyed by name and returns a fixed action
 * resource id. getArguments turns that map into a Bundle, choosing putParcelable or
 * putSerializable from each argument's declared class. equals and hashCode include the action id
 * along with the arguments.
 */
package ca.lorsazo.customer.features.selfserve.ui.submit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.order.model.OrderIssueType;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class MissingItemsSubmitRequestFragmentDirections {

    public static class ActionSubmitRequestToHelpFragment implements NavDirections {
        /**
         * Holds only the "params" key; the constructor and setParams both refuse null, so the
         * value is always present.
         */
        private final HashMap arguments;

        /**
         * Private, reached through actionSubmitRequestToHelpFragment; throws
         * IllegalArgumentException for null params.
         */
        private ActionSubmitRequestToHelpFragment(HelpParams helpParams) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (helpParams != null) {
                hashMap.put("params", helpParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_submitRequest_to_helpFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                HelpParams helpParams = (HelpParams) this.arguments.get("params");
                // putSerializable is used only when HelpParams is not Parcelable and the value is
                // non-null; otherwise the value goes in with putParcelable.
                if (!Parcelable.class.isAssignableFrom(HelpParams.class) && helpParams != null) {
                    if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                        bundle.putSerializable("params", Serializable.class.cast(helpParams));
                    } else {
                        throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("params", Parcelable.class.cast(helpParams));
                }
            }
            return bundle;
        }

        public HelpParams getParams() {
            return (HelpParams) this.arguments.get("params");
        }

        public int hashCode() {
            // A params hash of 4, for example, gives (4 + 31) * 31 = 1085, to which the action id
            // is added.
            return (((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Changes this object in place and returns it, so every holder of the same instance sees
         * the new params.
         */
        public ActionSubmitRequestToHelpFragment setParams(HelpParams helpParams) {
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ActionSubmitRequestToHelpFragment(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionSubmitRequestToHelpFragment actionSubmitRequestToHelpFragment = (ActionSubmitRequestToHelpFragment) obj;
            if (this.arguments.containsKey("params") != actionSubmitRequestToHelpFragment.arguments.containsKey("params")) {
                return false;
            }
            // The action id is compared last; it is fixed for this class, so in practice the
            // params decide the result.
            if (getParams() == null ? actionSubmitRequestToHelpFragment.getParams() == null : getParams().equals(actionSubmitRequestToHelpFragment.getParams())) {
                return getActionId() == actionSubmitRequestToHelpFragment.getActionId();
            }
            return false;
        }
    }

    public static class ActionSubmitRequestToSomethingWentWrong implements NavDirections {
        /**
         * Always holds "orderNumber" as a boxed Integer put by the constructor, and
         * "orderIssueType", which the constructor and the setter refuse as null.
         */
        private final HashMap arguments;

        /**
         * The order number is stored before the issue type is checked, but a null issue type still
         * aborts construction with IllegalArgumentException.
         */
        private ActionSubmitRequestToSomethingWentWrong(int i, OrderIssueType orderIssueType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("orderNumber", Integer.valueOf(i));
            if (orderIssueType != null) {
                hashMap.put("orderIssueType", orderIssueType);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_submitRequest_to_somethingWentWrong;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("orderNumber")) {
                // An int needs no Parcelable or Serializable choice and goes in with putInt.
                bundle.putInt("orderNumber", ((Integer) this.arguments.get("orderNumber")).intValue());
            }
            if (this.arguments.containsKey("orderIssueType")) {
                OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
                if (!Parcelable.class.isAssignableFrom(OrderIssueType.class) && orderIssueType != null) {
                    if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                        bundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
                    } else {
                        throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
                }
            }
            return bundle;
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        public int getOrderNumber() {
            // The constructor always puts this key, so unboxing never meets a null here.
            return ((Integer) this.arguments.get("orderNumber")).intValue();
        }

        public int hashCode() {
            // Chains three terms with 31 as ((n + 31) * 31 + t) * 31 + id, with t = 0 for a null
            // type. With order number 5 and no type this is 36 * 31 * 31 = 34596, plus the action
            // id.
            return ((((getOrderNumber() + 31) * 31) + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0)) * 31) + getActionId();
        }

        public ActionSubmitRequestToSomethingWentWrong setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Any int is accepted, including zero or negative values; there is no range check.
         */
        public ActionSubmitRequestToSomethingWentWrong setOrderNumber(int i) {
            this.arguments.put("orderNumber", Integer.valueOf(i));
            return this;
        }

        public String toString() {
            return "ActionSubmitRequestToSomethingWentWrong(actionId=" + getActionId() + "){orderNumber=" + getOrderNumber() + ", orderIssueType=" + getOrderIssueType() + "}";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionSubmitRequestToSomethingWentWrong actionSubmitRequestToSomethingWentWrong = (ActionSubmitRequestToSomethingWentWrong) obj;
            // One short-circuit condition checks the presence of the order number, then its value,
            // then the presence of the issue type.
            if (this.arguments.containsKey("orderNumber") != actionSubmitRequestToSomethingWentWrong.arguments.containsKey("orderNumber") || getOrderNumber() != actionSubmitRequestToSomethingWentWrong.getOrderNumber() || this.arguments.containsKey("orderIssueType") != actionSubmitRequestToSomethingWentWrong.arguments.containsKey("orderIssueType")) {
                return false;
            }
            if (getOrderIssueType() == null ? actionSubmitRequestToSomethingWentWrong.getOrderIssueType() == null : getOrderIssueType().equals(actionSubmitRequestToSomethingWentWrong.getOrderIssueType())) {
                return getActionId() == actionSubmitRequestToSomethingWentWrong.getActionId();
            }
            return false;
        }
    }

    /**
     * No instances are made; all navigation requests come from the static factories below.
     */
    private MissingItemsSubmitRequestFragmentDirections() {
    }

    public static ActionSubmitRequestToHelpFragment actionSubmitRequestToHelpFragment(HelpParams helpParams) {
        return new ActionSubmitRequestToHelpFragment(helpParams);
    }

    /**
     * Returns a request that carries only the action id; its argument Bundle is empty.
     */
    public static NavDirections actionSubmitRequestToRequestSent() {
        return new ActionOnlyNavDirections(R.id.action_submitRequest_to_requestSent);
    }

    /**
     * The order number i is passed through unchanged; a null issue type makes the constructor
     * throw.
     */
    public static ActionSubmitRequestToSomethingWentWrong actionSubmitRequestToSomethingWentWrong(int i, OrderIssueType orderIssueType) {
        return new ActionSubmitRequestToSomethingWentWrong(i, orderIssueType);
    }
}
