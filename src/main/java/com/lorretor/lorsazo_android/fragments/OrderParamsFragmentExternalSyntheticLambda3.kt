/*
 * Holds a fragment and an id and, as an RxJava 1 Action0, runs a handler with no arguments on that
 * fragment.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.fragment.app.Fragment
import rx.functions.Action0

class OrderParamsFragmentExternalSyntheticLambda3(
    private val fragment: Fragment,
    private val classId: Int
) : Action0 {
  public override fun call() {
    when(classId) {
      // The id must match the fragment's type. Id 0 expects an OrderParamsFragment and any other
      // id expects a ChooseTimeSelectorDialogFragment, or the cast throws ClassCastException when
      // the action runs.
      0 -> OrderParamsFragment.`$r8$lambda$z1585d2HWCDiMQJ4P7IgPCTR0QM`(fragment as OrderParamsFragment)
      1 -> ChooseTimeSelectorDialogFragment.`$r8$lambda$2mYDafSX3zK_kaBG8XNDywBiYKQ`(fragment as ChooseTimeSelectorDialogFragment)
      else -> ChooseTimeSelectorDialogFragment.`$r8$lambda$G7Q2W2elFJtm0_Zn9uwHmx3ClHU`(fragment as ChooseTimeSelectorDialogFragment)
    }
  }
}
