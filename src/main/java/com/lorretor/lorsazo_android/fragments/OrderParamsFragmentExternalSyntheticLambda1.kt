/*
 * Wraps a Kotlin function as an RxJava 2 Function, and apply forwards to one of two static
 * handlers. classId 0 goes to OrderParamsFragment and every other value goes to
 * OrderParamsPageFragment.
 */
package com.lorretor.lorsazo_android.fragments

import io.reactivex.functions.Function

class OrderParamsFragmentExternalSyntheticLambda1(
    private val function: Function1<*, *>,
    private val classId: Int
) : Function<Any?, Any> {
  public override fun apply(p0: Any?): Any = when(classId) {
    0 -> OrderParamsFragment.`$r8$lambda$96Eg_6i13ajlo1_mQBXybp1ABTM`(p0, function)
    else -> OrderParamsPageFragment.`$r8$lambda$VRAYkJVPkYOaUKXoYlaHyw_GuZk`(p0, function)
  }
}
