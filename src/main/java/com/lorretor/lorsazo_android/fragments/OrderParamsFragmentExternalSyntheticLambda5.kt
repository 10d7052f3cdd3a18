/*
 * Routes a view click to one of two static OrderParamsFragment handlers, passing the fragment and
 * the clicked view. classId 0 picks the first handler and any other value the second.
 */
package com.lorretor.lorsazo_android.fragments

import android.view.View

class OrderParamsFragmentExternalSyntheticLambda5(
    private val fragment: OrderParamsFragment,
    private val classId: Int
) : View.OnClickListener {
  public override fun onClick(p0: View?): Unit {
    when(classId) {
      0 -> OrderParamsFragment.`$r8$lambda$BRKxFBUNCEOyQjJITl8qFbohyzE`(fragment, p0)
      else -> OrderParamsFragment.`$r8$lambda$tW8Bg2Qyq5Gu0sWyEs_DxXh3xHI`(fragment, p0)
    }
  }
}
