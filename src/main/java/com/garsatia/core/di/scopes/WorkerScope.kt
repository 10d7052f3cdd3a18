/*
 * Declares a runtime-retained marker annotation with no members.
 */
package com.garsatia.core.di.scopes

@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerScope
