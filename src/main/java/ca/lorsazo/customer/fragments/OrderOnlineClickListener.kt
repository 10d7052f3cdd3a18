/*
 * Dialog button handler that opens the skip_url string resource in a browser and then finishes the
 * hosting activity.
 */
package ca.lorsazo.customer.fragments

import android.content.DialogInterface

import ca.lorsazo.customer.core_android.extensions.openBrowser

import com.lorretor.lorsazo_android.R

internal class OrderOnlineClickListener(
  private val consumer: UnsupportedOsDialogConsumer
) : DialogInterface.OnClickListener {
  override fun onClick(
    di: DialogInterface,
    i: Int
  ) {
    consumer.fragment.openBrowser(consumer.fragment.resources.getString(R.string.skip_url))
    // Throws if the fragment is no longer attached to an activity when the button is clicked.
    consumer.fragment.activity!!.finish()
  }

}
