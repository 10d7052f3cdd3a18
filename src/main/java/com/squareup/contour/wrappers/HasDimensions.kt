package com.squareup.contour.wrappers

/** Captures the size and baseline of a measurable element */
interface HasDimensions {
  val width: Int
  val height: Int
  val baseline: Int

  /**
   * Takes the width spec first and the height spec second.
   */
  fun measure(widthSpec: Int, heightSpec: Int)
}
