/*
 * Maps an Optional address into an OrderParamsFragment.Result.Address without unwrapping it, so an
 * empty Optional still produces a Result. It is stateless, so a single shared INSTANCE serves
 * every caller.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.model.Address

internal class OrderParamsFragmentSetupSubscriptions3() : Function1<Optional<Address>,
    OrderParamsFragment.Result.Address> {
  public override fun invoke(p1: Optional<Address>): OrderParamsFragment.Result.Address =
      OrderParamsFragment.Result.Address(p1)

  companion object {
    @JvmField
    public val INSTANCE: OrderParamsFragmentSetupSubscriptions3 = OrderParamsFragmentSetupSubscriptions3()
  }
}
