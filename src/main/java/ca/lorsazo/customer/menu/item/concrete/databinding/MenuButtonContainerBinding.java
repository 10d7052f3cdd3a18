/*
 * Binds the menu_button_container layout, whose FrameLayout root holds a ComposeView button.
 * FragmentMenuBinding and FragmentSubItemBinding use bind on their included copies of this layout,
 * so a missing button there fails their bind too.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;

public final class MenuButtonContainerBinding implements ViewBinding {
    public final ComposeView menuBottomButton;
    /**
     * The same FrameLayout as rootView: bind passes the cast root for both, so getRoot() and this
     * field return one object.
     */
    public final FrameLayout menuButtonContainer;
    private final FrameLayout rootView;

    private MenuButtonContainerBinding(FrameLayout rootView, ComposeView menuBottomButton, FrameLayout menuButtonContainer) {
        this.rootView = rootView;
        this.menuBottomButton = menuBottomButton;
        this.menuButtonContainer = menuButtonContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only one child is required. If menu_bottom_button is absent, the exception names it, and the
     * root is never cast. A root that is not a FrameLayout throws ClassCastException only after
     * the button is found.
     */
    public static MenuButtonContainerBinding bind(View rootView) {
        int id = R.id.menu_bottom_button;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new MenuButtonContainerBinding(frameLayout, composeView, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MenuButtonContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false so bind gets the FrameLayout root and not parent. The root is attached
     * separately when asked, which requires a non-null parent.
     */
    public static MenuButtonContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_button_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
