/*
 * Wraps one captured value behind five callback interfaces, and each one casts that value to the
 * type its handler needs. Only the interface the caller actually invokes matters, so the capture
 * must match it. accept needs a Lazy, apply an OrderManager, the two-argument call and test a
 * Function2, and the one-argument call a Timber.Forest. A mismatch throws ClassCastException at
 * invocation, not at construction.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.fragment.app.FragmentActivity
import ca.lorsazo.customer.features.authentication.data.AuthenticationImpl
import ca.lorsazo.customer.logging.logs.Timber
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Function
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.model.Cart
import io.reactivex.functions.BiPredicate
import rx.functions.Action1
import rx.functions.Func2

class OrderParamsFragmentExternalSyntheticLambda6(
    private val captured: Any?
) : BiPredicate<Any?, Any?>, Function<Any?, Any?>, Consumer<Any?>, Func2<Any?, Any?, Any?>,
    Action1<Any?> {
  // The id argument is accepted but not used.
  public constructor(id: Int, captured: Any?) : this(captured)

  public override fun accept(p0: Any?): Unit {
    // The argument must also be a FragmentActivity, or the cast fails here.
    ChooseTimeSelectorDialogFragment.`$r8$lambda$6Y_BfCwTNV3QTkOpKuyPKvdedyk`(captured as Lazy<*>,
        p0 as FragmentActivity)
  }

  public override fun apply(p0: Any?): Any? =
      ChooseTimeSelectorDialogFragment.`$r8$lambda$eOY3cG7uZf4S3yuKiPtIldhMgpE`(captured as OrderManager,
          p0 as Cart)

  /**
   * p0 must be a Pair, while p1 is passed on without a cast.
   */
  public override fun call(p0: Any?, p1: Any?): Any? =
      OrderParamsFragment.`$r8$lambda$yNKJtEbVhaq_OXZk3vtHJpEOGqg`(captured as Function2<*, *, *>,
          p0 as Pair<*, *>, p1)

  public override fun test(p0: Any?, p1: Any?): Boolean =
      AuthenticationImpl.`$r8$lambda$c0oKlRwPtTIAjesKpt7E7DPIqiY`(captured as Function2<*, *, *>, p0, p1)

  public override fun call(p0: Any?): Unit {
    (captured as Timber.Forest).e(p0 as Throwable)
  }
}
