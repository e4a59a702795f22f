/*
 * Generic table operations over an entity type T, with the storage left to each implementing DAO.
 */
package co.elvotor.sesame.db.model.base;

import java.util.List;

/**
 * The table operations that every DAO of the local store has.
 */
public interface BaseDao<T> {
    void insert(T item);

    void delete(T item);

    void deleteAll();

    List<T> getAll();
}
