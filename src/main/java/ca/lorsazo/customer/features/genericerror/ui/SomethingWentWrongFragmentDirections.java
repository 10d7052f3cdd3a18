/*
 * Provides the single navigation action from the something-went-wrong screen to help. The static
 * factory builds an ActionSomethingWentWrongToHelpFragment that holds a non-null HelpParams under
 * the key "params". As a NavDirections, it gives navigation the destination action through
 * getActionId and the arguments Bundle through getArguments.
 */
package ca.lorsazo.customer.features.genericerror.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SomethingWentWrongFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private SomethingWentWrongFragmentDirections() {
    }

    public static ActionSomethingWentWrongToHelpFragment actionSomethingWentWrongToHelpFragment(HelpParams helpParams) {
        return new ActionSomethingWentWrongToHelpFragment(helpParams);
    }

    public static class ActionSomethingWentWrongToHelpFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Null is rejected here and in setParams, so "params" is always present and non-null in
         * every instance.
         */
        private ActionSomethingWentWrongToHelpFragment(HelpParams helpParams) {
            this.arguments = new HashMap();
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces params on this same object and returns it, so the action can be adjusted after
         * it is created.
         */
        public ActionSomethingWentWrongToHelpFragment setParams(HelpParams helpParams) {
            if (helpParams != null) {
                this.arguments.put("params", helpParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("params")) {
                HelpParams helpParams = (HelpParams) this.arguments.get("params");
                // A Parcelable class, or a null value, goes through putParcelable. Otherwise
                // HelpParams must be Serializable or the call throws. The class decides the
                // branch, so every call takes the same one.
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

        @Override
        public int getActionId() {
            // Fixed resource ID, the same for every instance of this class.
            return R.id.action_somethingWentWrong_to_helpFragment;
        }

        public HelpParams getParams() {
            return (HelpParams) this.arguments.get("params");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && getClass() == obj.getClass()) {
                ActionSomethingWentWrongToHelpFragment actionSomethingWentWrongToHelpFragment = (ActionSomethingWentWrongToHelpFragment) obj;
                if (this.arguments.containsKey("params") != actionSomethingWentWrongToHelpFragment.arguments.containsKey("params")) {
                    return false;
                } else if ((getParams() == null ? actionSomethingWentWrongToHelpFragment.getParams() == null : getParams().equals(actionSomethingWentWrongToHelpFragment.getParams())) && getActionId() == actionSomethingWentWrongToHelpFragment.getActionId()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: a params hash of 10 gives (10 + 31) * 31 = 1271, plus the action ID.
            return ((((getParams() != null ? getParams().hashCode() : 0) + 31) * 31) + getActionId());
        }

        @Override
        public String toString() {
            // Shows the action ID and the params, using the params' own toString.
            return "ActionSomethingWentWrongToHelpFragment(actionId=" + getActionId() + "){params=" + getParams() + "}";
        }
    }
}
