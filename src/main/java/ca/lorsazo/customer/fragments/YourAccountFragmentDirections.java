/*
 * Builds the navigation actions that lead away from the account screen, each a NavDirections value
 * that pairs an action id from R.id with a Bundle of arguments. The nested direction classes have
 * private constructors, so the static factories are the only way to get them. Some factories build
 * the object here; others forward to WelcomeNavDirections or HomeFragmentDirections and return
 * what those build. Each nested class keeps its arguments in its own HashMap under fixed string
 * keys, and its setters overwrite entries and return this for chaining. getArguments copies that
 * map into a fresh Bundle when navigation asks for one, while equals and hashCode cover the stored
 * arguments plus the action id.
 */
package ca.lorsazo.customer.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.model.OrderTrackerParams;
import ca.lorsazo.customer.view.EditAccountParams;
import ca.lorsazo.customer.view.HelpParams;
import ca.lorsazo.customer.view.HomeViewArgs;
import ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledParams;
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams;
import ca.lorsazo.customer.view.SavedAddressesParams;
import ca.lorsazo.customer.view.SavedCreditCardsParams;
import ca.lorsazo.customer.view.YourAccountParams;
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.WelcomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; with the private constructor below it cannot be instantiated, so it
 * only groups the factories and the direction classes.
 */
public class YourAccountFragmentDirections {
    private YourAccountFragmentDirections() {
    }

    /**
     * Wraps viewArgs in ToHome; the ToHome constructor, not this method, throws
     * IllegalArgumentException when viewArgs is null.
     */
    @NonNull
    public static ToHome toHome(@NonNull HomeViewArgs viewArgs) {
        return new ToHome(viewArgs);
    }

    /**
     * This action takes no arguments, so an ActionOnlyNavDirections carrying only the action id is
     * enough and its Bundle stays empty.
     */
    @NonNull
    public static NavDirections yourAccountToChangePassword() {
        return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    /**
     * Like the change-password factory, only the action id travels; compare toForgotPassword
     * below, which needs a toolbar title and goes through WelcomeNavDirections.
     */
    @NonNull
    public static NavDirections yourAccountToForgotPassword() {
        return new ActionOnlyNavDirections(R.id.your_account_to_forgot_password);
    }

    /**
     * EditAccountParams comes from the view package, and YourAccountToEditAccount rejects null
     * with IllegalArgumentException.
     */
    @NonNull
    public static YourAccountToEditAccount yourAccountToEditAccount(@NonNull EditAccountParams params) {
        return new YourAccountToEditAccount(params);
    }

    @NonNull
    public static NavDirections yourAccountToGiftCards() {
        return new ActionOnlyNavDirections(R.id.your_account_to_gift_cards);
    }

    /**
     * Source here is the nested enum of InviteFriendsFragment in this package. toInviteFriends
     * further down turns it into the invite feature's enum of the same simple name.
     */
    @NonNull
    public static YourAccountToInviteFriends yourAccountToInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        return new YourAccountToInviteFriends(source);
    }

    @NonNull
    public static NavDirections yourAccountToHelp() {
        return new ActionOnlyNavDirections(R.id.your_account_to_help);
    }

    /**
     * HelpParams here is the view-package class imported at the top. toHelp below takes the help
     * feature's class with the same simple name, so the two factories do not accept each other's
     * arguments.
     */
    @NonNull
    public static YourAccountToChat yourAccountToChat(@NonNull HelpParams params) {
        return new YourAccountToChat(params);
    }

    @NonNull
    public static NavDirections yourAccountToNotification() {
        return new ActionOnlyNavDirections(R.id.your_account_to_notification);
    }

    /**
     * Uses the view-package SavedCreditCardsParams; null is refused by the YourAccountToSavedCards
     * constructor.
     */
    @NonNull
    public static YourAccountToSavedCards yourAccountToSavedCards(@NonNull SavedCreditCardsParams params) {
        return new YourAccountToSavedCards(params);
    }

    /**
     * Takes the view-package SavedAddressesParams, while toSavedAddresses further down takes the
     * address feature's class of the same simple name.
     */
    @NonNull
    public static YourAccountToSavedAddresses yourAccountToSavedAddresses(@NonNull SavedAddressesParams params) {
        return new YourAccountToSavedAddresses(params);
    }

    /**
     * Starts with an empty argument map; both booleans read as false until a setter is called on
     * the returned object.
     */
    @NonNull
    public static YourAccountToCreateAccount yourAccountToCreateAccount() {
        return new YourAccountToCreateAccount();
    }

