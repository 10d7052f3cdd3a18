/*
 * Outer Left is a NetworkError; the inner Left holds an optional Message and the inner Right holds
 * the value.
 */
package ca.lorsazo.customer.network.model

import arrow.core.Either
import arrow.core.Option

typealias NetworkResponse<T> = Either<NetworkError, Either<Option<Message>, T>>
