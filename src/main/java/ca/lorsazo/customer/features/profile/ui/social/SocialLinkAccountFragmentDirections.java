/*
 * Builds the navigation actions that leave the social link account screen. One action goes to home
 * and carries only an action id. The other goes to address selection and carries two optional
 * values. ActionSocialLinkToAddressSelection stores only the values its setters were given, while
 * its getters and getArguments fill in false and 0 for values never set. The constructors are
 * private, so instances come only from the static factories.
 */
package ca.lorsazo.customer.features.profile.ui.social;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorretor.lorsazo_android.R;

import java.util.HashMap;

public class SocialLinkAccountFragmentDirections {

    public static class ActionSocialLinkToAddressSelection implements NavDirections {
        /**
         * Holds only values set explicitly through the setters; a missing key means the default is
         * used.
         */
        private final HashMap arguments;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionSocialLinkToAddressSelection actionSocialLinkToAddressSelection = (ActionSocialLinkToAddressSelection) obj;
            // Compares key presence as well as value, so an instance with popBackOnSuccess set to
            // false is not equal to one where it was never set, even though both report false and
            // produce the same bundle.
            return this.arguments.containsKey("popBackOnSuccess") == actionSocialLinkToAddressSelection.arguments.containsKey("popBackOnSuccess") && getPopBackOnSuccess() == actionSocialLinkToAddressSelection.getPopBackOnSuccess() && this.arguments.containsKey("popBackToDestinationId") == actionSocialLinkToAddressSelection.arguments.containsKey("popBackToDestinationId") && getPopBackToDestinationId() == actionSocialLinkToAddressSelection.getPopBackToDestinationId() && getActionId() == actionSocialLinkToAddressSelection.getActionId();
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_socialLink_to_address_selection;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Both keys are always written, using false and 0 for unset values, so the destination
            // always receives both arguments.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("popBackOnSuccess")) {
                bundle.putBoolean("popBackOnSuccess", ((Boolean) this.arguments.get("popBackOnSuccess")).booleanValue());
            } else {
                bundle.putBoolean("popBackOnSuccess", false);
            }
            if (this.arguments.containsKey("popBackToDestinationId")) {
                bundle.putInt("popBackToDestinationId", ((Integer) this.arguments.get("popBackToDestinationId")).intValue());
            } else {
                bundle.putInt("popBackToDestinationId", 0);
            }
            return bundle;
        }

        public boolean getPopBackOnSuccess() {
            return this.arguments.containsKey("popBackOnSuccess") && ((Boolean) this.arguments.get("popBackOnSuccess")).booleanValue();
        }

        public int getPopBackToDestinationId() {
            return this.arguments.containsKey("popBackToDestinationId") ? ((Integer) this.arguments.get("popBackToDestinationId")).intValue() : 0;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Example: popBackOnSuccess true and destination id 0 give ((31 + 1) * 31 + 0) * 31 =
            // 30752, and then the action id is added.
            return ((((31 + (getPopBackOnSuccess() ? 1 : 0)) * 31) + getPopBackToDestinationId()) * 31) + getActionId();
        }

        /**
         * Each setter overwrites any earlier value and returns this, so calls can be chained on
         * the instance from the factory.
         */
        public ActionSocialLinkToAddressSelection setPopBackOnSuccess(boolean z) {
            this.arguments.put("popBackOnSuccess", Boolean.valueOf(z));
            return this;
        }

        public ActionSocialLinkToAddressSelection setPopBackToDestinationId(int i) {
            this.arguments.put("popBackToDestinationId", Integer.valueOf(i));
            return this;
        }

        public String toString() {
            return "ActionSocialLinkToAddressSelection(actionId=" + getActionId() + "){popBackOnSuccess=" + getPopBackOnSuccess() + ", popBackToDestinationId=" + getPopBackToDestinationId() + "}";
        }

        private ActionSocialLinkToAddressSelection() {
            this.arguments = new HashMap();
        }
    }

    private SocialLinkAccountFragmentDirections() {
    }

    public static NavDirections actionSocialLinkToHome() {
        // ActionOnlyNavDirections carries the action id with empty arguments, so this route passes
        // no data.
        return new ActionOnlyNavDirections(R.id.action_social_link_to_home);
    }

    /**
     * Returns a new instance with no values set on each call, so popBackOnSuccess reads false and
     * popBackToDestinationId reads 0 until the setters are called.
     */
    public static ActionSocialLinkToAddressSelection actionSocialLinkToAddressSelection() {
        return new ActionSocialLinkToAddressSelection();
    }
}
