/*
 * Inflates the completed order review layout, whose root is a ScrollView, and binds ten children:
 * two MaterialButtons, four TextViews and four LinearLayouts. inflate creates the tree and hands
 * the root to bind. bind resolves the children in alphabetical order of their id names and throws
 * for the first one missing. Only a fully resolved binding is returned, so every public field is
 * non-null once a caller holds an instance.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOrderReviewCompletedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton chatWithSupport;

  /**
   * Typed as TextView. Its cast in bind requires the layout to declare a TextView, or a subclass
   * of it, with this id.
   */
  @NonNull
  public final TextView exploreRestaurants;

  @NonNull
  public final LinearLayout inviteFriends;

  /**
   * negativeLayout and positiveLayout are both bound unconditionally. Their visibility is not
   * touched here and stays whatever the layout declares.
   */
  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final LinearLayout positiveLayout;

  @NonNull
  public final TextView rafText;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final TextView reviewDesc;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewTitle;

  private FragmentOrderReviewCompletedBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton chatWithSupport, @NonNull TextView exploreRestaurants,
      @NonNull LinearLayout inviteFriends, @NonNull LinearLayout negativeLayout,
      @NonNull LinearLayout positiveLayout, @NonNull TextView rafText,
      @NonNull MaterialButton reviewButton, @NonNull TextView reviewDesc,
      @NonNull LinearLayout reviewLayout, @NonNull TextView reviewTitle) {
    this.rootView = rootView;
    this.chatWithSupport = chatWithSupport;
    this.exploreRestaurants = exploreRestaurants;
    this.inviteFriends = inviteFriends;
    this.negativeLayout = negativeLayout;
    this.positiveLayout = positiveLayout;
    this.rafText = rafText;
    this.reviewButton = reviewButton;
    this.reviewDesc = reviewDesc;
    this.reviewLayout = reviewLayout;
    this.reviewTitle = reviewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-generated LayoutParams.
   */
  @NonNull
  public static FragmentOrderReviewCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, addView below needs a non-null
    // parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_review_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewCompletedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed view. For example,
    // if chat_with_support and explore_restaurants exist but invite_friends does not, the message
    // names invite_friends and no later lookups run.
    missingId: {
      id = R.id.chat_with_support;
      MaterialButton chatWithSupport = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chatWithSupport == null) {
        break missingId;
      }

      id = R.id.explore_restaurants;
      TextView exploreRestaurants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exploreRestaurants == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      LinearLayout inviteFriends = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.negative_layout;
      LinearLayout negativeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.positive_layout;
      LinearLayout positiveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      id = R.id.raf_text;
      TextView rafText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rafText == null) {
        break missingId;
      }

      id = R.id.review_button;
      // Shares its class with chatWithSupport. If these two ids were swapped in the layout, every
      // cast would still pass and each field would hold the other button.
      MaterialButton reviewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.review_desc;
      TextView reviewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewDesc == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      // The ScrollView cast happens last, after all ten lookups succeed. A root of another class
      // throws ClassCastException here.
      return new FragmentOrderReviewCompletedBinding((ScrollView) rootView, chatWithSupport,
          exploreRestaurants, inviteFriends, negativeLayout, positiveLayout, rafText, reviewButton,
          reviewDesc, reviewLayout, reviewTitle);
    }
    // getResourceName gives the full package:type/entry form of id, which the NullPointerException
    // carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
