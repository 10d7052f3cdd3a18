/*
 * Binds the fragment_groceries_menu layout, whose CoordinatorLayout root holds an app bar, a
 * toolbar, buttons, a MotionLayout, a SwipeRefreshLayout, a RecyclerView, an image and an error
 * block. inflate creates the tree and passes its root to bind. bind finds each child by ID in a
 * fixed order and throws with the name of the first missing ID. The error block is not a plain
 * view: bind hands it to FragmentGroceriesErrorBinding.bind. So this binding succeeds only when
 * the required views of both layouts are present.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent;
import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.toolbar.MenuToolbarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentGroceriesMenuBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton categoriesButton;

    @NonNull
    public final MotionLayout container;

    @NonNull
    public final MaterialButton favouriteButton;

    @NonNull
    public final CartButtonComponent groceriesCartButton;

    @NonNull
    public final MenuToolbarView groceriesMenuToolbar;

    /**
     * This is a nested binding rather than a view. Its getRoot() is the view found under
     * grocery_network_error_parent, and its own fields expose the image, the texts and the retry
     * button.
     */
    @NonNull
    public final FragmentGroceriesErrorBinding groceryNetworkErrorParent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView toolbarImage;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentGroceriesMenuBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull MaterialButton backButton,
            @NonNull MaterialButton categoriesButton, @NonNull MotionLayout container,
            @NonNull MaterialButton favouriteButton,
            @NonNull CartButtonComponent groceriesCartButton,
            @NonNull MenuToolbarView groceriesMenuToolbar,
            @NonNull FragmentGroceriesErrorBinding groceryNetworkErrorParent,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ImageView toolbarImage) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.backButton = backButton;
        this.categoriesButton = categoriesButton;
        this.container = container;
        this.favouriteButton = favouriteButton;
        this.groceriesCartButton = groceriesCartButton;
        this.groceriesMenuToolbar = groceriesMenuToolbar;
        this.groceryNetworkErrorParent = groceryNetworkErrorParent;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarImage = toolbarImage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroceriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroceriesMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, not the parent. When
        // attaching is asked for, it is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_groceries_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroceriesMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID, which is reported below.
        int id;
        // Lookups run in field order and stop at the first miss. If both backButton and container
        // are absent, only the backButton ID is reported.
        missingId: {
            id = R.id.appbar_layout;
            // A null result survives the cast, so the null check still applies. A view of the
            // wrong class throws ClassCastException here.
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.categoriesButton;
            MaterialButton categoriesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (categoriesButton == null) {
                break missingId;
            }

            id = R.id.container;
            MotionLayout container = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.favouriteButton;
            MaterialButton favouriteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (favouriteButton == null) {
                break missingId;
            }

            id = R.id.groceries_cart_button;
            CartButtonComponent groceriesCartButton = (CartButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (groceriesCartButton == null) {
                break missingId;
            }

            id = R.id.groceriesMenuToolbar;
            MenuToolbarView groceriesMenuToolbar = (MenuToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (groceriesMenuToolbar == null) {
                break missingId;
            }

            id = R.id.grocery_network_error_parent;
            // The result is kept as a plain View because its type is checked by the nested bind,
            // which casts it to LinearLayout.
            View groceryNetworkErrorParent = ViewBindings.findChildViewById(rootView, id);
            if (groceryNetworkErrorParent == null) {
                break missingId;
            }
            // This runs the nested checks immediately, before the remaining lookups below. If the
            // included layout lacks, say, its retry button, the exception thrown there names
            // grocery_network_error_retry_button. The lookups for recyclerView, swipe_refresh and
            // toolbar_image then never run.
            FragmentGroceriesErrorBinding binding_groceryNetworkErrorParent = FragmentGroceriesErrorBinding.bind(groceryNetworkErrorParent);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar_image;
            ImageView toolbarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarImage == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout. Any other root class fails this cast, but only
            // after all child lookups have passed.
            return new FragmentGroceriesMenuBinding((CoordinatorLayout) rootView, appbarLayout,
                    backButton, categoriesButton, container, favouriteButton, groceriesCartButton,
                    groceriesMenuToolbar, binding_groceryNetworkErrorParent, recyclerView,
                    swipeRefresh, toolbarImage);
        }
        // getResourceName turns the int ID back into a package:type/entry string, so the message
        // names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
