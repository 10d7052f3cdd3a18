/*
 * Binds the view_list_item_switch layout, whose root is one SwitchMaterial and nothing else, so
 * the holder keeps just that root.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewListItemSwitchBinding implements ViewBinding {
    private final SwitchMaterial rootView;

    private ViewListItemSwitchBinding(SwitchMaterial switchMaterial) {
        this.rootView = switchMaterial;
    }

    /**
     * Only guards against null, which throws NullPointerException naming rootView; any other view
     * is cast straight to SwitchMaterial.
     */
    public static ViewListItemSwitchBinding bind(View view) {
        if (view != null) {
            return new ViewListItemSwitchBinding((SwitchMaterial) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewListItemSwitchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    /**
     * With z true the switch is added to viewGroup before binding, so viewGroup must not be null
     * then. With z false the caller is left to attach it.
     */
    public static ViewListItemSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_list_item_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public SwitchMaterial getRoot_2() {
        return this.rootView;
    }
}