    /**
     * Like yourAccountToCreateAccount, nothing is stored until setIsCheckout is called, and
     * isCheckout then reads as false.
     */
    @NonNull
    public static YourAccountToLogin yourAccountToLogin() {
        return new YourAccountToLogin();
    }

    /**
     * Forwards to WelcomeNavDirections, so the result is that class's ToAddressSelection type and
     * fires its action, not one of the direction classes below.
     */
    @NonNull
    public static WelcomeNavDirections.ToAddressSelection toAddressSelection() {
        return WelcomeNavDirections.toAddressSelection();
    }

    /**
     * Returns whatever WelcomeNavDirections.toForgotPassword builds for the given title, unlike
     * yourAccountToForgotPassword, which takes no title and uses this screen's own action id.
     */
    @NonNull
    public static NavDirections toForgotPassword(@NonNull String toolbarTitle) {
        return WelcomeNavDirections.toForgotPassword(toolbarTitle);
    }

    /**
     * The parameter type is written out in full because the simple name HelpParams is already
     * bound to the view-package import.
     */
    @NonNull
    public static WelcomeNavDirections.ToHelp toHelp(@NonNull ca.lorsazo.customer.features.help.ui.HelpParams params) {
        return WelcomeNavDirections.toHelp(params);
    }

    @NonNull
    public static WelcomeNavDirections.ToLogin toLogin() {
        return WelcomeNavDirections.toLogin();
    }

    @NonNull
    public static WelcomeNavDirections.ToStart toStart() {
        return WelcomeNavDirections.toStart();
    }

    /**
     * Builds the same R.id.your_account_to_change_password action as yourAccountToChangePassword,
     * so both factories give directions with one action id.
     */
    @NonNull
    public static NavDirections toChangePassword() {
        return new ActionOnlyNavDirections(R.id.your_account_to_change_password);
    }

    /**
     * Delegates to HomeFragmentDirections.restaurantListToYourAccount, so navigating with the
     * result fires that class's action and carries its argument layout.
     */
    @NonNull
    public static HomeFragmentDirections.RestaurantListToYourAccount toYourAccount(@NonNull YourAccountParams params) {
        return HomeFragmentDirections.restaurantListToYourAccount(params);
    }

    /**
     * Forwards to WelcomeNavDirections, whereas yourAccountToGiftCards uses this screen's own
     * action id.
     */
    @NonNull
    public static NavDirections toGiftCards() {
        return WelcomeNavDirections.toGiftCards();
    }

    /**
     * Converts between two enums by constant name: name() gives the constant's name and valueOf
     * finds the constant with that name in the invite feature's Source. If constant A exists in
     * both, A maps to A. If the feature enum has no constant with that name, valueOf throws
     * IllegalArgumentException. A null source throws NullPointerException at name() before
     * WelcomeNavDirections is reached.
     */
    @NonNull
    public static WelcomeNavDirections.ToInviteFriends toInviteFriends(@NonNull InviteFriendsFragment.Source source) {
        return WelcomeNavDirections.toInviteFriends(
            ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment.Source.valueOf(source.name()));
    }

    @NonNull
    public static WelcomeNavDirections.ToCheckout toCheckout(@NonNull CheckoutParams params) {
        return WelcomeNavDirections.toCheckout(params);
    }

    /**
     * Fully qualified because the simple name SavedAddressesParams already refers to the
     * view-package import used by yourAccountToSavedAddresses.
     */
    @NonNull
    public static WelcomeNavDirections.ToSavedAddresses toSavedAddresses(@NonNull ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams params) {
        return WelcomeNavDirections.toSavedAddresses(params);
    }

    @NonNull
    public static NavDirections toShareLocationOptIn() {
        return WelcomeNavDirections.toShareLocationOptIn();
    }

    @NonNull
    public static NavDirections toSelfServe() {
        return WelcomeNavDirections.toSelfServe();
    }

    @NonNull
    public static WelcomeNavDirections.ToOrderCancelled toOrderCancelled(@NonNull OrderCancelledParams params) {
        return WelcomeNavDirections.toOrderCancelled(params);
    }

    /**
     * Returns HomeFragmentDirections' own direction type, so its action id and argument handling
     * come from that class.
     */
    @NonNull
    public static HomeFragmentDirections.HomeToOrderTracker toOrderTracker(@NonNull OrderTrackerParams params) {
        return HomeFragmentDirections.homeToOrderTracker(params);
    }

