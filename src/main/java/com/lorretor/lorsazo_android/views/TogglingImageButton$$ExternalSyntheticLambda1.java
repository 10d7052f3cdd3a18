/*
 * Wraps one captured object so that it can serve either as a Consumer or as a Predicate, and each
 * method casts that object to the type it needs.
 */
package com.lorretor.lorsazo_android.views;

import android.view.View;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.lorretor.lorsazo_android.databinding.FragmentNotificationSettingsBinding;
import com.lorretor.lorsazo_android.fragments.NotificationSettingsFragment;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexAdapter;

public final /* synthetic */ class TogglingImageButton$$ExternalSyntheticLambda1 implements Consumer, Predicate {
    /**
     * Captured at construction and never reassigned; a value of the wrong type fails with
     * ClassCastException only when the matching method runs.
     */
    public final /* synthetic */ Object f$0;

    public TogglingImageButton$$ExternalSyntheticLambda1(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        NotificationSettingsFragment.$r8$lambda$g2opS5z2W1EZX2dI4OnBsxA91H4((SkipFlexAdapter) this.f$0, (FragmentNotificationSettingsBinding) obj);
    }

    @Override
    public final boolean test(Object obj) {
        // Yields true for every view except the captured one, so a filter using it drops just that
        // view.
        return !((View) obj).equals((View) this.f$0);
    }
}
