/*
 * Runs a fragment handler as a Runnable. classId 0 casts to OrderParamsFragment and any other id
 * to OrderParamsPageFragment, so a mismatched pair fails only when run.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.fragment.app.Fragment

class OrderParamsFragmentExternalSyntheticLambda4(
    private val fragment: Fragment,
    private val classId: Int
) : Runnable {
  public override fun run() {
    when(classId) {
      0 -> OrderParamsFragment.`$r8$lambda$x1gnxQ4MMUqYdbsS0hsOfgrNYG0`(fragment as OrderParamsFragment)
      else -> OrderParamsPageFragment.`$r8$lambda$EWUWKyXcUbAtRoneVjU1dR57ksQ`(fragment as OrderParamsPageFragment)
    }
  }
}
