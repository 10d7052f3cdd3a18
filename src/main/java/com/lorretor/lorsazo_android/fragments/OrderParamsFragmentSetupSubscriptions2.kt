/*
 * Maps an Optional calendar into an OrderParamsFragment.Result.Time without unwrapping it, so an
 * empty Optional still yields a Result. It is stateless, so one INSTANCE is shared by all users.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional
import java.util.GregorianCalendar

internal class OrderParamsFragmentSetupSubscriptions2() : Function1<Optional<GregorianCalendar>,
    OrderParamsFragment.Result.Time> {
  public override fun invoke(p1: Optional<GregorianCalendar>): OrderParamsFragment.Result.Time =
      OrderParamsFragment.Result.Time(p1)

  companion object {
    @JvmField
    public val INSTANCE: OrderParamsFragmentSetupSubscriptions2 = OrderParamsFragmentSetupSubscriptions2()
  }
}
