/*
 * Binds the fragment_courier_chat layout, whose LinearLayout root holds four ChatWithCourierWidget
 * children. inflate builds the view tree and passes the root to bind, which finds each widget by
 * id and stores it in a public final field, so a caller reaches every widget without further
 * lookups. The widgets are looked up in the order four, one, three, two, and the first one that is
 * absent ends binding with an exception naming its resource.
 */
package ca.lorsazo.customer.courier.chat.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.courier.chat.api.ui.ChatWithCourierWidget;
import ca.lorsazo.customer.courier.chat.concrete.R;

public final class FragmentCourierChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatWithCourierWidget courierWidgetFour;

  @NonNull
  public final ChatWithCourierWidget courierWidgetOne;

  @NonNull
  public final ChatWithCourierWidget courierWidgetThree;

  @NonNull
  public final ChatWithCourierWidget courierWidgetTwo;

  private FragmentCourierChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatWithCourierWidget courierWidgetFour,
      @NonNull ChatWithCourierWidget courierWidgetOne,
      @NonNull ChatWithCourierWidget courierWidgetThree,
      @NonNull ChatWithCourierWidget courierWidgetTwo) {
    this.rootView = rootView;
    this.courierWidgetFour = courierWidgetFour;
    this.courierWidgetOne = courierWidgetOne;
    this.courierWidgetThree = courierWidgetThree;
    this.courierWidgetTwo = courierWidgetTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courier_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup jumps past the constructor call to the error path, carrying the id of the
    // widget that was not found; for example, if only courierWidgetThree is missing, the first two
    // lookups succeed, id is set to its id, and the message names that resource.
    missingId: {
      id = R.id.courierWidgetFour;
      ChatWithCourierWidget courierWidgetFour = ViewBindings.findChildViewById(rootView, id);
      if (courierWidgetFour == null) {
        break missingId;
      }

      id = R.id.courierWidgetOne;
      ChatWithCourierWidget courierWidgetOne = ViewBindings.findChildViewById(rootView, id);
      if (courierWidgetOne == null) {
        break missingId;
      }

      id = R.id.courierWidgetThree;
      ChatWithCourierWidget courierWidgetThree = ViewBindings.findChildViewById(rootView, id);
      if (courierWidgetThree == null) {
        break missingId;
      }

      id = R.id.courierWidgetTwo;
      ChatWithCourierWidget courierWidgetTwo = ViewBindings.findChildViewById(rootView, id);
      if (courierWidgetTwo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentCourierChatBinding((LinearLayout) rootView, courierWidgetFour,
          courierWidgetOne, courierWidgetThree, courierWidgetTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