    /**
     * Passes params through unchanged; any null check happens inside WelcomeNavDirections.
     */
    @NonNull
    public static WelcomeNavDirections.ToOrderTrackerController toOrderTrackerController(
            @NonNull OrderTrackerControllerParams params) {
        return WelcomeNavDirections.toOrderTrackerController(params);
    }

    @NonNull
    public static NavDirections toMaintenanceFragment() {
        return WelcomeNavDirections.toMaintenanceFragment();
    }

    /**
     * Direction to the home destination carrying one required HomeViewArgs. The map always holds
     * the viewArgs key, because the only constructor puts it there and setViewArgs can only
     * replace it.
     */
    public static class ToHome implements NavDirections {
        /**
         * Raw HashMap keyed by argument name. Values come back through unchecked casts, so each
         * key may only hold its declared type, which the typed constructor and setter ensure.
         */
        private final HashMap arguments = new HashMap();

        private ToHome(@NonNull HomeViewArgs viewArgs) {
            // Checked at run time because @NonNull is only an annotation and does not stop a
            // caller from passing null.
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("viewArgs", viewArgs);
            }
        }

        @NonNull
        public ToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
            if (viewArgs == null) {
                throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("viewArgs", viewArgs);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so keys added to a returned Bundle do not reach
            // this object's map.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("viewArgs")) {
                HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
                // The branch is chosen from the declared class, not the runtime value. If
                // HomeViewArgs implements Parcelable, the value goes in with putParcelable, and a
                // null value also takes that path, since casting null never fails. Otherwise a
                // Serializable type goes in with putSerializable. A type that is neither makes
                // this method throw UnsupportedOperationException when the arguments are read.
                if (Parcelable.class.isAssignableFrom(HomeViewArgs.class) || viewArgs == null) {
                    __outBundle.putParcelable("viewArgs", Parcelable.class.cast(viewArgs));
                } else if (Serializable.class.isAssignableFrom(HomeViewArgs.class)) {
                    __outBundle.putSerializable("viewArgs", Serializable.class.cast(viewArgs));
                } else {
                    throw new UnsupportedOperationException(HomeViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public HomeViewArgs getViewArgs() {
            // Unchecked cast from the raw map. It is not null in practice, since the constructor
            // and setter both refuse null.
            return (HomeViewArgs) arguments.get("viewArgs");
        }

        @Override
        public boolean equals(Object object) {
            // Identity is the fast path. After that the classes must match exactly, so a subclass
            // never equals this class.
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ToHome that = (ToHome) object;
                // First the presence of the key on both sides is compared, then the values with
                // equals, where two nulls count as equal, and last the action id.
                if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
                    return false;
                } else {
                    if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starts from 1 and folds in values with multiplier 31. For argument hash h and action
            // id a the result is 31 * (31 + h) + a, wrapping silently on int overflow. Objects
            // equal under equals therefore hash alike.
            result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the argument's own toString, so the output depends on how
            // HomeViewArgs renders itself.
            return "ToHome(actionId=" + getActionId() +
                    "){" +
                    "viewArgs=" + getViewArgs() +
                    "}";
        }

        @Override
        public int getActionId() {
            // This id is what navigation resolves in the graph, and it is also the last term
            // compared in equals and hashed in hashCode.
            return R.id.to_home;
        }
    }

    /**
     * Same shape as ToHome, holding one required EditAccountParams under the key params for the
     * edit-account action.
     */
    public static class YourAccountToEditAccount implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToEditAccount(@NonNull EditAccountParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
            }
        }

        @NonNull
        public YourAccountToEditAccount setParams(@NonNull EditAccountParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("params")) {
                EditAccountParams params = (EditAccountParams) arguments.get("params");
                // Same declared-type choice as in ToHome. A Parcelable EditAccountParams uses
                // putParcelable, a Serializable one uses putSerializable, and anything else throws
                // when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(EditAccountParams.class) || params == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(EditAccountParams.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(EditAccountParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public EditAccountParams getParams() {
            return (EditAccountParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToEditAccount that = (YourAccountToEditAccount) object;
                if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else {
                    // Compares params with EditAccountParams.equals, so whether two directions
                    // match depends on that class's equality.
                    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToEditAccount(actionId=" + getActionId() +
                    "){" +
                    "params=" + getParams() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_edit_account;
        }
    }

    /**
     * Holds the invite Source enum under the key source.
     */
    public static class YourAccountToInviteFriends implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToInviteFriends(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("source", source);
            }
        }

        @NonNull
        public YourAccountToInviteFriends setSource(@NonNull InviteFriendsFragment.Source source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("source", source);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("source")) {
                InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
                // Java enums are always Serializable, so Source is written with putSerializable
                // unless it also implements Parcelable, in which case the first branch wins. The
                // UnsupportedOperationException branch cannot be reached for an enum.
                if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
                    __outBundle.putParcelable("source", Parcelable.class.cast(source));
                } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
                    __outBundle.putSerializable("source", Serializable.class.cast(source));
                } else {
                    throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public InviteFriendsFragment.Source getSource() {
            return (InviteFriendsFragment.Source) arguments.get("source");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToInviteFriends that = (YourAccountToInviteFriends) object;
                if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                } else {
                    // Enum constants are singletons, so equals here compares identity.
                    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An enum's hashCode comes from Object, so this hash can differ between runs of the
            // app while equals stays stable.
            result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToInviteFriends(actionId=" + getActionId() +
                    "){" +
                    "source=" + getSource() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_invite_friends;
        }
    }

    /**
     * Chat action carrying one required view-package HelpParams under the key params.
     */
    public static class YourAccountToChat implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToChat(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
            }
        }

        @NonNull
        public YourAccountToChat setParams(@NonNull HelpParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("params")) {
                HelpParams params = (HelpParams) arguments.get("params");
                // Same type-based choice as the other single-argument directions, applied to
                // HelpParams.
                if (Parcelable.class.isAssignableFrom(HelpParams.class) || params == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(HelpParams.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(HelpParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public HelpParams getParams() {
            return (HelpParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToChat that = (YourAccountToChat) object;
                if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else {
                    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToChat(actionId=" + getActionId() +
                    "){" +
                    "params=" + getParams() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_chat;
        }
    }

    /**
     * Saved-cards action holding one required SavedCreditCardsParams.
     */
    public static class YourAccountToSavedCards implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToSavedCards(@NonNull SavedCreditCardsParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
            }
        }

        @NonNull
        public YourAccountToSavedCards setParams(@NonNull SavedCreditCardsParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("params")) {
                SavedCreditCardsParams params = (SavedCreditCardsParams) arguments.get("params");
                // Chooses between putParcelable and putSerializable from the declared class
                // SavedCreditCardsParams, as in ToHome.
                if (Parcelable.class.isAssignableFrom(SavedCreditCardsParams.class) || params == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(SavedCreditCardsParams.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(SavedCreditCardsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public SavedCreditCardsParams getParams() {
            return (SavedCreditCardsParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToSavedCards that = (YourAccountToSavedCards) object;
                if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else {
                    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToSavedCards(actionId=" + getActionId() +
                    "){" +
                    "params=" + getParams() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_saved_cards;
        }
    }

    /**
     * Saved-addresses action holding the view-package SavedAddressesParams, distinct from the
     * feature class that toSavedAddresses forwards.
     */
    public static class YourAccountToSavedAddresses implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToSavedAddresses(@NonNull SavedAddressesParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
            }
        }

        @NonNull
        public YourAccountToSavedAddresses setParams(@NonNull SavedAddressesParams params) {
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("params", params);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("params")) {
                SavedAddressesParams params = (SavedAddressesParams) arguments.get("params");
                // Chooses between putParcelable and putSerializable from the declared
                // SavedAddressesParams class, as in ToHome.
                if (Parcelable.class.isAssignableFrom(SavedAddressesParams.class) || params == null) {
                    __outBundle.putParcelable("params", Parcelable.class.cast(params));
                } else if (Serializable.class.isAssignableFrom(SavedAddressesParams.class)) {
                    __outBundle.putSerializable("params", Serializable.class.cast(params));
                } else {
                    throw new UnsupportedOperationException(SavedAddressesParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __outBundle;
        }

        @NonNull
        public SavedAddressesParams getParams() {
            return (SavedAddressesParams) arguments.get("params");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToSavedAddresses that = (YourAccountToSavedAddresses) object;
                if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
                    return false;
                } else {
                    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
                        return false;
                    } else {
                        return getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToSavedAddresses(actionId=" + getActionId() +
                    "){" +
                    "params=" + getParams() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_saved_addresses;
        }
    }

    /**
     * Carries two optional booleans, showBackArrow and isCheckout. An unset entry is absent from
     * the map rather than stored as false.
     */
    public static class YourAccountToCreateAccount implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToCreateAccount() {
        }

        @NonNull
        public YourAccountToCreateAccount setShowBackArrow(boolean showBackArrow) {
            // Autoboxes to Boolean before storing. Calling the setter with false still creates the
            // key, which equals below treats differently from never calling it.
            arguments.put("showBackArrow", showBackArrow);
            return this;
        }

        @NonNull
        public YourAccountToCreateAccount setIsCheckout(boolean isCheckout) {
            arguments.put("isCheckout", isCheckout);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Both keys are written to every Bundle, with false for any that was never set, so the
            // receiver always finds both booleans.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("showBackArrow")) {
                // The cast unboxes a Boolean; no other type reaches this key, because only
                // setShowBackArrow writes it.
                boolean showBackArrow = (boolean) arguments.get("showBackArrow");
                __outBundle.putBoolean("showBackArrow", showBackArrow);
            } else {
                __outBundle.putBoolean("showBackArrow", false);
            }

            if (arguments.containsKey("isCheckout")) {
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __outBundle.putBoolean("isCheckout", isCheckout);
            } else {
                __outBundle.putBoolean("isCheckout", false);
            }

            return __outBundle;
        }

        public boolean getShowBackArrow() {
            // Boolean.TRUE.equals returns false both for a missing key, where get returns null,
            // and for a stored false, so this matches the default that getArguments writes without
            // unboxing null.
            return Boolean.TRUE.equals(arguments.get("showBackArrow"));
        }

        public boolean getIsCheckout() {
            return Boolean.TRUE.equals(arguments.get("isCheckout"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToCreateAccount that = (YourAccountToCreateAccount) object;
                // Key presence is compared as well as value. A direction with setIsCheckout(false)
                // is therefore not equal to one where isCheckout was never set, even though both
                // give the same Bundle and the same hash.
                if (arguments.containsKey("showBackArrow") != that.arguments.containsKey("showBackArrow")) {
                    return false;
                } else if (getShowBackArrow() != that.getShowBackArrow()) {
                    return false;
                } else if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                    return false;
                } else if (getIsCheckout() != that.getIsCheckout()) {
                    return false;
                } else {
                    return getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Booleans count as 1 or 0. With showBackArrow true and isCheckout false: 31 * 1 + 1 =
            // 32, then 31 * 32 + 0 = 992, then 31 * 992 plus the action id.
            result = 31 * result + (getShowBackArrow() ? 1 : 0);
            result = 31 * result + (getIsCheckout() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToCreateAccount(actionId=" + getActionId() +
                    "){" +
                    "showBackArrow=" + getShowBackArrow() +
                    ", isCheckout=" + getIsCheckout() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_create_account;
        }
    }

    /**
     * Like YourAccountToCreateAccount but with only the optional isCheckout flag.
     */
    public static class YourAccountToLogin implements NavDirections {
        private final HashMap arguments = new HashMap();

        private YourAccountToLogin() {
        }

        @NonNull
        public YourAccountToLogin setIsCheckout(boolean isCheckout) {
            arguments.put("isCheckout", isCheckout);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isCheckout")) {
                boolean isCheckout = (boolean) arguments.get("isCheckout");
                __outBundle.putBoolean("isCheckout", isCheckout);
            } else {
                // A never-set isCheckout becomes false in the Bundle, so the receiver always gets
                // the key.
                __outBundle.putBoolean("isCheckout", false);
            }

            return __outBundle;
        }

        public boolean getIsCheckout() {
            return Boolean.TRUE.equals(arguments.get("isCheckout"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                YourAccountToLogin that = (YourAccountToLogin) object;
                // As in YourAccountToCreateAccount, an explicit false and an unset flag compare
                // unequal here, though getIsCheckout returns false for both.
                if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
                    return false;
                } else if (getIsCheckout() != that.getIsCheckout()) {
                    return false;
                } else {
                    return getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With isCheckout true the value is 31 * 1 + 1 = 32, then 31 * 32 plus the action id;
            // with it false the first step gives 31.
            result = 31 * result + (getIsCheckout() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "YourAccountToLogin(actionId=" + getActionId() +
                    "){" +
                    "isCheckout=" + getIsCheckout() +
                    "}";
        }

        @Override
        public int getActionId() {
            return R.id.your_account_to_login;
        }
    }
}
