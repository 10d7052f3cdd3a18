/*
 * Holds typed references to the theme-selection layout's title, radio group, three radio buttons
 * and marker view. Both inflate overloads end in bind, which looks up every required child by id
 * and builds the instance only when all six are found. The references are final and set once in
 * the private constructor, so the binding always reflects the tree it was created from.
 */
package ca.lorsazo.customer.concrete.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.theme.R;

public final class FragmentThemeSelectionBinding implements ViewBinding {
    public final View fragmentThemeSelectionMarker;
    public final AppCompatRadioButton fragmentThemeSelectionRadioButtonDark;
    public final AppCompatRadioButton fragmentThemeSelectionRadioButtonLight;
    public final AppCompatRadioButton fragmentThemeSelectionRadioButtonSystem;
    public final RadioGroup fragmentThemeSelectionRadioGroup;
    public final AppCompatTextView fragmentThemeSelectionTitle;
    /**
     * Root of the layout; bind casts the view it is given to ConstraintLayout, so the layout's
     * root must be one.
     */
    private final ConstraintLayout rootView;

    private FragmentThemeSelectionBinding(ConstraintLayout rootView, View marker, AppCompatRadioButton radioButtonDark, AppCompatRadioButton radioButtonLight, AppCompatRadioButton radioButtonSystem, RadioGroup radioGroup, AppCompatTextView title) {
        this.rootView = rootView;
        this.fragmentThemeSelectionMarker = marker;
        this.fragmentThemeSelectionRadioButtonDark = radioButtonDark;
        this.fragmentThemeSelectionRadioButtonLight = radioButtonLight;
        this.fragmentThemeSelectionRadioButtonSystem = radioButtonSystem;
        this.fragmentThemeSelectionRadioGroup = radioGroup;
        this.fragmentThemeSelectionTitle = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentThemeSelectionBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentThemeSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps the return value the inflated root, not
        // the parent that inflate returns when it attaches itself; the parent still shapes the
        // root's layout params. When attachToParent is true, parent must not be null.
        View inflated = layoutInflater.inflate(R.layout.fragment_theme_selection, parent, false);
        if (attachToParent) {
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    public static FragmentThemeSelectionBinding bind(View view) {
        // id is reassigned before each lookup, so a failed lookup leaves it naming the missing
        // view; if the light radio button is absent, id holds
        // fragment_theme_selection_radio_button_light when the chain falls through.
        int id = R.id.fragment_theme_selection_marker;
        View marker = ViewBindings.findChildViewById(view, id);
        if (marker != null) {
            id = R.id.fragment_theme_selection_radio_button_dark;
            // A view found under this id but of another type fails with a ClassCastException, not
            // the missing-view exception.
            AppCompatRadioButton radioButtonDark = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
            if (radioButtonDark != null) {
                id = R.id.fragment_theme_selection_radio_button_light;
                AppCompatRadioButton radioButtonLight = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                if (radioButtonLight != null) {
                    id = R.id.fragment_theme_selection_radio_button_system;
                    AppCompatRadioButton radioButtonSystem = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                    if (radioButtonSystem != null) {
                        id = R.id.fragment_theme_selection_radio_group;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                        if (radioGroup != null) {
                            id = R.id.fragment_theme_selection_title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                return new FragmentThemeSelectionBinding((ConstraintLayout) view, marker, radioButtonDark, radioButtonLight, radioButtonSystem, radioGroup, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
