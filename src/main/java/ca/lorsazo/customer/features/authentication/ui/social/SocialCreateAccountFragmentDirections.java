/*
 * Offers a single navigation action, from the social create-account screen to address selection,
 * through the static factory actionSocialCreateToAddressSelection. Each action starts empty.
 * Callers may chain setPopBackOnSuccess and setPopBackToDestinationId before using it as
 * NavDirections, which supplies the action id and argument Bundle. getArguments and the getters
 * treat an unset flag as false and an unset id as 0, so both keys reach the destination.
 */
package ca.lorsazo.customer.features.authentication.ui.social;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorretor.lorsazo_android.R;

import java.util.HashMap;

public class SocialCreateAccountFragmentDirections {
    /**
     * Private constructor; the class only holds the static factory.
     */
    private SocialCreateAccountFragmentDirections() {
    }

    @NonNull
    public static ActionSocialCreateToAddressSelection actionSocialCreateToAddressSelection() {
        // A fresh action per call, so argument changes never leak between navigations.
        return new ActionSocialCreateToAddressSelection();
    }

    public static class ActionSocialCreateToAddressSelection implements NavDirections {

        /**
         * Raw map keyed by argument name; it holds a Boolean and an Integer once the matching
         * setters have run.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSocialCreateToAddressSelection() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSocialCreateToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
            // Returns this so calls chain, e.g.
            // actionSocialCreateToAddressSelection().setPopBackOnSuccess(true).
            arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSocialCreateToAddressSelection setPopBackToDestinationId(
                @IdRes int popBackToDestinationId) {
            // The id is stored as given, with no check that it names a real destination.
            arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @IdRes
        public int getActionId() {
            // Fixed resource id of this action, also folded into equals and hashCode.
            return R.id.action_socialCreate_to_address_selection;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unset arguments are still written, as false and 0, so the destination always finds
            // both keys.
            if (arguments.containsKey("popBackOnSuccess")) {
                boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
                __result.putBoolean("popBackOnSuccess", popBackOnSuccess);
            } else {
                __result.putBoolean("popBackOnSuccess", false);
            }
            if (arguments.containsKey("popBackToDestinationId")) {
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __result.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                __result.putInt("popBackToDestinationId", 0);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getPopBackOnSuccess() {
            // The && short-circuits, so the cast runs only when the key is present; a missing key
            // reads as false.
            return arguments.containsKey("popBackOnSuccess") && (boolean) arguments.get("popBackOnSuccess");
        }

        @SuppressWarnings("unchecked")
        @IdRes
        public int getPopBackToDestinationId() {
            // A missing key reads as 0, the same default that getArguments writes.
            return arguments.containsKey("popBackToDestinationId") ? (int) arguments.get("popBackToDestinationId") : 0;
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
            ActionSocialCreateToAddressSelection that = (ActionSocialCreateToAddressSelection) object;
            // Key presence counts: a flag set to false and a flag never set make two actions
            // unequal, although both getters return false.
            if (arguments.containsKey("popBackOnSuccess") != that.arguments.containsKey("popBackOnSuccess")) {
                return false;
            }
            if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
                return false;
            }
            if (arguments.containsKey("popBackToDestinationId") != that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }
            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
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
            // Worked: flag false and id 0 give 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961, then 31 *
            // 961 = 29791 plus the action id.
            result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
            result = 31 * result + getPopBackToDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Shows the action id and both arguments as the getters report them, so unset
            // arguments print as false and 0.
            return "ActionSocialCreateToAddressSelection(actionId=" + getActionId() + "){"
                    + "popBackOnSuccess=" + getPopBackOnSuccess()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }
}
