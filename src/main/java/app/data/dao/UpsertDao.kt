package app.data.dao

import io.reactivex.rxjava3.core.Completable

/**
 * Calls [findRowId] checks the row id and then after if -ve call [insertEntity]
 * @param [T] your entity class.
 */
public abstract class UpsertDao<T : Any> {
    /**
     * deals with single items and single row insertion only
     * Calls [findRowId] checks the row id and then after if -ve call [insertEntity]
     * @param obj -> entity to get checked and inserted
     */
    public fun upsert(obj: T) {
        // using row id to check if record exists
        val id = findRowId(obj)
        // Only -1 leads to insertEntity. Any other id is taken as already written.
        if (id == -1L) {
            insertEntity(obj)
        }
    }

    /**
     * executes [findRowIds] to find all the row ids, both valid and invalid
     * then, [insertEntities] those which are invalid.
     * Please note its expected that T is a valid entity
     * @param objList -> object list (entity class) to be accessed
     */
    public fun upsertAll(objList: List<T>) {
        // rowIds[i] must belong to objList[i]. If rowIds is longer, objList[index] throws
        // IndexOutOfBoundsException. Example: objList [a, b, c] with rowIds [5, -1, 7] passes only
        // [b] on.
        val rowIds = findRowIds(objList)

        /**
         * fetching those objList which are required to be
         * inserted into database! ids which are returned as -1
         *
         * objList size & rowIds must be same before .map value is called
         */
        val updatedList = rowIds
            .mapIndexedNotNull { index, id ->
                if (id == -1L) objList[index]
                else null
            }
        // Skipped entirely when no id is -1, which includes an empty input list.
        if (updatedList.isNotEmpty()) {
            insertEntities(updatedList)
        }
    }

    public abstract fun findRowId(t: T): Long

    public abstract fun findRowIds(t: List<T>): List<Long>

    public abstract fun insertEntity(t: T)

    public abstract fun insertEntities(t: List<T>)

    public abstract fun upsertAsync(t: T): Completable

    public abstract fun upsertAllAsync(t: List<T>): Completable

    public abstract fun insertAllAsync(t: List<T>): Completable
}
