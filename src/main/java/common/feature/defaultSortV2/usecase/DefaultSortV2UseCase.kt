/*
 * Reports, as a single boolean, whether default sort v2 applies.
 */
package common.feature.defaultSortV2.usecase

public interface DefaultSortV2UseCase {
    public fun fetchInformation(): Boolean
}
