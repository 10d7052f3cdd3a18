/*
 * Lets one object act as a Stream Consumer, a Stream Function and an RxJava 1 Func1 by wrapping a
 * Kotlin function and a numeric classId. Each interface method hands the argument and the wrapped
 * function to a static handler on one of the order-params classes. The handler depends on both
 * classId and the interface the caller used, so one id means different things in apply, call and
 * callAction. Callers must pair each id with the interface they pass the object to.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Function
import rx.functions.Func1

class OrderParamsFragmentExternalSyntheticLambda0(
    private val function: Function1<*, *>,
    private val classId: Int
) : Consumer<Any?>, Function<Any?, Any?>, Func1<Any?, Any?> {
  /**
   * accept ignores classId and always forwards to the same handler.
   */
  public override fun accept(p0: Any?): Unit {
    OrderParamsPageFragmentSetupSubscriptions5.`$r8$lambda$ny9BEiBUVugEJXwKmEAOkKrQBRc`(p0,
        function)
  }

  /**
   * Ids 9 and 10 go to the subscription handlers and 12 and 13 to the order-type text handlers.
   * Any other id, including one meant for call, lands on the final handler.
   */
  public override fun apply(p0: Any?): Any? = when(classId) {
    9 -> OrderParamsPageFragmentSetupSubscriptions7.`$r8$lambda$zMZOZa2UqroJKNiQQPBm8DBg6p8`(p0,
        function)
    10 -> OrderParamsPageFragmentSetupSubscriptions7.`$r8$lambda$cnGjZ_HzNYQtrsslwMipLYEN_fg`(p0,
        function)
    12 -> OrderParamsPageFragmentUpdateOrderTypeText11.`$r8$lambda$Ha9qe4E4whRIhTVyTI6sXoUDKUU`(p0,
        function)
    13 -> OrderParamsPageFragmentUpdateOrderTypeText11.`$r8$lambda$Bbsm7bdx12ngnyNomfe6FlfViZM`(p0,
        function)
    else -> OrderParamsPageFragmentUpdateOrderTypeText11.`$r8$lambda$h2dv4MnJz9A_4yPA0iBMANUdVo8`(p0,
        function)
  }

  /**
   * OrderParamsFragmentSetupSubscriptions4 builds this object with id 1, so its map step takes the
   * first branch here.
   */
  public override fun call(p0: Any?): Any? = when(classId) {
    1 -> OrderParamsFragmentSetupSubscriptions4.`$r8$lambda$H3RmkJIEF4gToYjQt1zJLido05c`(p0, function)
    15 -> OrderParamsFragment.`$r8$lambda$FVwSZ9TCf_ZBEBUEcN4K5sKshIY`(p0, function)
    16 -> OrderParamsFragment.`$r8$lambda$RWDTfVcHblbEyfYb8jOENEzD_pU`(p0, function)
    17 -> OrderParamsFragment.`$r8$lambda$BzdBe47XwyEXcly3muDcqzk9hVk`(p0, function)
    18 -> OrderParamsFragment.`$r8$lambda$rkOdYIg7I_zKqbHYy5D89IabQKE`(p0, function)
    24 -> OrderParamsFragment.`$r8$lambda$MHvQwi0HyZI7nPQ_m1quqnL4ZG0`(p0, function)
    25 -> OrderParamsFragment.`$r8$lambda$gusxc7sa0GU13LGS0gm5R5GRhNE`(p0, function)
    27 -> OrderParamsFragment.`$r8$lambda$baBlkv7IkYOYycwvHEcqVQMwq98`(p0, function)
    28 -> OrderParamsPageFragment.`$r8$lambda$jegGEfx0OrDcQ_3Dro5bfk5RDls`(p0, function)
    else -> OrderParamsPageFragment.`$r8$lambda$cHaEfJi2LXkUn8wtWBPCdTjatVQ`(p0, function)
  }

  // Action-style callbacks; a single class cannot declare both the value-returning and the void call(Any?).
  public fun callAction(p0: Any?): Unit {
    // An unlisted id does not fail; it falls through to the last OrderParamsFragment handler.
    when(classId) {
      0 -> OrderParamsFragment.`$r8$lambda$eMSY5ooJaSnh4uOsBqsJ47oeCsA`(p0, function)
      7 -> OrderParamsPageFragment.OrderParamsAdapter.OrderGetLocationHolder.`$r8$lambda$yeVvAveqtb_iAsv_90tYq0sW2As`(p0,
          function)
      19 -> OrderParamsFragment.`$r8$lambda$1SNXfL24HEcJ35iVHQApvhUTMJk`(p0, function)
      20 -> OrderParamsFragment.`$r8$lambda$oEBZxojOsxvbQhH_VWp1ATBYn8s`(p0, function)
      21 -> OrderParamsFragment.`$r8$lambda$D_hgMCnjIB38e7O5Pi4Pr3pZaxY`(p0, function)
      22 -> OrderParamsFragment.`$r8$lambda$AW1U_ZkaadPBN8f8_YWSRjHCr5I`(p0, function)
      23 -> OrderParamsFragment.`$r8$lambda$IU0z5YLw3AcDsHh37N3WlYR2eeI`(p0, function)
      else -> OrderParamsFragment.`$r8$lambda$8RrvHLGdPqV5JJRoNuBXC25ayJU`(p0, function)
    }
  }
}
