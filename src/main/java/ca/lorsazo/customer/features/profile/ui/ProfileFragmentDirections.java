/*
 * Builds the navigation requests that the profile screen hands to Jetpack Navigation. Each static
 * factory returns a NavDirections that pairs a fixed action resource id with that destination's
 * arguments. Actions with no arguments use ActionOnlyNavDirections. Every other action returns a
 * nested class that keeps its values in a private map keyed by argument name and offers chained
 * setters. That map is turned into a Bundle only when getArguments is called, and equality,
 * hashing and toString all combine the stored arguments with the action id.
 */
package ca.lorsazo.customer.features.profile.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ca.lorsazo.customer.features.help.ui.HelpParams;
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs;
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment;
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams;

import com.lorretor.lorsazo_android.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below prevents instances, so callers always
 * go through these methods.
 */
public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections profileToYourAccount() {
    // ActionOnlyNavDirections carries just the action id, and its arguments Bundle is empty, so
    // the destination receives no values from this call.
    return new ActionOnlyNavDirections(R.id.profile_to_your_account);
  }

  @NonNull
  public static NavDirections profileToGiftCards() {
    return new ActionOnlyNavDirections(R.id.profile_to_gift_cards);
  }

  @NonNull
  public static NavDirections profileToDarkMode() {
    return new ActionOnlyNavDirections(R.id.profile_to_darkMode);
  }

  @NonNull
  public static NavDirections profileToHelp() {
    return new ActionOnlyNavDirections(R.id.profile_to_help);
  }

  @NonNull
  public static ProfileToWebContent profileToWebContent(@NonNull WebContentParams webContentParams) {
    return new ProfileToWebContent(webContentParams);
  }

  @NonNull
  public static ProfileToChat profileToChat(@NonNull HelpParams params) {
    return new ProfileToChat(params);
  }

  @NonNull
  public static ProfileToInviteFriends profileToInviteFriends(@NonNull InviteFriendsFragment.Source source) {
    return new ProfileToInviteFriends(source);
  }

  @NonNull
  public static ToHome toHome(@NonNull HomeViewArgs viewArgs) {
    return new ToHome(viewArgs);
  }

  @NonNull
  public static NavDirections profileToRewardsHistory() {
    return new ActionOnlyNavDirections(R.id.profile_to_rewards_history);
  }

  @NonNull
  public static ProfileToLogin profileToLogin() {
    return new ProfileToLogin();
  }

  @NonNull
  public static ProfileToCreateAccount profileToCreateAccount() {
    return new ProfileToCreateAccount();
  }

  /**
   * Directions for the invite-friends action carrying one required Source. The map always holds a
   * non-null source, because both the constructor and the setter reject null before storing.
   */
  public static class ProfileToInviteFriends implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. Its raw type is why the casts and unchecked warnings
     * appear, and key presence is what getArguments and equals test.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProfileToInviteFriends(@NonNull InviteFriendsFragment.Source source) {
      // This explicit check is needed because @NonNull is only an annotation and does not stop a
      // Java caller from passing null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToInviteFriends setSource(@NonNull InviteFriendsFragment.Source source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier value under the same key. Returning this lets setter calls chain
      // onto the factory result.
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // After construction the key is always present, since nothing removes it, so in practice
      // this branch always runs.
      if (arguments.containsKey("source")) {
        InviteFriendsFragment.Source source = (InviteFriendsFragment.Source) arguments.get("source");
        // The test uses the declared class, not the runtime object, to pick the storage form. A
        // null value goes through putParcelable because casting null succeeds. An enum Source
        // lands in the Serializable branch, since every Java enum implements Serializable.
        if (Parcelable.class.isAssignableFrom(InviteFriendsFragment.Source.class) || source == null) {
          __outBundle.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(InviteFriendsFragment.Source.class)) {
          __outBundle.putSerializable("source", Serializable.class.cast(source));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable. The
          // failure then surfaces when getArguments is called, not when the object is built.
          throw new UnsupportedOperationException(InviteFriendsFragment.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The same constant for every instance, so two instances differ only by their stored source.
      return R.id.profile_to_invite_friends;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InviteFriendsFragment.Source getSource() {
      return (InviteFriendsFragment.Source) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileToInviteFriends that = (ProfileToInviteFriends) object;
      // Comparing key presence first keeps an absent key distinct from a key mapped to null, which
      // the value comparison alone would treat as equal.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Null-safe comparison: two null sources match; otherwise equality is delegated to
      // Source.equals.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier combination. With source hash h and action id a, the result
      // is 31*(31*1+h)+a = 961+31h+a, and int overflow simply wraps.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces debug text of the form ProfileToInviteFriends(actionId=<id>){source=<source>}.
      return "ProfileToInviteFriends(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }

  /**
   * Follows the same pattern as ProfileToInviteFriends, carrying one required HomeViewArgs under
   * the key "viewArgs" for the to_home action.
   */
  public static class ToHome implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToHome(@NonNull HomeViewArgs viewArgs) {
      // Rejects null at construction, so getViewArgs can honour its @NonNull return for any
      // instance built through toHome.
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToHome setViewArgs(@NonNull HomeViewArgs viewArgs) {
      if (viewArgs == null) {
        throw new IllegalArgumentException("Argument \"viewArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewArgs", viewArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("viewArgs")) {
        HomeViewArgs viewArgs = (HomeViewArgs) arguments.get("viewArgs");
        // The declared type HomeViewArgs decides between putParcelable and putSerializable. A type
        // that is neither throws UnsupportedOperationException below, each time getArguments runs.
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

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HomeViewArgs getViewArgs() {
      return (HomeViewArgs) arguments.get("viewArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHome that = (ToHome) object;
      if (arguments.containsKey("viewArgs") != that.arguments.containsKey("viewArgs")) {
        return false;
      }
      // Null-safe: two nulls compare equal; otherwise the result follows HomeViewArgs.equals, so
      // that type's equals controls when two ToHome requests match.
      if (getViewArgs() != null ? !getViewArgs().equals(that.getViewArgs()) : that.getViewArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combined the same way as the other classes: 961 + 31 * hash(viewArgs) + action id,
      // wrapping on overflow.
      result = 31 * result + (getViewArgs() != null ? getViewArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "viewArgs=" + getViewArgs()
          + "}";
    }
  }

  /**
   * Login directions with two optional primitive arguments and no required one. A value enters the
   * map only after its setter has been called.
   */
  public static class ProfileToLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProfileToLogin() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToLogin setIsCheckout(boolean isCheckout) {
      // The boolean is autoboxed to Boolean when stored in the raw map and unboxed again by the
      // casts that read it.
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToLogin setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Unset arguments are written with the defaults false and 0, so the receiving screen always
      // finds both keys in the Bundle.
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __outBundle.putBoolean("isCheckout", isCheckout);
      } else {
        __outBundle.putBoolean("isCheckout", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        // The (int) cast unboxes the Integer stored by setPopBackToDestinationId.
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __outBundle.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        __outBundle.putInt("popBackToDestinationId", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.profile_to_login;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      // Unlike getArguments, this getter supplies no default. It expects setIsCheckout to have
      // been called, since the cast unboxes whatever the map holds.
      return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      // Same expectation as getIsCheckout: the stored Integer is unboxed directly, with no
      // fallback to the 0 that getArguments would use.
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileToLogin that = (ProfileToLogin) object;
      // Key presence is compared before the value. An instance with isCheckout explicitly set to
      // false therefore differs from one where it was never set, even though both Bundles carry
      // false.
      if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
        return false;
      }
      if (getIsCheckout() != that.getIsCheckout()) {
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
    public int hashCode() {
      int result = 1;
      // The boolean contributes 1 or 0. For example, isCheckout true and pop id 5 give result 1 →
      // 32 → 997 → 30907 + action id.
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing both optional arguments after the action id, read through the same
      // getters.
      return "ProfileToLogin(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Same argument handling and defaults as ProfileToLogin, but bound to profile_to_create_account.
   * Instances of the two classes never compare equal, because equals requires identical classes.
   */
  public static class ProfileToCreateAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProfileToCreateAccount() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToCreateAccount setIsCheckout(boolean isCheckout) {
      this.arguments.put("isCheckout", isCheckout);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToCreateAccount setPopBackToDestinationId(int popBackToDestinationId) {
      this.arguments.put("popBackToDestinationId", popBackToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isCheckout")) {
        boolean isCheckout = (boolean) arguments.get("isCheckout");
        __outBundle.putBoolean("isCheckout", isCheckout);
      } else {
        __outBundle.putBoolean("isCheckout", false);
      }
      if (arguments.containsKey("popBackToDestinationId")) {
        int popBackToDestinationId = (int) arguments.get("popBackToDestinationId");
        __outBundle.putInt("popBackToDestinationId", popBackToDestinationId);
      } else {
        // The default 0 is written when no destination id was set, so the key is always present
        // for the receiver.
        __outBundle.putInt("popBackToDestinationId", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.profile_to_create_account;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckout() {
      return (boolean) arguments.get("isCheckout");
    }

    @SuppressWarnings("unchecked")
    public int getPopBackToDestinationId() {
      return (int) arguments.get("popBackToDestinationId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileToCreateAccount that = (ProfileToCreateAccount) object;
      // As in ProfileToLogin, an explicitly set false and an unset flag make two instances
      // unequal.
      if (arguments.containsKey("isCheckout") != that.arguments.containsKey("isCheckout")) {
        return false;
      }
      if (getIsCheckout() != that.getIsCheckout()) {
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
    public int hashCode() {
      int result = 1;
      // Hash is built as 31*(31*(31+b)+id)+action, where b is 1 or 0; for example b = 0 and id = 0
      // give 961 + action.
      result = 31 * result + (getIsCheckout() ? 1 : 0);
      result = 31 * result + getPopBackToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileToCreateAccount(actionId=" + getActionId() + "){"
          + "isCheckout=" + getIsCheckout()
          + ", popBackToDestinationId=" + getPopBackToDestinationId()
          + "}";
    }
  }

  /**
   * Directions for the web-content action, carrying one required WebContentParams under the key
   * "webContentParams".
   */
  public static class ProfileToWebContent implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProfileToWebContent(@NonNull WebContentParams webContentParams) {
      // This runtime check backs the @NonNull annotation, so every built instance holds a value
      // for getWebContentParams to return.
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webContentParams", webContentParams);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToWebContent setWebContentParams(@NonNull WebContentParams webContentParams) {
      if (webContentParams == null) {
        throw new IllegalArgumentException("Argument \"webContentParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webContentParams", webContentParams);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("webContentParams")) {
        WebContentParams webContentParams = (WebContentParams) arguments.get("webContentParams");
        // The declared-type test chooses the storage form, just as in the other classes; the null
        // check lets a null pass through putParcelable.
        if (Parcelable.class.isAssignableFrom(WebContentParams.class) || webContentParams == null) {
          __outBundle.putParcelable("webContentParams", Parcelable.class.cast(webContentParams));
        } else if (Serializable.class.isAssignableFrom(WebContentParams.class)) {
          __outBundle.putSerializable("webContentParams", Serializable.class.cast(webContentParams));
        } else {
          throw new UnsupportedOperationException(WebContentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.profile_to_web_content;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WebContentParams getWebContentParams() {
      return (WebContentParams) arguments.get("webContentParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileToWebContent that = (ProfileToWebContent) object;
      if (arguments.containsKey("webContentParams") != that.arguments.containsKey("webContentParams")) {
        return false;
      }
      // Two requests match only when their WebContentParams are equal by that type's equals, or
      // both are null.
      if (getWebContentParams() != null ? !getWebContentParams().equals(that.getWebContentParams()) : that.getWebContentParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Equal objects give equal hashes only if WebContentParams keeps hashCode consistent with
      // its equals.
      result = 31 * result + (getWebContentParams() != null ? getWebContentParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileToWebContent(actionId=" + getActionId() + "){"
          + "webContentParams=" + getWebContentParams()
          + "}";
    }
  }

  /**
   * Directions for the chat action, holding one required HelpParams. Its key "params" is shared by
   * the setter, the Bundle and equals.
   */
  public static class ProfileToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProfileToChat(@NonNull HelpParams params) {
      // Null is rejected here and in setParams, so the map never stores null under "params".
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileToChat setParams(@NonNull HelpParams params) {
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("params", params);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("params")) {
        HelpParams params = (HelpParams) arguments.get("params");
        // Picks the Bundle call from the declared HelpParams type. If that type is neither
        // Parcelable nor Serializable, every getArguments call throws
        // UnsupportedOperationException.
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

    @Override
    public int getActionId() {
      // Action id paired with the params when the navigator resolves this request.
      return R.id.profile_to_chat;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpParams getParams() {
      return (HelpParams) arguments.get("params");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileToChat that = (ProfileToChat) object;
      if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
        return false;
      }
      // Null-safe comparison of the stored params, delegating to HelpParams.equals when present.
      if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For params hash p and action id a, the result is 961 + 31p + a, wrapping on int overflow.
      result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileToChat(actionId=" + getActionId() + "){"
          + "params=" + getParams()
          + "}";
    }
  }
}
