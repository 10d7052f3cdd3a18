/*
 * Base activity that ties SubBuilder subscriptions and the shared OrderManager state to the
 * activity lifecycle. onCreate builds a SubBuilderManager from this activity and the saved state,
 * and the start, stop, destroy and save callbacks forward to it. Order state is restored and saved
 * alongside it. Subclasses override setupSubscriptions to supply their SubBuilders; the default
 * returns an empty set.
 */
package com.lorretor.lorsazo_android.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ca.lorsazo.customer.activities.BaseActivity;
import ca.lorsazo.customer.extras.extensions.ActivityExtensionsKt;

import com.lorretor.lorsazo_android.managers.OrderManager;
import com.lorretor.lorsazo_android.subbuilder.SubBuilder;
import com.lorretor.lorsazo_android.subbuilder.SubBuilderManager;

import java.util.HashSet;
import java.util.Set;

public abstract class StateActivity extends BaseActivity implements SubBuilderManager.Setup {
  private SubBuilderManager subBuilderManager;

  @Override
  protected void onStart() {
    super.onStart();
    // Relies on the manager created in onCreate, which Android always calls before onStart.
    subBuilderManager.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    subBuilderManager.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    subBuilderManager.onDestroy();
  }

  @Override
  public Set<SubBuilder<?>> setupSubscriptions() {
    return new HashSet<>();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subBuilderManager = new SubBuilderManager(this, savedInstanceState);
    // savedInstanceState is null on a first launch and is passed through unchanged.
    OrderManager.getSharedManager().restoreState(savedInstanceState);
  }

  public void setStatusBarLight(boolean light) {
    ActivityExtensionsKt.setStatusBarColor(this, android.R.color.transparent, light);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    subBuilderManager.onSaveInstanceState(outState);
    OrderManager.getSharedManager().saveState(outState);
  }
}
