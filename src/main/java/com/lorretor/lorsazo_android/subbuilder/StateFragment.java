/*
 * A fragment base that gives its lifecycle to a SubBuilderManager, with itself as the Setup that
 * builds the subscriptions. On the way up (onCreate, onStart) super runs first. On the way down
 * (onStop, onSaveInstanceState, onDestroy) the manager runs before super, so subscriptions are
 * saved or cleared while the superclass is still active.
 */
package com.lorretor.lorsazo_android.subbuilder;

import android.os.Bundle;

import ca.lorsazo.customer.base.fragment.DisposableFragmentWithoutLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class StateFragment extends DisposableFragmentWithoutLayout implements SubBuilderManager.Setup {

    private SubBuilderManager subBuilderManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created here because every later callback dereferences it. The saved
        // bundle carries the flags that decide which subscriptions resume.
        subBuilderManager = new SubBuilderManager(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        subBuilderManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        subBuilderManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        subBuilderManager.onStart();
    }

    @Override
    public void onStop() {
        subBuilderManager.onStop();
        super.onStop();
    }

    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        return new HashSet<>();
    }

}
