/*
 * Holds every id-bearing view of fragment_address_selection as a public final field and the
 * AddressSelectionViewModel under mVm. A generated subclass finds the views, passes them to the
 * constructor and implements setVm, while the static inflate and bind methods reach that subclass
 * through the data binding library. Callers read views straight from the fields and push the model
 * in through setVm.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentAddressSelectionBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole life; the NonNull marks hold only as long as the subclass passes no
     * null.
     */
    @NonNull
    public final android.widget.LinearLayout addressBar;

    @NonNull
    public final com.google.android.material.card.MaterialCardView addressCardView;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout addressSelectionCoordinatorLayout;

    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final android.view.View addressTopDivider;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressesRecyclerView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * vaebLocationButton below is also a MaterialProgressLayout rather than a button type, so
     * button methods are not available on either field.
     */
    @NonNull
    public final ca.lorsazo.customer.uikit.components.MaterialProgressLayout buttonContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.FrameLayout editAddressBackground;

    /**
     * The three guidelines are ConstraintLayout positioning aids and draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final android.widget.ImageView houseImage;

    @NonNull
    public final android.widget.TextView infoLabel;

    /**
     * map is the FragmentContainerView that hosts a fragment; the field gives the container view,
     * not the fragment inside it.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView map;

    /**
     * messageText is a MaterialCardView, while messageText2 is the TextView, so code that sets
     * text must use messageText2.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView messageText;

    @NonNull
    public final android.widget.TextView messageText2;

    @NonNull
    public final android.widget.ImageView searchButton;

    /**
     * searchEditText uses the KeyboardAwareEditText type from the customer components package
     * rather than a plain EditText type.
     */
    @NonNull
    public final ca.lorsazo.customer.components.KeyboardAwareEditText searchEditText;

    @NonNull
    public final android.widget.LinearLayout smInstructionsLayout;

    @NonNull
    public final android.widget.ImageView smMapMarker;

    @NonNull
    public final com.google.android.material.button.MaterialButton smPinLocation;

    /**
     * smSpecialInstructions and smUnit are the TextInputEditText fields; each has a separate
     * TextInputLayout field with the matching name plus Layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText smSpecialInstructions;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout smSpecialInstructionsLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText smUnit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout smUnitLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.LinearLayout vaebAddressBarContainer;

    @NonNull
    public final ca.lorsazo.customer.uikit.components.MaterialProgressLayout vaebLocationButton;

    /**
     * Holds the last model given to setVm and stays null until then; the Bindable mark gives the
     * property an id in the library's BR class.
     */
    @Bindable
    protected ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel mVm;

    /**
     * Parameters follow the fields in alphabetical order, and several neighbours share a type
     * (clearButton and confirmButton are both MaterialButton; guidelineBottom, guidelineLeft and
     * guidelineRight are all Guideline), so a swap in the subclass call would compile but bind the
     * wrong views.
     */
    protected FragmentAddressSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addressBar, com.google.android.material.card.MaterialCardView addressCardView, androidx.coordinatorlayout.widget.CoordinatorLayout addressSelectionCoordinatorLayout, android.view.View addressTopDivider, androidx.recyclerview.widget.RecyclerView addressesRecyclerView, com.google.android.material.appbar.AppBarLayout appBarLayout, ca.lorsazo.customer.uikit.components.MaterialProgressLayout buttonContainer, com.google.android.material.button.MaterialButton clearButton, com.google.android.material.button.MaterialButton confirmButton, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout editAddressBackground, androidx.constraintlayout.widget.Guideline guidelineBottom, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, android.widget.ImageView houseImage, android.widget.TextView infoLabel, androidx.fragment.app.FragmentContainerView map, com.google.android.material.card.MaterialCardView messageText, android.widget.TextView messageText2, android.widget.ImageView searchButton, ca.lorsazo.customer.components.KeyboardAwareEditText searchEditText, android.widget.LinearLayout smInstructionsLayout, android.widget.ImageView smMapMarker, com.google.android.material.button.MaterialButton smPinLocation, com.google.android.material.textfield.TextInputEditText smSpecialInstructions, com.google.android.material.textfield.TextInputLayout smSpecialInstructionsLayout, com.google.android.material.textfield.TextInputEditText smUnit, com.google.android.material.textfield.TextInputLayout smUnitLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout vaebAddressBarContainer, ca.lorsazo.customer.uikit.components.MaterialProgressLayout vaebLocationButton) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBar = addressBar;
        this.addressCardView = addressCardView;
        this.addressSelectionCoordinatorLayout = addressSelectionCoordinatorLayout;
        this.addressTopDivider = addressTopDivider;
        this.addressesRecyclerView = addressesRecyclerView;
        this.appBarLayout = appBarLayout;
        this.buttonContainer = buttonContainer;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.container = container;
        this.editAddressBackground = editAddressBackground;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.houseImage = houseImage;
        this.infoLabel = infoLabel;
        this.map = map;
        this.messageText = messageText;
        this.messageText2 = messageText2;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.smInstructionsLayout = smInstructionsLayout;
        this.smMapMarker = smMapMarker;
        this.smPinLocation = smPinLocation;
        this.smSpecialInstructions = smSpecialInstructions;
        this.smSpecialInstructionsLayout = smSpecialInstructionsLayout;
        this.smUnit = smUnit;
        this.smUnitLayout = smUnitLayout;
        this.toolbar = toolbar;
        this.vaebAddressBarContainer = vaebAddressBarContainer;
        this.vaebLocationButton = vaebLocationButton;
    }

    /**
     * Left to the subclass, which has to store the model in mVm for getVm to return it.
     */
    public abstract void setVm(@Nullable ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel vm);

    @Nullable
    public ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionViewModel getVm() {
        // Returns null before any setVm call.
        return mVm;
    }

    @NonNull
    public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // All four inflate methods inflate R.layout.fragment_address_selection; the shorter forms
        // fill in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddressSelectionBinding>inflateInternal(inflater, R.layout.fragment_address_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached.
        return ViewDataBinding.<FragmentAddressSelectionBinding>inflateInternal(inflater, R.layout.fragment_address_selection, null, false, component);
    }

    @NonNull
    public static FragmentAddressSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_address_selection.
        return (FragmentAddressSelectionBinding) bind(component, view, R.layout.fragment_address_selection);
    }
}
