/*
 * Wires the header propagation feature by hand: the public factory builds a use case from the
 * shared config service and a private reader that decodes config with the app-wide Json instance.
 * Each call creates new instances.
 */
package common.feature

import common.di.AppScope
import common.di.SharedScope
import common.feature.abapipropagation.HeaderPropagationReader
import common.feature.abapipropagation.HeaderPropagationReaderImpl
import common.feature.abapipropagation.HeaderPropagationUseCase
import common.feature.abapipropagation.HeaderPropagationUseCaseImpl

object HeaderPropagationScope {
    fun headerPropagationUseCase(): HeaderPropagationUseCase =
            HeaderPropagationUseCaseImpl(
                SharedScope.configService(),
                headerPropagationReader()
            )

    private fun headerPropagationReader(): HeaderPropagationReader =
            HeaderPropagationReaderImpl(
                SharedScope.configService(),
                AppScope.json
            )
}
