package com.privomex.pie.components

/**
 * The skeleton colour choices. PieSkeletonTokens.colors maps them by ordinal to the theme's
 * skeleton01, skeleton02 and skeleton03 pairs.
 */
enum class SkeletonColor { Default, Strong, Subtle }
