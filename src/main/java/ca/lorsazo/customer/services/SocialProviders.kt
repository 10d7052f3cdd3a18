/*
 * Contract for signing in through Facebook or Google, each stream emitting either an Exception or
 * the resulting SocialAccount.
 */
package ca.lorsazo.customer.services

import arrow.core.Either

import ca.lorsazo.customer.model.SocialAccount

import io.reactivex.Observable

interface SocialProviders {

    fun signInWithFacebook(): Observable<Either<Exception, SocialAccount>>

    fun signInWithGoogle(): Observable<Either<Exception, SocialAccount>>
}
