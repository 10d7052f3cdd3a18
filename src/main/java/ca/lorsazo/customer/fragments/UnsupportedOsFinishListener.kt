/*
 * Negative-button handler for the unsupported OS dialog that finishes the hosting activity, and
 * throws if the fragment is detached.
 */
package ca.lorsazo.customer.fragments

import android.content.DialogInterface

internal class UnsupportedOsFinishListener(
  private val consumer: UnsupportedOsDialogConsumer
) : DialogInterface.OnClickListener {
  override fun onClick(
    di: DialogInterface,
    i: Int
  ) {
    consumer.fragment.activity!!.finish()
  }
}
