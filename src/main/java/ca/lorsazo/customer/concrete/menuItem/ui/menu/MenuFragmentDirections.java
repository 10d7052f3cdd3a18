/*
 * Builds the navigation action from the menu screen to the sub-item screen: the static factory
 * returns an action object that pairs a fixed action id from the menu item module's R with one
 * required value, "subItemScreenArguments". getArguments packs that value into a Bundle, picking
 * putParcelable or putSerializable at runtime from the value's class. Null values are rejected at
 * construction and in the setter, and equals and hashCode cover both the value and the action id.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import ca.lorsazo.customer.concrete.menuItem.ui.model.SubItemScreenArguments;
import ca.lorsazo.customer.menu.item.concrete.R;

import java.io.Serializable;
import java.util.HashMap;

public class MenuFragmentDirections {
    private MenuFragmentDirections() {
    }

    /**
     * Delegates to the private constructor, so a null argument throws IllegalArgumentException.
     */
    public static ActionMenuFragmentToSubItemFragment actionMenuFragmentToSubItemFragment(SubItemScreenArguments subItemScreenArguments) {
        return new ActionMenuFragmentToSubItemFragment(subItemScreenArguments);
    }

    public static class ActionMenuFragmentToSubItemFragment implements NavDirections {
        /**
         * Only ever holds the one key, written by the constructor or the setter.
         */
        private final HashMap arguments;

        /**
         * Runs the same null check as the private constructor it delegates to.
         */
        public ActionMenuFragmentToSubItemFragment(SubItemScreenArguments subItemScreenArguments, int i) {
            this(subItemScreenArguments);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionMenuFragmentToSubItemFragment actionMenuFragmentToSubItemFragment = (ActionMenuFragmentToSubItemFragment) obj;
            // Compares key presence, then the value, then the action id; any difference returns
            // false.
            if (this.arguments.containsKey("subItemScreenArguments") != actionMenuFragmentToSubItemFragment.arguments.containsKey("subItemScreenArguments")) {
                return false;
            }
            if (getSubItemScreenArguments() == null ? actionMenuFragmentToSubItemFragment.getSubItemScreenArguments() != null : !getSubItemScreenArguments().equals(actionMenuFragmentToSubItemFragment.getSubItemScreenArguments())) {
                return false;
            }
            return getActionId() == actionMenuFragmentToSubItemFragment.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.action_menuFragment_to_subItemFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructors and setter store only non-null values, so the key is present here
            // and the value reaching the type check below is non-null.
            if (this.arguments.containsKey("subItemScreenArguments")) {
                SubItemScreenArguments subItemScreenArguments = (SubItemScreenArguments) this.arguments.get("subItemScreenArguments");
                Class<SubItemScreenArguments> cls = SubItemScreenArguments.class;
                // For a type that is neither Parcelable nor Serializable, this throws
                // UnsupportedOperationException each time arguments are requested, not at
                // construction.
                if (!Parcelable.class.isAssignableFrom(cls) && subItemScreenArguments != null) {
                    if (Serializable.class.isAssignableFrom(cls)) {
                        bundle.putSerializable("subItemScreenArguments", Serializable.class.cast(subItemScreenArguments));
                    } else {
                        throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("subItemScreenArguments", Parcelable.class.cast(subItemScreenArguments));
                }
            }
            return bundle;
        }

        public SubItemScreenArguments getSubItemScreenArguments() {
            return (SubItemScreenArguments) this.arguments.get("subItemScreenArguments");
        }

        @Override
        public int hashCode() {
            // With value hash h and action id a, the result is (h + 31) * 31 + a; e.g. h = 0 gives
            // 961 + a.
            return (((getSubItemScreenArguments() != null ? getSubItemScreenArguments().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Changes this action in place and returns it; changing an action already used as a hash
         * key changes its hashCode.
         */
        public ActionMenuFragmentToSubItemFragment setSubItemScreenArguments(SubItemScreenArguments subItemScreenArguments) {
            if (subItemScreenArguments != null) {
                this.arguments.put("subItemScreenArguments", subItemScreenArguments);
                return this;
            }
            throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ActionMenuFragmentToSubItemFragment(actionId=" + getActionId() + "){subItemScreenArguments=" + getSubItemScreenArguments() + "}";
        }

        /**
         * Stores the value only when non-null and otherwise throws, so every constructed action
         * holds a value.
         */
        private ActionMenuFragmentToSubItemFragment(SubItemScreenArguments subItemScreenArguments) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (subItemScreenArguments != null) {
                hashMap.put("subItemScreenArguments", subItemScreenArguments);
                return;
            }
            throw new IllegalArgumentException("Argument \"subItemScreenArguments\" is marked as non-null but was passed a null value.");
        }
    }
}
