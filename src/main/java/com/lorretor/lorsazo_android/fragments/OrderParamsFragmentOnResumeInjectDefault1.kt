package com.lorretor.lorsazo_android.fragments

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import coil.util._Bitmaps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class OrderParamsFragmentOnResumeInjectDefault1(
    private val `$this_inject`: ComponentCallbacks,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> ParametersHolder)?
) : Function0<Analytics> {
  /**
   * Looks up Analytics in the component's Koin scope on every invoke, using the stored qualifier
   * and parameters. A null qualifier uses the default binding.
   */
  public override fun invoke(): Analytics = _Bitmaps.getKoinScope(`$this_inject`).get(Analytics::class,
      `$qualifier`, `$parameters`)
}
