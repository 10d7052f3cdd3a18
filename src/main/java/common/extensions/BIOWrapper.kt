package common.extensions

import com.badoo.reaktive.single.SingleWrapper
import types.BIO
import types.Either

/**
 * [SingleWrapper] around a [BIO].
 */
open class BIOWrapper<out E, out T>(inner: BIO<E, T>) : SingleWrapper<Either<E, T>>(
    inner
)
