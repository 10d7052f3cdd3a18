package com.garsatia.core.util

import java.util.Locale

/**
 * Returns the 'BCP-47' Language Tag.
 */
fun Locale.toBcp47Language(): String = this.toLanguageTag()
