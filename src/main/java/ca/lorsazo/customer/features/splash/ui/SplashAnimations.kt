/*
 * Exposes a rotating animation resource id and the animation count.
 */
package ca.lorsazo.customer.features.splash.ui

interface SplashAnimations {

  val nextAnimation: Int
  val maxAnimationsToStart: Int
}
