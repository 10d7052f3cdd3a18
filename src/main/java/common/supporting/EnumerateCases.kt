/*
 * Defines a contract for producing a list of values of T.
 */
package common.supporting

abstract class EnumerateCases<T> {
    abstract fun enumerate() : List<T>
}
