/*
 * Wraps an OrderType in an OrderParamsFragment.Result.Type so an order-type stream can be mapped
 * into Result values. It is stateless, so one shared INSTANCE serves every use.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.shim.order.OrderType

internal class OrderParamsFragmentSetupSubscriptions1() : Function1<OrderType, OrderParamsFragment.Result.Type> {
  public override fun invoke(p1: OrderType): OrderParamsFragment.Result.Type = OrderParamsFragment.Result.Type(p1)

  companion object {
    @JvmField
    public val INSTANCE: OrderParamsFragmentSetupSubscriptions1 = OrderParamsFragmentSetupSubscriptions1()
  }
}
