/*
 * Stores each rectangle it receives in the shared reference, replacing any earlier value.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect
import kotlin.jvm.internal.Ref

internal class PaddingRecorder(val padding: Ref.ObjectRef<Rect?>) : (Rect) -> Unit {
  override fun invoke(rect: Rect) {
    padding.element = rect
  }
}
