/*
 * Builds the two outgoing navigation actions from the missing-items review screen, one to an error
 * screen and one to a submit screen. Each static factory returns a NavDirections object that pairs
 * a fixed action resource id with its arguments, which are kept in a private map. getArguments
 * copies that map into a Bundle for the navigation call. Setters let a caller change arguments
 * after creation. equals and hashCode take in both the arguments and the action id.
 */
package ca.lorsazo.customer.features.selfserve.ui.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.order.model.OrderIssueType;
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor means the class is used only through its static factory methods.
 */
public class MissingItemsReviewRequestFragmentDirections {
    private MissingItemsReviewRequestFragmentDirections() {
    }

    public static ActionReviewRequestToSomethingWentWrong actionReviewRequestToSomethingWentWrong(int i, OrderIssueType orderIssueType) {
        return new ActionReviewRequestToSomethingWentWrong(i, orderIssueType);
    }

    public static ActionReviewRequestToSubmitRequest actionReviewRequestToSubmitRequest(MissingItemsOrderPreview missingItemsOrderPreview, OrderIssueType orderIssueType) {
        return new ActionReviewRequestToSubmitRequest(missingItemsOrderPreview, orderIssueType);
    }

    /**
     * Action to the error screen, carrying an int order number and a required issue type.
     */
    public static class ActionReviewRequestToSomethingWentWrong implements NavDirections {
        private final HashMap arguments;

