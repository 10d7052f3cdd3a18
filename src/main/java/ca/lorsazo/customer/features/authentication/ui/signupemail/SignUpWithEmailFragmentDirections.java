/*
 * Offers a single navigation action, from the email sign-up screen to address selection, through
 * the static factory actionSignUpWithEmailToAddressSelection. The returned action starts with no
 * arguments set. Callers chain setPopBackOnSuccess and setPopBackToDestinationId, then use it as
 * NavDirections, which supplies an action id and an argument Bundle. Unset arguments read as false
 * and 0, both in the getters and in getArguments, so the target receives both keys every time.
 */
package ca.lorsazo.customer.features.authentication.ui.signupemail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorretor.lorsazo_android.R;

import java.util.HashMap;

public class SignUpWithEmailFragmentDirections {
    /**
     * Private constructor; the class only serves as a holder for the static factory.
     */
    private SignUpWithEmailFragmentDirections() {
    }

    @NonNull
    public static ActionSignUpWithEmailToAddressSelection actionSignUpWithEmailToAddressSelection() {
        // Each call returns a fresh action, so arguments set on one never affect another.
        return new ActionSignUpWithEmailToAddressSelection();
    }

    public static class ActionSignUpWithEmailToAddressSelection implements NavDirections {

        /**
         * Raw map keyed by argument name, holding a Boolean under "popBackOnSuccess" and an
         * Integer under "popBackToDestinationId" once the setters have run.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSignUpWithEmailToAddressSelection() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSignUpWithEmailToAddressSelection setPopBackOnSuccess(boolean popBackOnSuccess) {
            // Returns this so the setters chain, as in
            // actionSignUpWithEmailToAddressSelection().setPopBackOnSuccess(true).setPopBackToDestinationId(id).
            arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSignUpWithEmailToAddressSelection setPopBackToDestinationId(
                @IdRes int popBackToDestinationId) {
            // @IdRes marks the int as a resource id; the value is stored as given, with no check.
            arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @IdRes
        public int getActionId() {
            // Fixed resource id of this action; equals and hashCode fold it in along with the two
            // arguments.
            return R.id.action_signUp_with_email_to_address_selection;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is written even when never set, as false and 0 respectively, so the
            // destination sees both keys on every navigation.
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
            // A missing key reads as false, matching the default that getArguments writes.
            if (!arguments.containsKey("popBackOnSuccess")) {
                return false;
            }
            return (boolean) arguments.get("popBackOnSuccess");
        }

        @SuppressWarnings("unchecked")
        @IdRes
        public int getPopBackToDestinationId() {
            // A missing key reads as 0, the same value getArguments writes when the setter was
            // never called.
            if (!arguments.containsKey("popBackToDestinationId")) {
                return 0;
            }
            return (int) arguments.get("popBackToDestinationId");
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
            ActionSignUpWithEmailToAddressSelection that = (ActionSignUpWithEmailToAddressSelection) object;
            // Presence matters: an action whose popBackOnSuccess was set to false is not equal to
            // one where it was never set, although both getters return false; the id is compared
            // the same way below.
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
            // Worked: popBackOnSuccess true and id 0 give 31 * 1 + 1 = 32, then 31 * 32 + 0 = 992,
            // then 31 * 992 = 30752 plus the action id; large ids wrap on int overflow.
            result = 31 * result + (getPopBackOnSuccess() ? 1 : 0);
            result = 31 * result + getPopBackToDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String toString() {
            // Prints the values as the getters report them, so unset arguments show as false and
            // 0.
            return "ActionSignUpWithEmailToAddressSelection(actionId=" + getActionId() + "){"
                    + "popBackOnSuccess=" + getPopBackOnSuccess()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }
}
