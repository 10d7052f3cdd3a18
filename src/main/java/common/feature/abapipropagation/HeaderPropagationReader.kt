/*
 * Contract for supplying the set of header names to propagate.
 */
package common.feature.abapipropagation

interface HeaderPropagationReader {
    operator fun invoke(): Set<String>
}
