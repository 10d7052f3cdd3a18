package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option

/**
 * A basic predicate that checks whether the given option holds a value.
 *
 * @see Option.isDefined
 */
internal object IsRestaurantDefined : (Option<Any?>) -> Boolean {

  /**
   * Any Some passes, whatever it holds; only None fails.
   */
  override fun invoke(opt: Option<Any?>): Boolean {
    return opt.isDefined()
  }

}
