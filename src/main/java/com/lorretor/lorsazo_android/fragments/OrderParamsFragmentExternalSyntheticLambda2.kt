/*
 * Wraps a Kotlin function as an RxJava 2 Consumer, and accept passes each emitted value and the
 * function to a static handler chosen by classId. Ids 0 and 1 reach OrderParamsFragment handlers,
 * and ids 2 to 4 reach OrderParamsPageFragment handlers. Any other id goes to one more
 * OrderParamsPageFragment handler.
 */
package com.lorretor.lorsazo_android.fragments

import io.reactivex.functions.Consumer

class OrderParamsFragmentExternalSyntheticLambda2(
    private val function: Function1<*, *>,
    private val classId: Int
) : Consumer<Any?> {
  public override fun accept(p0: Any?): Unit {
    when(classId) {
      0 -> OrderParamsFragment.`$r8$lambda$jaUOuSX7UR9YeoX7TNFbN7YYe78`(p0, function)
      1 -> OrderParamsFragment.`$r8$lambda$QiMx7NAshVRjHL1MorL2fV52Ni4`(p0, function)
      2 -> OrderParamsPageFragment.`$r8$lambda$JpYeWv1LN62QkOpaB5TMJQf9N7g`(p0, function)
      3 -> OrderParamsPageFragment.`$r8$lambda$p8loaDWSlQBYAERnFNdRcqCAPHU`(p0, function)
      4 -> OrderParamsPageFragment.`$r8$lambda$FRUzzLl_FdglDT0D_kbuNVqujK0`(p0, function)
      else -> OrderParamsPageFragment.`$r8$lambda$TtrFW0tYQRGRfpYeleyRv333hec`(p0, function)
    }
  }
}
