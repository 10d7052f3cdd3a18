/*
 * Carries the single required Step3Params argument of the step-3 trampoline screen between
 * navigation Bundles, SavedStateHandle instances and typed code. The arguments map holds at most
 * one entry, under the key "Step3TrampolineParam". fromBundle and fromSavedStateHandle fill that
 * entry and reject a missing or null value, while toBundle and toSavedStateHandle write it back
 * out. Builder lets callers assemble a new set or copy an existing one, and build passes its map
 * to a constructor that copies it. Values are written as Parcelable or Serializable depending on
 * which interface the Step3Params class implements.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class Step3TrampolineFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every reader casts the value back to Step3Params, so only
     * that type may be stored under the key.
     */
    private final HashMap arguments;

    /**
     * Starts empty; the static factories create an instance with it and then add the entry
     * themselves.
     */
    private Step3TrampolineFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map's entries, so later changes to a Builder's map don't reach this
     * instance.
     */
    private Step3TrampolineFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * The int argument is never read; this public signature just delegates to the copying
     * constructor, and Builder.build calls it with 0.
     */
    public Step3TrampolineFragmentArgs(HashMap argumentsMap, int ignored) {
        this(argumentsMap);
    }

    public static Step3TrampolineFragmentArgs fromBundle(Bundle bundle) {
        Step3TrampolineFragmentArgs step3TrampolineFragmentArgs = new Step3TrampolineFragmentArgs();
        // Sets the class loader before reading so that a parcelled Step3Params can be recreated
        // from the app's own classes.
        bundle.setClassLoader(Step3TrampolineFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("Step3TrampolineParam")) {
            // Both readable branches do the same get and cast; the interface checks only decide
            // whether to throw UnsupportedOperationException when Step3Params is neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Step3Params.class)) {
                if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    step3TrampolineFragmentArgs.arguments.put("Step3TrampolineParam", (Step3Params) bundle.get("Step3TrampolineParam"));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                step3TrampolineFragmentArgs.arguments.put("Step3TrampolineParam", (Step3Params) bundle.get("Step3TrampolineParam"));
            }
            // A key that is present but holds null is rejected, so any instance returned here
            // holds a non-null param.
            if (step3TrampolineFragmentArgs.arguments.get("Step3TrampolineParam") == null) {
                throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            return step3TrampolineFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"Step3TrampolineParam\" is missing and does not have an android:defaultValue");
    }

    public static Step3TrampolineFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        Step3TrampolineFragmentArgs step3TrampolineFragmentArgs = new Step3TrampolineFragmentArgs();
        // Unlike fromBundle, there is no class loader or interface check; the stored object is
        // read and cast directly.
        if (savedStateHandle.contains("Step3TrampolineParam")) {
            step3TrampolineFragmentArgs.arguments.put("Step3TrampolineParam", (Step3Params) savedStateHandle.get("Step3TrampolineParam"));
            if (step3TrampolineFragmentArgs.arguments.get("Step3TrampolineParam") == null) {
                throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
            }
            return step3TrampolineFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"Step3TrampolineParam\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only when the map has no entry.
     */
    public Step3Params getStep3TrampolineParam() {
        return (Step3Params) this.arguments.get("Step3TrampolineParam");
    }

    /**
     * An absent key yields an empty Bundle rather than an exception.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("Step3TrampolineParam")) {
            Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
            // A null value skips the Serializable path and falls through to putParcelable, so the
            // key is still written, holding null.
            if (!Parcelable.class.isAssignableFrom(Step3Params.class) && step3Params != null) {
                if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    bundle.putSerializable("Step3TrampolineParam", Serializable.class.cast(step3Params));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("Step3TrampolineParam", Parcelable.class.cast(step3Params));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, choosing Parcelable or Serializable the same way before storing into a
     * fresh handle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("Step3TrampolineParam")) {
            Step3Params step3Params = (Step3Params) this.arguments.get("Step3TrampolineParam");
            if (!Parcelable.class.isAssignableFrom(Step3Params.class) && step3Params != null) {
                if (Serializable.class.isAssignableFrom(Step3Params.class)) {
                    savedStateHandle.set("Step3TrampolineParam", Serializable.class.cast(step3Params));
                } else {
                    throw new UnsupportedOperationException(Step3Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("Step3TrampolineParam", Parcelable.class.cast(step3Params));
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Step3TrampolineFragmentArgs step3TrampolineFragmentArgs = (Step3TrampolineFragmentArgs) obj;
        // Key presence is compared first, so an instance with no entry differs from one whose
        // entry holds null, even though both getters return null.
        if (this.arguments.containsKey("Step3TrampolineParam") != step3TrampolineFragmentArgs.arguments.containsKey("Step3TrampolineParam")) {
            return false;
        }
        if (getStep3TrampolineParam() == null ? step3TrampolineFragmentArgs.getStep3TrampolineParam() == null : getStep3TrampolineParam().equals(step3TrampolineFragmentArgs.getStep3TrampolineParam())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 31 plus the param's hash, or exactly 31 when the param is null; equal params give equal
        // hashes, which keeps this consistent with equals.
        return 31 + (getStep3TrampolineParam() != null ? getStep3TrampolineParam().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Step3TrampolineFragmentArgs{Step3TrampolineParam=" + getStep3TrampolineParam() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Requires a non-null param up front, so build on a Builder made this way always yields an
         * instance holding one.
         */
        public Builder(Step3Params step3Params) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (step3Params != null) {
                hashMap.put("Step3TrampolineParam", step3Params);
                return;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }

        public Builder(Step3TrampolineFragmentArgs step3TrampolineFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the entries of an existing set, so a caller can change a value without
            // touching the original.
            hashMap.putAll(step3TrampolineFragmentArgs.arguments);
        }

        public Step3TrampolineFragmentArgs build() {
            return new Step3TrampolineFragmentArgs(this.arguments, 0);
        }

        public Step3Params getStep3TrampolineParam() {
            return (Step3Params) this.arguments.get("Step3TrampolineParam");
        }

        public Builder setStep3TrampolineParam(Step3Params step3Params) {
            if (step3Params != null) {
                this.arguments.put("Step3TrampolineParam", step3Params);
                return this;
            }
            throw new IllegalArgumentException("Argument \"Step3TrampolineParam\" is marked as non-null but was passed a null value.");
        }
    }
}
