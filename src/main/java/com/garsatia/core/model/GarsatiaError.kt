/*
 * Carries one optional error message as a value compared by content.
 */
package com.garsatia.core.model

data class GarsatiaError(val message: String?)
