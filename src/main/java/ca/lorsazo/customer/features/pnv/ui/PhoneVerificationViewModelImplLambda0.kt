/*
 * Adapts one Kotlin function to both RxJava's Predicate and Function interfaces, so a single class
 * can serve many filter and map steps. The constructor fixes each instance. The stored function is
 * never called here; it is handed, with the stream element, to a static helper that classId picks
 * on PhoneVerificationViewModelImpl or PhoneVerificationViewModelImplTimer. test and apply read
 * classId separately, so the same number names unrelated helpers in each. For example, classId 0
 * as a predicate and classId 0 as a mapper run different helpers.
 */
package ca.lorsazo.customer.features.pnv.ui

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Shared Rx function/predicate; classId selects which lambda body runs.
class PhoneVerificationViewModelImplLambda0 (val function: (Any?) -> Any?,
    val classId: Int) : Predicate<Any?>, Function<Any?, Any?>  {
  /**
   * Predicate path: classIds 0, 1 and 2 each have their own helper, and every other value,
   * negatives included, falls to the last one. The helper decides the Boolean from the element and
   * the stored function.
   */
  override final fun test(arg0: Any?): Boolean = when (classId) {
    0 -> PhoneVerificationViewModelImpl.`$r8$lambda$LRIUkzntKMTp_K1ROdqbTuIL10Q`(arg0, function)
    // This is the only predicate helper that lives on PhoneVerificationViewModelImplTimer.
    1 -> PhoneVerificationViewModelImplTimer.`$r8$lambda$fnL39eitx0UwdmCB7GQvUXOIt50`(arg0, function)
    2 -> PhoneVerificationViewModelImpl.`$r8$lambda$lqZdxMEoK3Ye4KWWv944y8ltOd8`(arg0, function)
    else -> PhoneVerificationViewModelImpl.`$r8$lambda$18q8ufr1BUyI_D7aKCvgMUNNn34`(arg0, function)
  }


  /**
   * Mapper path: classIds 0 through 28 each map to one helper, and any other value goes to the
   * final else helper. RxJava 2 rejects a null from a mapper with an exception, so the Any? result
   * has to be non-null when this is used in map.
   */
  override final fun apply(arg0: Any?): Any? = when (classId) {
    0 -> PhoneVerificationViewModelImpl.`$r8$lambda$O6CZXfp1ng_SYH4OxrxwajUHHkk`(arg0, function)
    // classIds 1 through 4 are the only apply branches routed to
    // PhoneVerificationViewModelImplTimer. All other branches use PhoneVerificationViewModelImpl.
    1 -> PhoneVerificationViewModelImplTimer.`$r8$lambda$CPcUdS977Qng6SA_dhxjAK6Ue4U`(arg0, function)
    2 -> PhoneVerificationViewModelImplTimer.`$r8$lambda$QDN98Q9GheVle9K6a2xI7fDkUMk`(arg0, function)
    3 -> PhoneVerificationViewModelImplTimer.`$r8$lambda$nlqa55qSlGIW0MJRs8IHG5BmMfM`(arg0, function)
    4 -> PhoneVerificationViewModelImplTimer.`$r8$lambda$AAXdXXUIOQ0ezz7LGeLxljSqvh8`(arg0, function)
    5 -> PhoneVerificationViewModelImpl.`$r8$lambda$QUXsboG_LaSr8lwvEwxDEZTSxj8`(arg0, function)
    6 -> PhoneVerificationViewModelImpl.`$r8$lambda$cMb7l4mrQM8H72dwHGuxdC4FR9c`(arg0, function)
    7 -> PhoneVerificationViewModelImpl.`$r8$lambda$T1M9XAWr5IPMd0FSMsuvdcjjnts`(arg0, function)
    8 -> PhoneVerificationViewModelImpl.`$r8$lambda$vQYKPVQ6mnb3q1mBQuUJGtFpvsY`(arg0, function)
    9 -> PhoneVerificationViewModelImpl.`$r8$lambda$_zD99n5_8dY0LEN9EqQ8yBj4ST0`(arg0, function)
    10 -> PhoneVerificationViewModelImpl.`$r8$lambda$qsS16B5Z7bwo0mbC2zZoFNsfiGE`(arg0, function)
    11 -> PhoneVerificationViewModelImpl.`$r8$lambda$_0DO9slfeRFrrptt2Y1gCI8K188`(arg0, function)
    12 -> PhoneVerificationViewModelImpl.`$r8$lambda$NmbaoTb3KXCfA_9Gima_yqP45g0`(arg0, function)
    13 -> PhoneVerificationViewModelImpl.`$r8$lambda$s4yF1NzsfXnIv1LRIArpMX4dcoo`(arg0, function)
    14 -> PhoneVerificationViewModelImpl.`$r8$lambda$a0g_gNC7jMyPIaSW4cQxSxyr35M`(arg0, function)
    15 -> PhoneVerificationViewModelImpl.`$r8$lambda$uUvR5NQ2979B52G_hS_cFXPKjMM`(arg0, function)
    16 -> PhoneVerificationViewModelImpl.`$r8$lambda$PRgHrnKqWhdLCUuNbfv7QwY97_s`(arg0, function)
    17 -> PhoneVerificationViewModelImpl.`$r8$lambda$WI2sqTUgk2WKtL284OoIOh3vPbU`(arg0, function)
    18 -> PhoneVerificationViewModelImpl.`$r8$lambda$DaExtqGIrEw3hw24oqyyND8Ct9I`(arg0, function)
    19 -> PhoneVerificationViewModelImpl.`$r8$lambda$r9u__dkIaFIzUSO_Vx9TtdPDu_s`(arg0, function)
    20 -> PhoneVerificationViewModelImpl.`$r8$lambda$pAMYVTyFW5jwjgYADPOf5C_c1hw`(arg0, function)
    21 -> PhoneVerificationViewModelImpl.`$r8$lambda$wHRqJAka9CAG7U9WczWg7_JtlzE`(arg0, function)
    22 -> PhoneVerificationViewModelImpl.`$r8$lambda$7pci3M76Oj_WCA5_Kj1pyBd_fwI`(arg0, function)
    23 -> PhoneVerificationViewModelImpl.`$r8$lambda$ssdUK6ZOCe4hcRSRJmagO6iRViw`(arg0, function)
    24 -> PhoneVerificationViewModelImpl.`$r8$lambda$NIHy8FYZKrNa9qrHjI4r30JFP8o`(arg0, function)
    25 -> PhoneVerificationViewModelImpl.`$r8$lambda$b09iHE9BI2odBl_a_nzWx4ZEVSI`(arg0, function)
    26 -> PhoneVerificationViewModelImpl.`$r8$lambda$4pOBBxjrtZK_DAWdnwlzMtHMfmM`(arg0, function)
    27 -> PhoneVerificationViewModelImpl.`$r8$lambda$MLQjmhbEFWWQPreNlmPStvY4w5A`(arg0, function)
    28 -> PhoneVerificationViewModelImpl.`$r8$lambda$aZJ9IJheavucyccwlkNZ8UjyHXA`(arg0, function)
    else -> PhoneVerificationViewModelImpl.`$r8$lambda$LghXoc8qA09nnDpS3hQwbQbElcY`(arg0, function)
  }
}
