package common.platform

/**
 * Enums can extend this interface to have a default implementation of the key values store key
 * string.
 */
interface EnumKeyValueStoreKey : KeyValueStoreKey {
    val name: String
    /**
     * Enum constants supply name, so renaming a constant changes its stored key.
     */
    override val id: String get() = name
}
