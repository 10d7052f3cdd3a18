/*
 * Gives views, fragments and contexts a colors property, and views a dim property, building a new
 * implementation on every read.
 */
@file:JvmName("ExtensionsKt")

package ca.lorsazo.customer.ui.components

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

val View.colors: Colors
  get() = ColorsImpl(context)

val Fragment.colors: Colors
  get() = ColorsImpl(requireContext())

val Context.colors: Colors
  get() = ColorsImpl(this)

val View.dim: Dimensions
  get() = DimensionsImpl(context)
