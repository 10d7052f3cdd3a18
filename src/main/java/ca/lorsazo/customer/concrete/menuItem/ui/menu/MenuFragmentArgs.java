/*
 * Carries the single navigation argument "menuScreenArguments" for a menu screen in a private map,
 * and moves it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * reject a missing key or a null value with IllegalArgumentException, and the Builder rejects null
 * through its value constructor and setter. Builder starts from a copy of an existing instance's
 * map or from one value, and build copies the map again, so each instance keeps its own map.
 * equals and hashCode look only at key presence and the stored value.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments;

import java.io.Serializable;
import java.util.HashMap;

public class MenuFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; only the "menuScreenArguments" key is read or written.
     */
    private final HashMap arguments;

    /**
     * Copies the given map's entries, so later changes to the caller's map do not reach this
     * instance.
     */
    public MenuFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static MenuFragmentArgs fromBundle(Bundle bundle) {
        MenuFragmentArgs menuFragmentArgs = new MenuFragmentArgs();
        // Sets this class's loader on the bundle so app-defined Parcelable or Serializable values
        // can be unmarshalled when read.
        bundle.setClassLoader(MenuFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("menuScreenArguments")) {
            Class<MenuScreenArguments> cls = MenuScreenArguments.class;
            // The key is checked before the type: a missing key gives IllegalArgumentException, a
            // present key with a type that is neither Parcelable nor Serializable gives
            // UnsupportedOperationException, and a null value gives IllegalArgumentException.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                MenuScreenArguments menuScreenArguments = (MenuScreenArguments) bundle.get("menuScreenArguments");
                if (menuScreenArguments == null) {
                    throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
                }
                menuFragmentArgs.arguments.put("menuScreenArguments", menuScreenArguments);
                return menuFragmentArgs;
            }
            throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"menuScreenArguments\" is missing and does not have an android:defaultValue");
    }

    public static MenuFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MenuFragmentArgs menuFragmentArgs = new MenuFragmentArgs();
        // Unlike fromBundle, no class loader or type check is done; a stored value of another type
        // fails at the cast with ClassCastException.
        if (savedStateHandle.contains("menuScreenArguments")) {
            MenuScreenArguments menuScreenArguments = (MenuScreenArguments) savedStateHandle.get("menuScreenArguments");
            if (menuScreenArguments == null) {
                throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
            }
            menuFragmentArgs.arguments.put("menuScreenArguments", menuScreenArguments);
            return menuFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"menuScreenArguments\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MenuFragmentArgs menuFragmentArgs = (MenuFragmentArgs) obj;
        // Key presence is compared first, so an instance without the key differs from one mapping
        // it to null, though both getters return null.
        if (this.arguments.containsKey("menuScreenArguments") != menuFragmentArgs.arguments.containsKey("menuScreenArguments")) {
            return false;
        }
        return getMenuScreenArguments() == null ? menuFragmentArgs.getMenuScreenArguments() == null : getMenuScreenArguments().equals(menuFragmentArgs.getMenuScreenArguments());
    }

    public MenuScreenArguments getMenuScreenArguments() {
        return (MenuScreenArguments) this.arguments.get("menuScreenArguments");
    }

    @Override
    public int hashCode() {
        // Agrees with equals on the value: with no value or a null one the hash is 31 + 0 = 31.
        return 31 + (getMenuScreenArguments() != null ? getMenuScreenArguments().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key the bundle is empty, and passing it to fromBundle then throws
        // IllegalArgumentException.
        if (this.arguments.containsKey("menuScreenArguments")) {
            MenuScreenArguments menuScreenArguments = (MenuScreenArguments) this.arguments.get("menuScreenArguments");
            Class<MenuScreenArguments> cls = MenuScreenArguments.class;
            // A Parcelable type, or a null value, goes through putParcelable, storing null as
            // null; otherwise a Serializable type uses putSerializable, and any other type throws.
            if (!Parcelable.class.isAssignableFrom(cls) && menuScreenArguments != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    bundle.putSerializable("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
                } else {
                    throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("menuScreenArguments")) {
            MenuScreenArguments menuScreenArguments = (MenuScreenArguments) this.arguments.get("menuScreenArguments");
            Class<MenuScreenArguments> cls = MenuScreenArguments.class;
            // Same branching as toBundle, but both kinds of value are stored with set.
            if (!Parcelable.class.isAssignableFrom(cls) && menuScreenArguments != null) {
                if (Serializable.class.isAssignableFrom(cls)) {
                    savedStateHandle.set("menuScreenArguments", Serializable.class.cast(menuScreenArguments));
                } else {
                    throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("menuScreenArguments", Parcelable.class.cast(menuScreenArguments));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "MenuFragmentArgs{menuScreenArguments=" + getMenuScreenArguments() + "}";
    }

    /**
     * Empty map, filled by fromBundle and fromSavedStateHandle only after their checks pass.
     */
    private MenuFragmentArgs() {
        this.arguments = new HashMap();
    }

    private MenuFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Mutable holder for building an instance; its map is separate from any instance's map.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(MenuFragmentArgs menuFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(menuFragmentArgs.arguments);
        }

        public MenuFragmentArgs build() {
            // The copying constructor means setter calls after build do not change instances
            // already built.
            return new MenuFragmentArgs(this.arguments, 0);
        }

        public MenuScreenArguments getMenuScreenArguments() {
            return (MenuScreenArguments) this.arguments.get("menuScreenArguments");
        }

        /**
         * Rejects null before touching the map, so the previous value stays on failure; returns
         * this for chaining.
         */
        public Builder setMenuScreenArguments(MenuScreenArguments menuScreenArguments) {
            if (menuScreenArguments != null) {
                this.arguments.put("menuScreenArguments", menuScreenArguments);
                return this;
            }
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
        }

        /**
         * Fails with IllegalArgumentException on null, so a builder made this way always holds a
         * value.
         */
        public Builder(MenuScreenArguments menuScreenArguments) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (menuScreenArguments != null) {
                hashMap.put("menuScreenArguments", menuScreenArguments);
                return;
            }
            throw new IllegalArgumentException("Argument \"menuScreenArguments\" is marked as non-null but was passed a null value.");
        }
    }
}
