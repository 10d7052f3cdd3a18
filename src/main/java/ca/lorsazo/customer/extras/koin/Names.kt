/*
 * Koin qualifiers that tell apart bindings sharing a type, such as schedulers.
 */
package ca.lorsazo.customer.extras.koin

import org.koin.core.qualifier.named

object Names {
  val IO = named("IO")
  val computation = named("Computation")
  val androidMain = named("AndroidMain")
  val applicationDisposable = named("ApplicationDisposable")
  val activity = named("Activity")
}
