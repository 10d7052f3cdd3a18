/*
 * Binds the fragment_menu layout, whose root is a MotionLayout, to one field per required child
 * view. Two of those fields are nested bindings for included layouts: the bottom button container
 * and the tab bar. bind checks the children one at a time in a fixed order and stops at the first
 * one that is missing, so a result is either complete or not created at all. Callers get a binding
 * either from inflate, which creates the views and delegates to bind, or from bind on an existing
 * root.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent;
import ca.lorsazo.customer.menu.item.concrete.R;

public final class FragmentMenuBinding implements ViewBinding {
    public final ImageView closeMenuFragmentImageView;
    /**
     * Nested binding over the included button container. Its own bind has already checked that the
     * container holds its menu_bottom_button child.
     */
    public final MenuButtonContainerBinding menuButtonContainer;
    public final CartButtonComponent menuCartComponent;
    public final Barrier menuDescriptionBarrier;
    public final ImageView menuFragmentCollapsableToolbarImage;
    public final ComposeView menuFragmentSoldOutTag;
    public final Barrier menuHeaderBarrier;
    public final TextView menuHeaderDescriptionTextView;
    public final TextView menuHeaderTitle;
    /**
     * The same object as the root: bind casts rootView to MotionLayout and passes it both as the
     * root and as this field.
     */
    public final MotionLayout menuMotionViewContainer;
    public final RecyclerView menuRecyclerView;
    public final Barrier menuRecyclerViewBarrier;
    /**
     * Nested binding over the included tab bar, built from the view with id menu_tab_container.
     */
    public final TabBarLayoutBinding menuTabContainer;
    public final Barrier menuTabContainerBarrier;
    public final Guideline menuV2StatusBarTopGuidelineCloseIcon;
    public final Guideline menuV2StatusBarTopGuidelineForCollapsedHeader;
    public final ProgressBar progressBar;
    /**
     * Returned by getRoot. The constructor receives it as rootView cast to MotionLayout, the same
     * object held in menuMotionViewContainer.
     */
    private final MotionLayout rootView;

    private FragmentMenuBinding(MotionLayout rootView, ImageView closeMenuFragmentImageView, MenuButtonContainerBinding menuButtonContainer, CartButtonComponent menuCartComponent, Barrier menuDescriptionBarrier, ImageView menuFragmentCollapsableToolbarImage, ComposeView menuFragmentSoldOutTag, Barrier menuHeaderBarrier, TextView menuHeaderDescriptionTextView, TextView menuHeaderTitle, MotionLayout menuMotionViewContainer, RecyclerView menuRecyclerView, Barrier menuRecyclerViewBarrier, TabBarLayoutBinding menuTabContainer, Barrier menuTabContainerBarrier, Guideline menuV2StatusBarTopGuidelineCloseIcon, Guideline menuV2StatusBarTopGuidelineForCollapsedHeader, ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeMenuFragmentImageView = closeMenuFragmentImageView;
        this.menuButtonContainer = menuButtonContainer;
        this.menuCartComponent = menuCartComponent;
        this.menuDescriptionBarrier = menuDescriptionBarrier;
        this.menuFragmentCollapsableToolbarImage = menuFragmentCollapsableToolbarImage;
        this.menuFragmentSoldOutTag = menuFragmentSoldOutTag;
        this.menuHeaderBarrier = menuHeaderBarrier;
        this.menuHeaderDescriptionTextView = menuHeaderDescriptionTextView;
        this.menuHeaderTitle = menuHeaderTitle;
        this.menuMotionViewContainer = menuMotionViewContainer;
        this.menuRecyclerView = menuRecyclerView;
        this.menuRecyclerViewBarrier = menuRecyclerViewBarrier;
        this.menuTabContainer = menuTabContainer;
        this.menuTabContainerBarrier = menuTabContainerBarrier;
        this.menuV2StatusBarTopGuidelineCloseIcon = menuV2StatusBarTopGuidelineCloseIcon;
        this.menuV2StatusBarTopGuidelineForCollapsedHeader = menuV2StatusBarTopGuidelineForCollapsedHeader;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MotionLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks sixteen child ids in the order of the fields, each inside the previous one's success
     * branch, so the first missing view ends the search. On each failure branch, id is overwritten
     * with the id that was being looked up. The single throw at the end therefore reports exactly
     * one missing resource.
     */
    public static FragmentMenuBinding bind(View rootView) {
        int id = R.id.close_menu_fragment_image_view;
        // When the close icon is missing, id still holds its initial value, so the error names
        // close_menu_fragment_image_view without any reassignment.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            int id2 = R.id.menu_button_container;
            View findChildViewById = ViewBindings.findChildViewById(rootView, id2);
            if (findChildViewById != null) {
                // Binds the included container as soon as it is found. If that view lacks
                // menu_bottom_button, the NullPointerException comes from
                // MenuButtonContainerBinding and names that id, before any later view here is
                // checked.
                MenuButtonContainerBinding bind = MenuButtonContainerBinding.bind(findChildViewById);
                int id3 = R.id.menu_cart_component;
                CartButtonComponent cartButtonComponent = (CartButtonComponent) ViewBindings.findChildViewById(rootView, id3);
                if (cartButtonComponent != null) {
                    int id4 = R.id.menu_description_barrier;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id4);
                    if (barrier != null) {
                        int id5 = R.id.menu_fragment_collapsable_toolbar_image;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (imageView2 != null) {
                            int id6 = R.id.menu_fragment_sold_out_tag;
                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id6);
                            if (composeView != null) {
                                int id7 = R.id.menu_header_barrier;
                                Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id7);
                                if (barrier2 != null) {
                                    int id8 = R.id.menu_header_description_text_view;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (textView != null) {
                                        int id9 = R.id.menu_header_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (textView2 != null) {
                                            // The cast happens only after the first eight views
                                            // are found. A root that is not a MotionLayout
                                            // therefore throws ClassCastException here, not at the
                                            // first lookup.
                                            MotionLayout motionLayout = (MotionLayout) rootView;
                                            int id10 = R.id.menu_recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id10);
                                            if (recyclerView != null) {
                                                int id11 = R.id.menu_recycler_view_barrier;
                                                Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id11);
                                                if (barrier3 != null) {
                                                    int id12 = R.id.menu_tab_container;
                                                    View findChildViewById2 = ViewBindings.findChildViewById(rootView, id12);
                                                    if (findChildViewById2 != null) {
                                                        // Same pattern as the button container: the nested
                                                        // TabBarLayoutBinding.bind runs immediately, so any
                                                        // failure inside it surfaces before the remaining
                                                        // barrier, guidelines and progress bar are looked
                                                        // up.
                                                        TabBarLayoutBinding bind2 = TabBarLayoutBinding.bind(findChildViewById2);
                                                        int id13 = R.id.menu_tab_container_barrier;
                                                        Barrier barrier4 = (Barrier) ViewBindings.findChildViewById(rootView, id13);
                                                        if (barrier4 != null) {
                                                            int id14 = R.id.menuV2_status_bar_top_guideline_close_icon;
                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id14);
                                                            if (guideline != null) {
                                                                int id15 = R.id.menuV2_status_bar_top_guideline_for_collapsed_header;
                                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id15);
                                                                if (guideline2 != null) {
                                                                    int id16 = R.id.progress_bar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id16);
                                                                    if (progressBar != null) {
                                                                        // Reached only when all sixteen lookups are non-null
                                                                        // and both nested binds have returned. The root is
                                                                        // cast again here and is the same object as
                                                                        // motionLayout.
                                                                        return new FragmentMenuBinding((MotionLayout) rootView, imageView, bind, cartButtonComponent, barrier, imageView2, composeView, barrier2, textView, textView2, motionLayout, recyclerView, barrier3, bind2, barrier4, guideline, guideline2, progressBar);
                                                                    }
                                                                    // Each else branch in this cascade records the id
                                                                    // whose lookup failed in its own if statement. For
                                                                    // example, if both guidelines are found but
                                                                    // progress_bar is not, id becomes id16.
                                                                    id = id16;
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric id into the resource's full name for the message. A
        // root whose first child lookup fails reports close_menu_fragment_image_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the returned view is the MotionLayout root that bind expects, not
     * parent. Attaching is done separately, and attachToParent true requires a non-null parent.
     */
    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
