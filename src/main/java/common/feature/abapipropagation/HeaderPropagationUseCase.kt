package common.feature.abapipropagation

/**
 * UseCase can be invoked repeatedly.
 */
interface HeaderPropagationUseCase {
    /**
     * Must return headers with "-" sign between words instead of "_"
     */
    fun headers(): Map<String, String>
}
