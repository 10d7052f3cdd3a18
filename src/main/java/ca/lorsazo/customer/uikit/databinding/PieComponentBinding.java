/*
 * Binds the pie_component layout, exposing its category TabLayout, two divider views and the
 * ConstraintLayout root. Inflation and binding follow one path: inflate creates the root, bind
 * finds each required child by id and throws if any is absent, and the getters hand back the
 * stored root.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.tabs.TabLayout;

public final class PieComponentBinding implements ViewBinding {
    public final TabLayout categoryTab;
    public final View dividerHeader;
    public final View dividerTabs;
    private final ConstraintLayout rootView;
    public final ConstraintLayout tabContainer;

    private PieComponentBinding(ConstraintLayout constraintLayout, TabLayout tabLayout, View dividerHeader, View dividerTabs, ConstraintLayout tabContainer) {
        this.rootView = constraintLayout;
        this.categoryTab = tabLayout;
        this.dividerHeader = dividerHeader;
        this.dividerTabs = dividerTabs;
        this.tabContainer = tabContainer;
    }

    /**
     * Looks up category_tab, divider_header and divider_tabs in that order, and id tracks the
     * current lookup so that a failure reports the exact missing name. tabContainer is not looked
     * up by id at all.
     */
    public static PieComponentBinding bind(View view) {
        int id = R.id.category_tab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.divider_header;
            View dividerHeader = ViewBindings.findChildViewById(view, id);
            if (dividerHeader != null) {
                id = R.id.divider_tabs;
                View dividerTabs = ViewBindings.findChildViewById(view, id);
                if (dividerTabs != null) {
                    // The root layout doubles as the tab container
                    return new PieComponentBinding((ConstraintLayout) view, tabLayout, dividerHeader, dividerTabs, (ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PieComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * The root is inflated against viewGroup with attachToRoot false, which lets it take layout
     * params from that parent, and it is added only when z is true. With z true, viewGroup must
     * not be null.
     */
    public static PieComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.pie_component, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
