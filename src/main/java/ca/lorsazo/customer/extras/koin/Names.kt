package ca.lorsazo.customer.extras.koin

import org.koin.core.qualifier.named

/**
 * Koin qualifiers; each string must stay distinct or definitions collide.
 */
object Names {
  val IO = named("IO")
  val Computation = named("Computation")
  val AndroidMain = named("AndroidMain")
  val ApplicationDisposable = named("ApplicationDisposable")
  val Activity = named("Activity")
}
