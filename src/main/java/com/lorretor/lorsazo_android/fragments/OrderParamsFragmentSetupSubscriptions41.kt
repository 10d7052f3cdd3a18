/*
 * Pairs a fixed value, captured at construction, with each Optional it receives. This keeps the
 * original input next to the cart validation result.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional

internal class OrderParamsFragmentSetupSubscriptions41(
    private val value: Pair<*, *>
) : Function1<Optional<*>, Pair<Pair<*, *>, Optional<*>>> {
  public override fun invoke(p1: Optional<*>): Pair<Pair<*, *>, Optional<*>> =
      Pair(value, p1)
}
