package com.privomex.analytics.model.base

/**
 * A context entity attached to events; schema is its Iglu schema URI.
 */
interface Context {
    val schema: String
}
