/*
 * Adapts a Kotlin function to RxJava's Function interface only, with no Predicate side. It passes
 * the element and the stored function to a static helper on PhoneVerificationViewModelImpl that
 * classId picks. Unlike PhoneVerificationViewModelImplLambda0, no branch goes to
 * PhoneVerificationViewModelImplTimer.
 */
package ca.lorsazo.customer.features.pnv.ui

import io.reactivex.functions.Function

// Shared Rx function; classId selects which lambda body runs.
class PhoneVerificationViewModelImplLambda2 (val function: (Any?) -> Any?,
    val classId: Int) : Function<Any?, Any?>  {
  /**
   * classIds 0 through 12 have their own helper, and 13 or any other value, negatives included,
   * falls to the else helper. A null result fails inside an RxJava 2 map.
   */
  override final fun apply(arg0: Any?): Any? = when (classId) {
    0 -> PhoneVerificationViewModelImpl.`$r8$lambda$iJYwwm1dou4UgsiKJzvToG__Mdg`(arg0, function)
    1 -> PhoneVerificationViewModelImpl.`$r8$lambda$nXmMl7cnsjHvlyjx7EgBwD7Invw`(arg0, function)
    2 -> PhoneVerificationViewModelImpl.`$r8$lambda$DLxbbk_D4__tdRf0VqjIKWs4BCU`(arg0, function)
    3 -> PhoneVerificationViewModelImpl.`$r8$lambda$9GY_rGBkpmaz3hfjn_M_bqxcKM0`(arg0, function)
    4 -> PhoneVerificationViewModelImpl.`$r8$lambda$376id1IwpF_yYbkxC47_06rKrnw`(arg0, function)
    5 -> PhoneVerificationViewModelImpl.`$r8$lambda$f_3_DEYE3EsmjBZjJpF69g5Cjtw`(arg0, function)
    6 -> PhoneVerificationViewModelImpl.`$r8$lambda$Vjb801UhVPf1OBG5Zte5OFH7mL4`(arg0, function)
    7 -> PhoneVerificationViewModelImpl.`$r8$lambda$bGc6kra4qdO7E_HpaqCcgT508lg`(arg0, function)
    8 -> PhoneVerificationViewModelImpl.`$r8$lambda$7Xn6464ti8JBByQW5g183MyZJ8I`(arg0, function)
    9 -> PhoneVerificationViewModelImpl.`$r8$lambda$zgaKCtuhMHmzpatYmUoLMe0693Q`(arg0, function)
    10 -> PhoneVerificationViewModelImpl.`$r8$lambda$qlmCWq4Rvi3igH_0SIxeAR7vMhc`(arg0, function)
    11 -> PhoneVerificationViewModelImpl.`$r8$lambda$0ZzE56fPaa_6KdgteX5A_y7xHbI`(arg0, function)
    12 -> PhoneVerificationViewModelImpl.`$r8$lambda$Kw0x8RnMTNtjC_XlHAHPnUK6LWU`(arg0, function)
    else -> PhoneVerificationViewModelImpl.`$r8$lambda$YkTvz2o4Zgo8h_aEJNK6POwTN9M`(arg0, function)
  }
}