        /**
         * Stores orderNumber before checking orderIssueType. Both keys are therefore always
         * present in the map of any object that is returned.
         */
        private ActionReviewRequestToSomethingWentWrong(int i, OrderIssueType orderIssueType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("orderNumber", Integer.valueOf(i));
            if (orderIssueType != null) {
                hashMap.put("orderIssueType", orderIssueType);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Constant for this action, so two objects of this class differ only by their arguments.
         */
        public int getActionId() {
            return R.id.action_reviewRequest_to_somethingWentWrong;
        }

        /**
         * The order number goes in as an int. The issue type follows the Parcelable/Serializable
         * branch rule below, and a key that is absent is skipped.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("orderNumber")) {
                bundle.putInt("orderNumber", ((Integer) this.arguments.get("orderNumber")).intValue());
            }
            if (this.arguments.containsKey("orderIssueType")) {
                OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
                // If OrderIssueType implements Parcelable, or the value is null, putParcelable is
                // used. Otherwise putSerializable is used when the type is Serializable, which
                // every enum is. Any other type throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
                    bundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
                } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    bundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        /**
         * Unboxes the stored Integer without a null check. This works because the constructor and
         * setOrderNumber always store a boxed int under this key.
         */
        public int getOrderNumber() {
            return ((Integer) this.arguments.get("orderNumber")).intValue();
        }

        /**
         * Compares key presence and then the order number, then the issue type with null-safe
         * equals, and finally the action id.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionReviewRequestToSomethingWentWrong actionReviewRequestToSomethingWentWrong = (ActionReviewRequestToSomethingWentWrong) obj;
            if (this.arguments.containsKey("orderNumber") != actionReviewRequestToSomethingWentWrong.arguments.containsKey("orderNumber") || getOrderNumber() != actionReviewRequestToSomethingWentWrong.getOrderNumber() || this.arguments.containsKey("orderIssueType") != actionReviewRequestToSomethingWentWrong.arguments.containsKey("orderIssueType")) {
                return false;
            }
            if (getOrderIssueType() == null ? actionReviewRequestToSomethingWentWrong.getOrderIssueType() != null : !getOrderIssueType().equals(actionReviewRequestToSomethingWentWrong.getOrderIssueType())) {
                return false;
            }
            return getActionId() == actionReviewRequestToSomethingWentWrong.getActionId();
        }

        /**
         * For example, order number 7, an issue-type hash of 2, and action id A give
         * ((7+31)*31+2)*31+A = 36580+A.
         */
        public int hashCode() {
            return ((((getOrderNumber() + 31) * 31) + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Rejects null and keeps the current value, matching the constructor's rule.
         */
        public ActionReviewRequestToSomethingWentWrong setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Any int is accepted, including zero and negative values.
         */
        public ActionReviewRequestToSomethingWentWrong setOrderNumber(int i) {
            this.arguments.put("orderNumber", Integer.valueOf(i));
            return this;
        }

        public String toString() {
            return "ActionReviewRequestToSomethingWentWrong(actionId=" + getActionId() + "){orderNumber=" + getOrderNumber() + ", orderIssueType=" + getOrderIssueType() + "}";
        }
    }

    /**
     * Action to the submit screen, carrying a required order preview and a required issue type.
     */
    public static class ActionReviewRequestToSubmitRequest implements NavDirections {
        private final HashMap arguments;

        /**
         * Checks preview before orderIssueType. If both are null, the exception names "preview".
         */
        private ActionReviewRequestToSubmitRequest(MissingItemsOrderPreview missingItemsOrderPreview, OrderIssueType orderIssueType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (missingItemsOrderPreview != null) {
                hashMap.put("preview", missingItemsOrderPreview);
                if (orderIssueType != null) {
                    hashMap.put("orderIssueType", orderIssueType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
        }

        public int getActionId() {
            return R.id.action_reviewRequest_to_submitRequest;
        }

        /**
         * Writes "preview" and "orderIssueType" using the same branch rule as the error action.
         * Each key goes in only when present in the map.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("preview")) {
                MissingItemsOrderPreview missingItemsOrderPreview = (MissingItemsOrderPreview) this.arguments.get("preview");
                // Taken for a Parcelable class or a null value. Otherwise the Serializable path is
                // tried, and a type that is neither throws.
                if (Parcelable.class.isAssignableFrom(MissingItemsOrderPreview.class) || missingItemsOrderPreview == null) {
                    bundle.putParcelable("preview", Parcelable.class.cast(missingItemsOrderPreview));
                } else if (Serializable.class.isAssignableFrom(MissingItemsOrderPreview.class)) {
                    bundle.putSerializable("preview", Serializable.class.cast(missingItemsOrderPreview));
                } else {
                    throw new UnsupportedOperationException(MissingItemsOrderPreview.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("orderIssueType")) {
                OrderIssueType orderIssueType = (OrderIssueType) this.arguments.get("orderIssueType");
                if (Parcelable.class.isAssignableFrom(OrderIssueType.class) || orderIssueType == null) {
                    bundle.putParcelable("orderIssueType", Parcelable.class.cast(orderIssueType));
                } else if (Serializable.class.isAssignableFrom(OrderIssueType.class)) {
                    bundle.putSerializable("orderIssueType", Serializable.class.cast(orderIssueType));
                } else {
                    throw new UnsupportedOperationException(OrderIssueType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public OrderIssueType getOrderIssueType() {
            return (OrderIssueType) this.arguments.get("orderIssueType");
        }

        public MissingItemsOrderPreview getPreview() {
            return (MissingItemsOrderPreview) this.arguments.get("preview");
        }

        /**
         * Equal only when key presence, the preview, the issue type and the action id all match.
         * Null values are compared null-safely.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionReviewRequestToSubmitRequest actionReviewRequestToSubmitRequest = (ActionReviewRequestToSubmitRequest) obj;
            if (this.arguments.containsKey("preview") != actionReviewRequestToSubmitRequest.arguments.containsKey("preview")) {
                return false;
            }
            if (getPreview() == null ? actionReviewRequestToSubmitRequest.getPreview() != null : !getPreview().equals(actionReviewRequestToSubmitRequest.getPreview())) {
                return false;
            }
            if (this.arguments.containsKey("orderIssueType") != actionReviewRequestToSubmitRequest.arguments.containsKey("orderIssueType")) {
                return false;
            }
            // The issue types must match, either both null or equal by equals, before the action
            // id is compared. Any mismatch falls through to false.
            if (getOrderIssueType() == null ? actionReviewRequestToSubmitRequest.getOrderIssueType() == null : getOrderIssueType().equals(actionReviewRequestToSubmitRequest.getOrderIssueType())) {
                return getActionId() == actionReviewRequestToSubmitRequest.getActionId();
            }
            return false;
        }

        /**
         * Folds the preview hash, the issue-type hash and the action id, each step being the
         * previous result times 31 plus the next part. A null value counts as 0.
         */
        public int hashCode() {
            return (((((getPreview() != null ? getPreview().hashCode() : 0) + 31) * 31) + (getOrderIssueType() != null ? getOrderIssueType().hashCode() : 0)) * 31) + getActionId();
        }

        public ActionReviewRequestToSubmitRequest setOrderIssueType(OrderIssueType orderIssueType) {
            if (orderIssueType != null) {
                this.arguments.put("orderIssueType", orderIssueType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderIssueType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Rejects null, so the preview stays non-null after creation.
         */
        public ActionReviewRequestToSubmitRequest setPreview(MissingItemsOrderPreview missingItemsOrderPreview) {
            if (missingItemsOrderPreview != null) {
                this.arguments.put("preview", missingItemsOrderPreview);
                return this;
            }
            throw new IllegalArgumentException("Argument \"preview\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ActionReviewRequestToSubmitRequest(actionId=" + getActionId() + "){preview=" + getPreview() + ", orderIssueType=" + getOrderIssueType() + "}";
        }
    }
}
