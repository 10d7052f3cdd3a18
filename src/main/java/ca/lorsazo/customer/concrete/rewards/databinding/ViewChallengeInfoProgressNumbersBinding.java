/*
 * Declares the binding type for the challenge info progress numbers layout, holding four of its
 * views: a MaterialCardView, two AppCompatImageViews and a TextView. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.view_challenge_info_progress_numbers, and both
 * bind overloads end in the three-argument ViewDataBinding.bind with that id, cast back to this
 * type. A subclass finds the views and passes them to the constructor, which stores each once.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

import com.google.android.material.card.MaterialCardView;

public abstract class ViewChallengeInfoProgressNumbersBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView challengeInfoProgressNumbersViewCheckCardView;

    @NonNull
    public final AppCompatImageView challengeInfoProgressNumbersViewTickCircleImage;

    @NonNull
    public final AppCompatImageView challengeInfoProgressNumbersViewTickImage;

    @NonNull
    public final TextView orderCircle;

    /**
     * Hands the component, root and observable field count to ViewDataBinding, then stores the
     * views. The two image parameters share a type, so passing them in the wrong order would still
     * compile.
     */
    public ViewChallengeInfoProgressNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView challengeInfoProgressNumbersViewCheckCardView
        , AppCompatImageView challengeInfoProgressNumbersViewTickCircleImage
        , AppCompatImageView challengeInfoProgressNumbersViewTickImage
        , TextView orderCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeInfoProgressNumbersViewCheckCardView = challengeInfoProgressNumbersViewCheckCardView;
        this.challengeInfoProgressNumbersViewTickCircleImage = challengeInfoProgressNumbersViewTickCircleImage;
        this.challengeInfoProgressNumbersViewTickImage = challengeInfoProgressNumbersViewTickImage;
        this.orderCircle = orderCircle;
    }

    @NonNull
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component, keeping root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload with a null component, so inflation runs with root
        // null and attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id fixes which XML is inflated; a null component is allowed.
        return ViewDataBinding.<ViewChallengeInfoProgressNumbersBinding>inflateInternal(inflater, R.layout.view_challenge_info_progress_numbers, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path meets here or in the overload above.
        return ViewDataBinding.<ViewChallengeInfoProgressNumbersBinding>inflateInternal(inflater, R.layout.view_challenge_info_progress_numbers, root, attachToRoot, component);
    }

    public static ViewChallengeInfoProgressNumbersBinding bind(@NonNull View view) {
        // Binds an already inflated view with no component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewChallengeInfoProgressNumbersBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_challenge_info_progress_numbers; the id lets the library
        // pick the matching binding before the cast.
        return (ViewChallengeInfoProgressNumbersBinding)bind(component, view, R.layout.view_challenge_info_progress_numbers);
    }
}
