package ca.lorsazo.customer.helpers.fragments

import androidx.fragment.app.Fragment

/** True when this fragment is the last one its manager shows, i.e. nothing stands above it. */
fun Fragment.isOnTopOfStack(): Boolean = isAdded && parentFragmentManager.fragments.lastOrNull() == this
