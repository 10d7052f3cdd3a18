/*
 * Builds the navigation requests the create-account screen can issue: five actions, each pairing a
 * fixed action id from R.id with the arguments its destination takes. The static factory methods
 * are the only way to create an action, because every action constructor is private. The two
 * social-account actions demand a non-null account up front, while the other three start empty and
 * are filled through chained setters. Each action keeps its values in its own map keyed by
 * argument name, and getArguments turns that map into a Bundle, substituting a default for every
 * unset key except the account. equals compares key presence and values, and hashCode additionally
 * mixes in the action id.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.authentication.model.SocialAccount;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

public class CreateAccountFragmentDirections {

    /**
     * Private, so the class is used only through its static factory methods.
     */
    private CreateAccountFragmentDirections() {
    }

    @NonNull
    public static ActionCreateAccountToAddressSelection actionCreateAccountToAddressSelection() {
        return new ActionCreateAccountToAddressSelection();
    }

    @NonNull
    public static ActionCreateAccountToLinkSocialAccount actionCreateAccountToLinkSocialAccount(
            @NonNull SocialAccount account) {
        return new ActionCreateAccountToLinkSocialAccount(account);
    }

    @NonNull
    public static ActionCreateAccountToCreateSocialAccount actionCreateAccountToCreateSocialAccount(
            @NonNull SocialAccount account) {
        return new ActionCreateAccountToCreateSocialAccount(account);
    }

    @NonNull
    public static ActionCreateAccountToLogin actionCreateAccountToLogin() {
        return new ActionCreateAccountToLogin();
    }

    @NonNull
    public static ActionCreateAccountToSignUp actionCreateAccountToSignUp() {
        return new ActionCreateAccountToSignUp();
    }

    public static class ActionCreateAccountToAddressSelection implements NavDirections {

        /**
         * Holds only the values set through the setters; getArguments fills unset keys with
         * defaults.
         */
        private final HashMap arguments = new HashMap<>();

        private ActionCreateAccountToAddressSelection() {
        }

        /**
         * Each setter stores a boxed value under the argument's name and returns the same action
         * so calls can be chained before navigating.
         */
        @SuppressWarnings("unchecked")
        public ActionCreateAccountToAddressSelection setPopBackOnSuccess(
                boolean popBackOnSuccess) {
            this.arguments.put("popBackOnSuccess", popBackOnSuccess);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionCreateAccountToAddressSelection setPopBackToDestinationId(
                int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateAccountToAddressSelection that =
                    (ActionCreateAccountToAddressSelection) object;

            // Key presence is compared first, then the values through the getters, for each of the
            // two arguments in turn.
            if (arguments.containsKey("popBackOnSuccess") !=
                    that.arguments.containsKey("popBackOnSuccess")) {
                return false;
            }

            if (getPopBackOnSuccess() != that.getPopBackOnSuccess()) {
                return false;
            }

            if (arguments.containsKey("popBackToDestinationId") !=
                    that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }

            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
                return false;
            }

            return true;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed for this action class; a navigation controller uses this id to find the
            // destination in the graph.
            return R.id.action_create_account_to_address_selection;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller changing it does not affect this
            // action's stored values.
            Bundle __tmp = new Bundle();

            // An unset flag is sent as false and an unset destination id as 0, so the receiving
            // screen finds both keys in the Bundle.
            if (arguments.containsKey("popBackOnSuccess")) {
                boolean popBackOnSuccess = (boolean) arguments.get("popBackOnSuccess");
                __tmp.putBoolean("popBackOnSuccess", popBackOnSuccess);
            } else {
                __tmp.putBoolean("popBackOnSuccess", false);
            }

            if (arguments.containsKey("popBackToDestinationId")) {
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __tmp.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                __tmp.putInt("popBackToDestinationId", 0);
            }

            return __tmp;
        }

        public boolean getPopBackOnSuccess() {
            return (boolean) arguments.get("popBackOnSuccess");
        }

        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }

        @Override
        public int hashCode() {
            int __result = 1;

            // With popBackOnSuccess true and id 5 the first two steps give 32 and 997; the action
            // id is then folded in as 31*997 + actionId = 30907 + actionId.
            __result = 31 * __result + (getPopBackOnSuccess() ? 1 : 0);

            __result = 31 * __result + getPopBackToDestinationId();

            __result = 31 * __result + getActionId();

            return __result;
        }

        @Override
        public String toString() {
            // Shows the action id followed by both current values.
            return "ActionCreateAccountToAddressSelection(actionId=" + getActionId() + "){"
                    + "popBackOnSuccess=" + getPopBackOnSuccess()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }

    public static class ActionCreateAccountToLinkSocialAccount implements NavDirections {


        /**
         * Stores the single account argument under the key "account".
         */
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionCreateAccountToLinkSocialAccount(@NonNull SocialAccount account) {
            // Rejects null at runtime, since the annotation alone does not stop a caller from
            // passing it.
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null " +
                        "but was passed a null value.");
            }

            // The account is stored from construction on and the setter also rejects null, so this
            // action carries an account from the start.
            this.arguments.put("account", account);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCreateAccountToLinkSocialAccount setAccount(@NonNull SocialAccount account) {
            // Same null check as the constructor, so replacing the account keeps it non-null.
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null " +
                        "but was passed a null value.");
            }

            this.arguments.put("account", account);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateAccountToLinkSocialAccount that =
                    (ActionCreateAccountToLinkSocialAccount) object;

            if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
                return false;
            }

            // Null-tolerant comparison of the accounts that relies on SocialAccount.equals.
            if (getAccount() != null ? !getAccount().equals(that.getAccount()) :
                    that.getAccount() != null) {
                return false;
            }

            return true;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_create_account_to_link_social_account;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __tmp = new Bundle();

            if (arguments.containsKey("account")) {
                // The stored value is read back as a SocialAccount before it is written with the
                // matching Bundle method.
                SocialAccount account = (SocialAccount) arguments.get("account");

                // The branch is chosen from the declared SocialAccount class rather than the
                // instance, so the same branch runs on every call: Parcelable first, then
                // Serializable, otherwise an exception.
                if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
                    __tmp.putParcelable("account", Parcelable.class.cast(account));
                } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
                    __tmp.putSerializable("account",
                            Serializable.class.cast(account));
                } else {
                    // Reached only when SocialAccount implements neither interface, because its
                    // class is checked against both above.
                    throw new UnsupportedOperationException(SocialAccount.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __tmp;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SocialAccount getAccount() {
            return (SocialAccount) arguments.get("account");
        }

        @Override
        public int hashCode() {
            int __result = 1;

            // Uses SocialAccount.hashCode, so accounts that are equal by equals also give equal
            // hashes for the action.
            __result = 31 * __result + (getAccount() != null ? getAccount().hashCode() : 0);

            __result = 31 * __result + getActionId();

            return __result;
        }

        @Override
        public String toString() {
            return "ActionCreateAccountToLinkSocialAccount(actionId=" + getActionId() + "){"
                    + "account=" + getAccount()
                    + "}";
        }
    }

    /**
     * Same null checks, storage, Bundle conversion, equality and hashing as the link action; only
     * the action id and so the destination differ.
     */
    public static class ActionCreateAccountToCreateSocialAccount implements NavDirections {

        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        private ActionCreateAccountToCreateSocialAccount(@NonNull SocialAccount account) {
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null " +
                        "but was passed a null value.");
            }

            this.arguments.put("account", account);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCreateAccountToCreateSocialAccount setAccount(@NonNull SocialAccount account) {
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null " +
                        "but was passed a null value.");
            }

            this.arguments.put("account", account);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateAccountToCreateSocialAccount that =
                    (ActionCreateAccountToCreateSocialAccount) object;

            if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
                return false;
            }

            if (getAccount() != null ? !getAccount().equals(that.getAccount()) :
                    that.getAccount() != null) {
                return false;
            }

            return true;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Differs from the link action's id, which is what sends this request to a different
            // destination with the same account argument.
            return R.id.action_create_account_to_create_social_account;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __tmp = new Bundle();

            if (arguments.containsKey("account")) {
                SocialAccount account = (SocialAccount) arguments.get("account");

                // Like the link action, the Parcelable or Serializable choice depends only on the
                // SocialAccount class.
                if (Parcelable.class.isAssignableFrom(SocialAccount.class) || account == null) {
                    __tmp.putParcelable("account", Parcelable.class.cast(account));
                } else if (Serializable.class.isAssignableFrom(SocialAccount.class)) {
                    __tmp.putSerializable("account",
                            Serializable.class.cast(account));
                } else {
                    throw new UnsupportedOperationException(SocialAccount.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __tmp;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SocialAccount getAccount() {
            return (SocialAccount) arguments.get("account");
        }

        @Override
        public int hashCode() {
            int __result = 1;

            // The account hash comes first, then the action id, in the same 31-multiplier chain.
            __result = 31 * __result + (getAccount() != null ? getAccount().hashCode() : 0);

            __result = 31 * __result + getActionId();

            return __result;
        }

        @Override
        public String toString() {
            return "ActionCreateAccountToCreateSocialAccount(actionId=" + getActionId() + "){"
                    + "account=" + getAccount()
                    + "}";
        }
    }

    public static class ActionCreateAccountToLogin implements NavDirections {

        /**
         * May hold partner id, checkout flag and destination id, each present only once its setter
         * has run.
         */
        private final HashMap arguments = new HashMap<>();

        private ActionCreateAccountToLogin() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCreateAccountToLogin setPartnerId(@NonNull String partnerId) {
            // Null is rejected here, so a stored partner id is always a real string.
            if (partnerId == null) {
                throw new IllegalArgumentException("Argument \"partnerId\" is marked as non-null " +
                        "but was passed a null value.");
            }

            this.arguments.put("partnerId", partnerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCreateAccountToLogin setIsCheckout(boolean isCheckout) {
            // The flag is boxed into the map and the same action is returned for chaining.
            this.arguments.put("isCheckout", isCheckout);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionCreateAccountToLogin setPopBackToDestinationId(int popBackToDestinationId) {
            this.arguments.put("popBackToDestinationId", popBackToDestinationId);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateAccountToLogin that = (ActionCreateAccountToLogin) object;

            // Compares partner id, then checkout flag, then destination id, each first by presence
            // and then by value.
            if (arguments.containsKey("partnerId") != that.arguments.containsKey("partnerId")) {
                return false;
            }

            if (getPartnerId() != null ? !getPartnerId().equals(that.getPartnerId()) :
                    that.getPartnerId() != null) {
                return false;
            }

            if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                return false;
            }

            if (getIsCheckout() != that.getIsCheckout()) {
                return false;
            }

            if (arguments.containsKey("popBackToDestinationId") !=
                    that.arguments.containsKey("popBackToDestinationId")) {
                return false;
            }

            if (getPopBackToDestinationId() != that.getPopBackToDestinationId()) {
                return false;
            }

            return true;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_create_account_to_login;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __tmp = new Bundle();

            // Without a partner id the Bundle carries an empty string, so the login destination
            // finds the key either way.
            if (arguments.containsKey("partnerId")) {
                String partnerId = (String) arguments.get("partnerId");
                __tmp.putString("partnerId", partnerId);
            } else {
                __tmp.putString("partnerId", "");
            }

            // An unset flag is sent as false, and further below an unset destination id as 0.
            if (arguments.containsKey("isCheckout")) {
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __tmp.putBoolean("isCheckout", isCheckout);
            } else {
                __tmp.putBoolean("isCheckout", false);
            }

            if (arguments.containsKey("popBackToDestinationId")) {
                int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
                __tmp.putInt("popBackToDestinationId", popBackToDestinationId);
            } else {
                __tmp.putInt("popBackToDestinationId", 0);
            }

            return __tmp;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPartnerId() {
            return (String) arguments.get("partnerId");
        }

        public boolean getIsCheckout() {
            return (boolean) arguments.get("isCheckout");
        }

        @SuppressWarnings("unchecked")
        public int getPopBackToDestinationId() {
            return (int) arguments.get("popBackToDestinationId");
        }

        @Override
        public int hashCode() {
            int __result = 1;

            // A null partner id contributes 0; the flag, destination id and action id follow in
            // the same 31-multiplier chain.
            __result = 31 * __result + (getPartnerId() != null ? getPartnerId().hashCode() : 0);

            __result = 31 * __result + (getIsCheckout() ? 1 : 0);

            __result = 31 * __result + getPopBackToDestinationId();

            __result = 31 * __result + getActionId();

            return __result;
        }

        @Override
        public String toString() {
            // Shows the action id followed by all three current values.
            return "ActionCreateAccountToLogin(actionId=" + getActionId() + "){"
                    + "partnerId=" + getPartnerId()
                    + ", isCheckout=" + getIsCheckout()
                    + ", popBackToDestinationId=" + getPopBackToDestinationId()
                    + "}";
        }
    }

    /**
     * Carries only the checkout flag for the sign-up destination.
     */
    public static class ActionCreateAccountToSignUp implements NavDirections {

        private final HashMap arguments = new HashMap<>();

        private ActionCreateAccountToSignUp() {
        }

        @SuppressWarnings("unchecked")
        public ActionCreateAccountToSignUp setIsCheckout(boolean isCheckout) {
            this.arguments.put("isCheckout", isCheckout);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionCreateAccountToSignUp that = (ActionCreateAccountToSignUp) object;

            // The only argument is compared first by presence and then by value.
            if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                return false;
            }

            if (getIsCheckout() != that.getIsCheckout()) {
                return false;
            }

            return true;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_create_account_to_sign_up;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __tmp = new Bundle();

            // An unset flag is sent as false, so the sign-up screen finds the key in the Bundle.
            if (arguments.containsKey("isCheckout")) {
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __tmp.putBoolean("isCheckout", isCheckout);
            } else {
                __tmp.putBoolean("isCheckout", false);
            }

            return __tmp;
        }

        public boolean getIsCheckout() {
            return (boolean) arguments.get("isCheckout");
        }

        @Override
        public int hashCode() {
            int __result = 1;

            // With isCheckout set to false the chain gives 31*1+0 = 31, then 31*31 + actionId =
            // 961 + actionId.
            __result = 31 * __result + (getIsCheckout() ? 1 : 0);

            __result = 31 * __result + getActionId();

            return __result;
        }

        @Override
        public String toString() {
            // Shows the action id with the current flag value.
            return "ActionCreateAccountToSignUp(actionId=" + getActionId() + "){"
                    + "isCheckout=" + getIsCheckout()
                    + "}";
        }
    }
}
