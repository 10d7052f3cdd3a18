/*
 * Declares the binding type for the challenge card item layout, holding final references to ten of
 * its views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_challenge_card, and both bind overloads end in the three-argument
 * ViewDataBinding.bind, casting the result to this type. A subclass supplies the view objects
 * through the constructor, which stores them once and never changes them.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public abstract class ItemChallengeCardBinding extends ViewDataBinding {

    public final Barrier barrierDescription;

    @NonNull
    public final AppCompatImageView challengeCardItemLogo;

    @NonNull
    public final ConstraintLayout challengeItem;

    @NonNull
    public final View challengeNotification;

    @NonNull
    public final ProgressBar challengeProgress;

    @NonNull
    public final TextView description;

    @NonNull
    public final View separator;

    @NonNull
    public final View status;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView titleLeft;

    /**
     * Passes the component, root and observable field count up to ViewDataBinding, then stores
     * each view. Callers must keep exactly this parameter order: several parameters share the View
     * or TextView type, so a swapped pair would still compile but point at the wrong views.
     */
    public ItemChallengeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierDescription
        , AppCompatImageView challengeCardItemLogo
        , ConstraintLayout challengeItem
        , View challengeNotification
        , ProgressBar challengeProgress
        , TextView description
        , View separator
        , View status
        , TextView time
        , TextView titleLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierDescription = barrierDescription;
        this.challengeCardItemLogo = challengeCardItemLogo;
        this.challengeItem = challengeItem;
        this.challengeNotification = challengeNotification;
        this.challengeProgress = challengeProgress;
        this.description = description;
        this.separator = separator;
        this.status = status;
        this.time = time;
        this.titleLeft = titleLeft;
    }

    @NonNull
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component; root and attachToRoot are used as given.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With one extra argument this resolves to the component overload, so inflateInternal gets
        // root null and attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id fixes which XML is inflated; a null component is allowed.
        return ViewDataBinding.<ItemChallengeCardBinding>inflateInternal(inflater, R.layout.item_challenge_card, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths meet here or in the overload above, always with item_challenge_card.
        return ViewDataBinding.<ItemChallengeCardBinding>inflateInternal(inflater, R.layout.item_challenge_card, root, attachToRoot, component);
    }

    public static ItemChallengeCardBinding bind(@NonNull View view) {
        // Binds an already inflated view with no component.
        return bind(view, null);
    }

    @Deprecated
    public static ItemChallengeCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_challenge_card, whose id is passed so the library picks the
        // matching binding before the cast.
        return (ItemChallengeCardBinding)bind(component, view, R.layout.item_challenge_card);
    }
}
