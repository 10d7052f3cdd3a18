/*
 * Binds the fragment_menu_disclaimer_information_bottom_sheet layout: a ConstraintLayout root
 * holding a ButtonSecondary and a RecyclerView. inflate builds the tree and passes the root to
 * bind. bind looks up both children by ID, the close button first, and throws naming the first ID
 * it cannot find.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;
import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary;

public final class FragmentMenuDisclaimerInformationBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonSecondary menuDisclaimerInformationCloseButton;

    @NonNull
    public final RecyclerView menuDisclaimerInformationRecyclerView;

    /**
     * The constructor is private. bind is its only caller and passes views already checked for
     * null.
     */
    private FragmentMenuDisclaimerInformationBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonSecondary menuDisclaimerInformationCloseButton,
            @NonNull RecyclerView menuDisclaimerInformationRecyclerView) {
        this.rootView = rootView;
        this.menuDisclaimerInformationCloseButton = menuDisclaimerInformationCloseButton;
        this.menuDisclaimerInformationRecyclerView = menuDisclaimerInformationRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuDisclaimerInformationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuDisclaimerInformationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root bind expects. A true
        // attachToParent then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_menu_disclaimer_information_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuDisclaimerInformationBottomSheetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID, which is reported below.
        int id;
        // If both children are absent, only the close button's ID is reported, because its check
        // runs first and breaks out.
        missingId: {
            id = R.id.menu_disclaimer_information_close_button;
            ButtonSecondary menuDisclaimerInformationCloseButton = (ButtonSecondary) ViewBindings.findChildViewById(rootView, id);
            if (menuDisclaimerInformationCloseButton == null) {
                break missingId;
            }

            id = R.id.menu_disclaimer_information_recycler_view;
            RecyclerView menuDisclaimerInformationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (menuDisclaimerInformationRecyclerView == null) {
                break missingId;
            }

            // The root is cast last, so a root of another class is only detected after both
            // children have been found.
            return new FragmentMenuDisclaimerInformationBottomSheetBinding((ConstraintLayout) rootView,
                    menuDisclaimerInformationCloseButton, menuDisclaimerInformationRecyclerView);
        }
        // getResourceName maps the int ID to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
