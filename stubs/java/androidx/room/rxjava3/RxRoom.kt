// Stand-in for androidx.room:room-rxjava3 2.7 (RxRoom), which is not served here. Only the members
// the app's generated DAO code calls; the work is done by Room 2.7's InvalidationTracker and
// performBlocking on top of RxJava 3, as the library does.
@file:JvmName("RxRoomKt")

package androidx.room.rxjava3

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RxRoom private constructor() {
    companion object {
        /** Emitted once on subscribe and again each time one of [tableNames] changes. */
        @JvmField val NOTHING: Any = Any()

        @JvmStatic
        fun createFlowable(database: RoomDatabase, vararg tableNames: String): Flowable<Any> =
            Flowable.create({ emitter ->
                val observer = object : InvalidationTracker.Observer(tableNames) {
                    override fun onInvalidated(tables: Set<String>) {
                        if (!emitter.isCancelled) emitter.onNext(NOTHING)
                    }
                }
                database.invalidationTracker.addObserver(observer)
                emitter.setDisposable(Disposable.fromAction { database.invalidationTracker.removeObserver(observer) })
                if (!emitter.isCancelled) emitter.onNext(NOTHING)
            }, BackpressureStrategy.LATEST)

        @JvmStatic
        fun createObservable(database: RoomDatabase, vararg tableNames: String): Observable<Any> =
            Observable.create { emitter ->
                val observer = object : InvalidationTracker.Observer(tableNames) {
                    override fun onInvalidated(tables: Set<String>) {
                        emitter.onNext(NOTHING)
                    }
                }
                database.invalidationTracker.addObserver(observer)
                emitter.setDisposable(Disposable.fromAction { database.invalidationTracker.removeObserver(observer) })
                emitter.onNext(NOTHING)
            }

        @JvmStatic
        fun <T : Any> createFlowable(
            db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> T?,
        ): Flowable<T> {
            val scheduler = Schedulers.from(db.queryExecutor)
            return createFlowable(db, *tableNames)
                .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe { Maybe.fromCallable { performBlocking(db, true, inTransaction, block) } }
        }

        @JvmStatic
        fun <T : Any> createObservable(
            db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> T?,
        ): Observable<T> {
            val scheduler = Schedulers.from(db.queryExecutor)
            return createObservable(db, *tableNames)
                .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe { Maybe.fromCallable { performBlocking(db, true, inTransaction, block) } }
        }

        @JvmStatic
        fun <T : Any> createMaybe(
            db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T?,
        ): Maybe<T> = Maybe.fromCallable { performBlocking(db, isReadOnly, inTransaction, block) }

        @JvmStatic
        fun createCompletable(
            db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Unit,
        ): Completable = Completable.fromAction { performBlocking(db, isReadOnly, inTransaction, block) }

        @JvmStatic
        fun <T : Any> createSingle(
            db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T?,
        ): Single<T> = Single.create { emitter ->
            if (emitter.isDisposed) return@create
            try {
                val result = performBlocking(db, isReadOnly, inTransaction, block)
                if (result != null) emitter.onSuccess(result)
                else throw EmptyResultSetException("Query returned empty result set.")
            } catch (e: EmptyResultSetException) {
                emitter.tryOnError(e)
            }
        }
    }
}

// Top-level forms, as the generated code also imports them (androidx.room.rxjava3.createMaybe …).
fun <T : Any> createFlowable(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> T?): Flowable<T> =
    RxRoom.createFlowable(db, inTransaction, tableNames, block)

fun <T : Any> createObservable(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> T?): Observable<T> =
    RxRoom.createObservable(db, inTransaction, tableNames, block)

fun <T : Any> createMaybe(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T?): Maybe<T> =
    RxRoom.createMaybe(db, isReadOnly, inTransaction, block)

fun createCompletable(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Unit): Completable =
    RxRoom.createCompletable(db, isReadOnly, inTransaction, block)

fun <T : Any> createSingle(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T?): Single<T> =
    RxRoom.createSingle(db, isReadOnly, inTransaction, block)
