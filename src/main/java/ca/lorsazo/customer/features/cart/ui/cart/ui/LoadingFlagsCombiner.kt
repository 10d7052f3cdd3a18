package ca.lorsazo.customer.features.cart.ui.cart.ui

/**
 * Gives true when either flag in the pair is true, and false only when both are false.
 */
internal object LoadingFlagsCombiner : (Pair<Boolean, Boolean>) -> Boolean {
      override fun invoke(loadings: Pair<Boolean, Boolean>): Boolean {
          return loadings.first || loadings.second
      }
  }
