/*
 * Supplies an Analytics instance from the Koin scope of the given component, using the stored
 * qualifier and parameter supplier. As a Function0, it repeats the lookup on every invoke call.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class OrderParamsFragmentOnResumeInjectDefault1(
    private val `$this_inject`: ComponentCallbacks,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> ParametersHolder)?
) : Function0<Analytics> {
  /**
   * The opt-in is required because getKoinScope is marked as internal Koin API.
   */
  @OptIn(KoinInternalApi::class)
  public override fun invoke(): Analytics = `$this_inject`.getKoinScope().get(Analytics::class,
      `$qualifier`, `$parameters`)
}
