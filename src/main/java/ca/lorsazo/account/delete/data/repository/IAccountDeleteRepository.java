/*
 * Marker interface with no members; implementations are identified only by type.
 */
package ca.lorsazo.account.delete.data.repository;

public interface IAccountDeleteRepository {
}
