/*
 * Gives views, fragments and contexts a colours accessor, plus a global dimensions accessor; each
 * read builds a new instance, and the Fragment version needs an attached fragment.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

val View.colors: Colors
  get() = ColorsImpl(context)

val dim: DimensionsImpl
  get() = DimensionsImpl()

val Fragment.colors: Colors
  get() = ColorsImpl(requireContext())

val Context.colors: Colors
  get() = ColorsImpl(this)
