/*
 * Holds the age gate network client; its constructor is visible only inside this Kotlin module.
 */
package ca.lorsazo.age.gate.data.repository

import ca.lorsazo.age.gate.data.network.IAgeGateNetwork

class AgeGateRespository internal constructor(
  val network: IAgeGateNetwork
)
