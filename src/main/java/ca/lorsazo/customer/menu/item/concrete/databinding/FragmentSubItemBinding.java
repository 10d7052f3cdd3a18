/*
 * Binds the fragment_sub_item layout, a RelativeLayout root holding a RecyclerView, a
 * MaterialToolbar and two included layouts. The included tab bar and button container are turned
 * into nested bindings by their own bind methods. bind checks the four children in the order the
 * fields are declared and throws NullPointerException naming the first missing id. inflate creates
 * the view tree and then goes through bind.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSubItemBinding implements ViewBinding {
    public final RecyclerView fragmentSubItemRecyclerView;
    public final MaterialToolbar fragmentSubItemToolbar;
    /**
     * Nested binding over the view with id fragment_sub_menu_tab_container, built by
     * TabBarLayoutBinding.bind.
     */
    public final TabBarLayoutBinding fragmentSubMenuTabContainer;
    /**
     * Nested binding over the included container, whose own bind requires a menu_bottom_button
     * child.
     */
    public final MenuButtonContainerBinding menuSubItemButtonContainer;
    private final RelativeLayout rootView;

    private FragmentSubItemBinding(RelativeLayout rootView, RecyclerView fragmentSubItemRecyclerView, MaterialToolbar fragmentSubItemToolbar, TabBarLayoutBinding fragmentSubMenuTabContainer, MenuButtonContainerBinding menuSubItemButtonContainer) {
        this.rootView = rootView;
        this.fragmentSubItemRecyclerView = fragmentSubItemRecyclerView;
        this.fragmentSubItemToolbar = fragmentSubItemToolbar;
        this.fragmentSubMenuTabContainer = fragmentSubMenuTabContainer;
        this.menuSubItemButtonContainer = menuSubItemButtonContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is recycler view, toolbar, tab container, then button container. id tracks
     * the lookup in progress, so the exception names the first absent view. For example, a missing
     * toolbar reports fragment_sub_item_toolbar even if later views are also absent.
     */
    public static FragmentSubItemBinding bind(View rootView) {
        int id = R.id.fragment_sub_item_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            int id2 = R.id.fragment_sub_item_toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id2);
            if (materialToolbar != null) {
                int id3 = R.id.fragment_sub_menu_tab_container;
                View findChildViewById = ViewBindings.findChildViewById(rootView, id3);
                if (findChildViewById != null) {
                    // The tab bar is bound before the button container is looked up, so an
                    // exception from its nested bind comes first.
                    TabBarLayoutBinding bind = TabBarLayoutBinding.bind(findChildViewById);
                    int id4 = R.id.menu_sub_item_button_container;
                    View findChildViewById2 = ViewBindings.findChildViewById(rootView, id4);
                    if (findChildViewById2 != null) {
                        // MenuButtonContainerBinding.bind runs as a constructor argument before
                        // the binding exists. If it throws, no FragmentSubItemBinding is created.
                        // A root that is not a RelativeLayout throws ClassCastException here,
                        // after all four lookups succeed.
                        return new FragmentSubItemBinding((RelativeLayout) rootView, recyclerView, materialToolbar, bind, MenuButtonContainerBinding.bind(findChildViewById2));
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached with id equal to the recycler view id when the first lookup fails, or with the
        // id reassigned in a failing branch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentSubItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes the inflater return the RelativeLayout root that bind casts.
     * Attaching afterward requires a non-null parent.
     */
    public static FragmentSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
