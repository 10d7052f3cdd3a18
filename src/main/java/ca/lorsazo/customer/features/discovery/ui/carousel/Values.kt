/*
 * Declares the package-level carousel tile count constant, set to nine.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

const val CAROUSEL_TILE_COUNT = 9
