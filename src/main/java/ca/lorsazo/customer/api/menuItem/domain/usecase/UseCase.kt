/*
 * Base for use cases: subclasses supply process, and invoke runs it on the given dispatcher,
 * wrapping each value in Result.
 */
package ca.lorsazo.customer.api.menuItem.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class UseCase<Req : UseCase.Request, Res>(private val dispatcher: CoroutineDispatcher) {
    /**
     * An upstream exception becomes one final failure, emitted on the collector's context.
     */
    operator fun invoke(request: Req): Flow<Result<Res>> = process(request)
        .map { Result.success(it) }
        .flowOn(dispatcher)
        .catch { emit(Result.failure(it)) }

    abstract fun process(request: Req): Flow<Res>

    interface Request
}
