/*
 * A DialogFragment base that hands its lifecycle to a SubBuilderManager, passing itself as the
 * Setup that declares the subscriptions. Each callback calls super first and then forwards to the
 * manager. Subclasses override setupSubscriptions, which returns an empty set by default, so the
 * manager is called again at every start.
 */
package com.lorretor.lorsazo_android.subbuilder;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.HashSet;
import java.util.Set;

public abstract class StateDialogFragment extends DialogFragment implements SubBuilderManager.Setup {

    private SubBuilderManager subBuilderManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager has to exist before onStart, onSaveInstanceState or onDestroy run. It
        // receives the saved bundle so that the resubscribe flags from a previous instance survive
        // recreation.
        subBuilderManager = new SubBuilderManager(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subBuilderManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        subBuilderManager.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        subBuilderManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        subBuilderManager.onStop();
    }

    @Override
    public Set<SubBuilder<?>> setupSubscriptions() {
        return new HashSet<>();
    }

}
