package app.di.factory

import app.data.dao.FavoritesBaseDao
import app.data.dao.MyListDao
import app.data.dao.MyListParkDao
import app.data.dao.ParksDao
import app.data.dao.UserListDao
import analytics.events.NamedEvent as MigrationEvent
import gov.fendabex.mobileapp.data.entity.MyListData
import gov.fendabex.mobileapp.data.entity.UserListEntity
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.preferences.Settings
import tracking.MigrationTracker

/**
 * A class containing logic to migrate legacy favorites and my lists to the user list tables.
 *
 * @property userListsDao the dao of type [UserListDao]
 * @property myListDao the dao of type [MyListDao]
 * @property myListParkDao the dao of type [MyListParkDao]
 * @property favoritesDao the dao of type [FavoritesBaseDao]
 * @property preferencesStorage an instance of [Settings] used to flag migration
 * @property parksDao a dao of type [ParksDao2] used to map park codes to full names
 * @property migrationTracking instance of [MigrationTracker]
 */
class MyListMigration(
        private val userListsDao: UserListDao,
        private val myListDao: MyListDao,
        private val myListParkDao: MyListParkDao,
        private val favoritesDao: FavoritesBaseDao,
        private val preferencesStorage: Settings,
        private val parksDao: ParksDao,
        private val migrationTracking: MigrationTracker
) {

    companion object {
        /**
         * The id of the single list that holds migrated favorites and their parks.
         */
        private const val USER_LIST_PARKS_ID = 0
        private const val SORT_A_Z = "A-Z"
    }

    /**
     * Determine if existing custom lists have been migrated
     *
     * @return a Single true if all migrated; false if otherwise
     */
    private fun listsMigrated(): Single<Boolean> {
        val userLists = userListsDao.getAllUserLists()
        val myLists = myListDao.getAll().defaultIfEmpty(emptyList())
        // A failing query is reported as not migrated instead of an error.
        return Single.zip(userLists, myLists) { newLists, oldLists ->
            val oldFilteredList = oldLists.filter {
                // Lists 0 and 1 are skipped because migrateMyLists creates no new list for them
                // and only moves their park entries.
                it.id != 1 && it.id != 0
            }.map { myList -> myList.myListTitle }
            // Lists are matched by name only, so two legacy lists with the same title count as
            // migrated once either name exists.
            newLists.map { userList -> userList.name }.containsAll(oldFilteredList)
        }.onErrorReturnItem(false)
    }

    /**
     * Determine if existing favorites/my lists entries have been migrated
     *
     * @return a Single true if all migrated; false if otherwise
     */
    private fun placesMigrated(): Single<Boolean> {
        // An empty source counts as an empty list, so the zip still emits.
        val userListEntries = userListsDao.getAllUserEntries().defaultIfEmpty(emptyList())
        val places = favoritesDao.linkedFavorites().defaultIfEmpty(emptyList())
        val parks = favoritesDao.unlinkedFavorites().defaultIfEmpty(emptyList())
        val myParks = myListParkDao.getAll().defaultIfEmpty(emptyList())

        return Single.zip(userListEntries, places, parks, myParks) { newEntries, oldFavouritesPlaces, oldFavouritesParks, oldParks ->
            val oldFilteredPlacesList =
                oldFavouritesPlaces.mapNotNullTo(mutableListOf()) { favoriteObject ->
                    when {
                        favoriteObject.thingsToDo != null -> favoriteObject.thingsToDo?.id
                        favoriteObject.visitorCenters != null -> favoriteObject.visitorCenters?.id
                        favoriteObject.places != null -> favoriteObject.places?.id
                        favoriteObject.tours != null -> favoriteObject.tours?.id
                        favoriteObject.campgrounds != null -> favoriteObject.campgrounds?.id
                        else -> null
                    }
                }

            val newFilteredItems = newEntries.map { newEntry -> newEntry.itemId }
            // Park codes from legacy list entries (nulls dropped) and from park favorites must all
            // appear among the new entries.
            val allFilteredParksList = oldParks.mapNotNull { myListPark -> myListPark.parkCode } + oldFavouritesParks.map { favorites -> favorites.parkCode }
            // Park codes are compared across all entries, whatever their list or type.
            val allParksPresent = newEntries.map { userListEntry -> userListEntry.parkCode }.containsAll(allFilteredParksList)
            newFilteredItems.containsAll(oldFilteredPlacesList) && allParksPresent
        }.onErrorReturnItem(false)
    }

    /**
     * Track migration status
     *
     * @return an instance of [Completable]; completes once track is
     * returned to the [MigrationTracker] implementation
     */
    private fun trackMigration(): Completable {
        // Both checks run on the io scheduler at the same time. Migration counts as complete only
        // if both return true.
        return Single.zip(
                listsMigrated().subscribeOn(Schedulers.io()),
                placesMigrated().subscribeOn(Schedulers.io())
        ) { listsMigration, placesMigration ->
            listsMigration && placesMigration
        }.flatMapCompletable {
            // The event carries the check result, but the step completes whether the result is
            // true or false, so a failed check never stops markMigrated.
            migrationTracking.track(MigrationEvent.MigrationCompleteEvent(it))
            Completable.complete()
        }
    }

    /**
     * A helper method for setting migration preferences has been complete
     *
     */
    private fun markMigrated() {
        preferencesStorage.favouritesListMigrationDone = true
    }

    /**
     * This method migrates favorites (i.e. [FavoritesDataResponse]) to user list entries.
     * Each [FavoritesDataResponse] entry is migrated to:
     *
     *   - Place ([UserListItemType.PLACE]): any [FavoritesDataResponse] object
     *     that has a non-null [FavoritesDataResponse.places] property
     *   - Tour ([UserListItemType.TOURS]): any [FavoritesDataResponse] object
     *     that has a non-null [FavoritesDataResponse.tours] property
     *   - Visitor Center ([UserListItemType.VISITOR_CENTERS]): any
     *     [FavoritesDataResponse] object that has a non-null [FavoritesDataResponse.visitorCenters] property
     *   - Things To Do ([UserListItemType.THINGS_TO_DO]): any [FavoritesDataResponse]
     *     object that has a non-null [FavoritesDataResponse.thingsToDo] property
     *   - Campground ([UserListItemType.CAMPGROUNDS]): any [FavoritesDataResponse]
     *     object that has a non-null [FavoritesDataResponse.campgrounds] property
     *   - Park ([UserListItemType.PARK]): any [FavoritesDataResponse] object
     *     that has null places, tours, campgrounds, thingsToDo, and visitorCenters properties
     *
     * @return an instance of [Completable]; completes when migration has been peformed
     */
    private fun migrateFavorites(): Completable {
        val favoritesParks = favoritesDao.unlinkedFavorites()
        val favoritesPlaces = favoritesDao.linkedFavorites()
        // List 0 is USER_LIST_PARKS_ID. A failing max lookup starts the orders from 0.
        val maxOrderEntry = userListsDao.maxEntryOrder(0).onErrorReturnItem(0).toMaybe()

        return Maybe.zip(favoritesParks, favoritesPlaces, maxOrderEntry) { parks, favPlaces, maxOrderEntry ->
            (parks + favPlaces) to maxOrderEntry
        }.flatMapCompletable {
            // Orders continue after the current max of list 0, one per favorite in emission order,
            // and an added park entry moves the count past its own order.
            // For example, a max of 4 with three favorites and no added park entry gives 5, 6 and 7.
            var maxOrder = it.second
            // An error that no entry absorbs ends this pass early. The pass still completes, so
            // migrate goes on.
            Observable.fromIterable(it.first)
                    .concatMapCompletable { favoriteObject ->
                        ++maxOrder

                        // Only the first non-null field counts, in this precedence: thingsToDo,
                        // visitorCenters, places, tours, campgrounds, then park. The title and
                        // coordinate lookups below and the id lookup in placesMigrated follow the
                        // same order.
                        val entityType = when {
                            favoriteObject.thingsToDo != null -> UserListItemType.THINGS_TO_DO
                            favoriteObject.visitorCenters != null -> UserListItemType.VISITOR_CENTERS
                            favoriteObject.places != null -> UserListItemType.PLACE
                            favoriteObject.tours != null -> UserListItemType.TOURS
                            favoriteObject.campgrounds != null -> UserListItemType.CAMPGROUNDS
                            else -> UserListItemType.PARK
                        }

                        val entryTitle = when {
                            favoriteObject.thingsToDo != null -> favoriteObject.thingsToDo?.title
                            favoriteObject.visitorCenters != null -> favoriteObject.visitorCenters?.name
                            favoriteObject.places != null -> favoriteObject.places?.title
                            favoriteObject.tours != null -> favoriteObject.tours?.title
                            favoriteObject.campgrounds != null -> favoriteObject.campgrounds?.name
                            else -> favoriteObject.fullName
                        }

                        // Parks fall through to campgrounds here, so they get a null latitude.
                        val latValue = when {
                            favoriteObject.thingsToDo != null -> favoriteObject.thingsToDo?.latitude
                            favoriteObject.visitorCenters != null -> favoriteObject.visitorCenters?.latitude
                            favoriteObject.places != null -> favoriteObject.places?.latitude
                            favoriteObject.tours != null -> favoriteObject.tours?.latitude
                            else -> favoriteObject.campgrounds?.latitude
                        }

                        val lonValue = when {
                            favoriteObject.thingsToDo != null -> favoriteObject.thingsToDo?.longitude
                            favoriteObject.visitorCenters != null -> favoriteObject.visitorCenters?.longitude
                            favoriteObject.places != null -> favoriteObject.places?.longitude
                            favoriteObject.tours != null -> favoriteObject.tours?.longitude
                            else -> favoriteObject.campgrounds?.longitude
                        }

                        // Coordinates may be null, which is why each use below reads them with a
                        // safe call.
                        val coordinates = UserList.Entry.LatLng.parseLatLng(
                                latitude = latValue,
                                longitude = lonValue
                        )

                        // Parks go to the USER_LIST_PARKS_ID list; all other
                        // favorites are migrated as their own entries
                        if (entityType == UserListItemType.PARK) {
                            // If no park matches the code, or the park has no code, nothing is
                            // inserted for this favorite.
                            parksDao.findByParkCode(favoriteObject.parkCode)
                                    .flatMapCompletable { park ->
                                        park.parkCode?.let { parkCode ->
                                            val entity = UserListEntryEntity(
                                                    parkCode,
                                                    entityType,
                                                    park.fullName,
                                                    coordinates?.latitude,
                                                    coordinates?.latitude,
                                                    maxOrder,
                                                    parkCode,
                                                    "",
                                                    USER_LIST_PARKS_ID // Parks in a single list
                                            )


                                            // An insert error is ignored, so one failing entry
                                            // does not stop the rest.
                                            return@flatMapCompletable userListsDao.insertUserEntry(entity)
                                                    .onErrorComplete()
                                        }


                                        Completable.complete()
                                    }
                        } else {
                            // When migrating Things To Do, Campgrounds, Places, Tours,
                            // and Visitor Centers
                            val entityItem =
                                    UserListEntryEntity(
                                        favoriteObject.favoriteId,
                                        entityType,
                                        entryTitle,
                                        coordinates?.latitude,
                                        coordinates?.longitude,
                                        maxOrder,
                                        favoriteObject.parkCode,
                                        "",
                                        USER_LIST_PARKS_ID
                                    )


                            // An empty lookup counts as no park entry yet.
                            return@concatMapCompletable userListsDao.hasUserEntry(
                                favoriteObject.parkCode, UserListItemType.PARK, USER_LIST_PARKS_ID
                            ).defaultIfEmpty(false)
                                    .flatMapCompletable { exists ->
                                        if (exists) {
                                            // When the park is already in list 0, only the item
                                            // itself is inserted.
                                            return@flatMapCompletable userListsDao.insertUserEntry(
                                                entityItem
                                            ).onErrorComplete()
                                        }

                                        // When migrating Things To Do, Campgrounds, Places,
                                        // Tours, and Visitor Centers, migrate to
                                        // the appropriate list entry and add an
                                        // additional Park category entry if one
                                        // with matching park code doesn't exist
                                        val mostRecentOrdinal =
                                            userListsDao.maxEntryOrder(USER_LIST_PARKS_ID)
                                                    .map { result ->
                                                        return@map result + 1
                                                    }.onErrorReturnItem(0)

                                        // Otherwise the item is inserted first, then a park entry
                                        // placed after the current max of list 0. A failing max
                                        // lookup places it at 0.
                                        userListsDao.insertUserEntry(entityItem).onErrorComplete().andThen(Single.zip(
                                                mostRecentOrdinal,
                                                parksDao.findByParkCode(favoriteObject.parkCode).toSingle()
                                        ) { order, park ->
                                            maxOrder = maxOf(maxOrder, order)
                                            UserListEntryEntity(
                                                    favoriteObject.parkCode,
                                                    UserListItemType.PARK,
                                                    park.fullName,
                                                    null,
                                                    null,
                                                    order,
                                                    favoriteObject.parkCode,
                                                    "",
                                                    // Parks in a single list
                                                    USER_LIST_PARKS_ID
                                            )
                                        }.flatMapCompletable { entity ->
                                            userListsDao.insertUserEntry(entity)
                                        }).onErrorComplete()
                                    }
                        }
                    }
                    .onErrorComplete()
        }
    }

    /**
     * The method migrates the park entries of one legacy list from [MyListParkDao]
     * to the user list entries of [UserListDao]
     *
     * @param listId is the id of the [MyListData]
     *
     */
    private fun migrateParkEntries(listId: Int): Completable {
        val myListTable = myListParkDao.getByListId(listId)
        val parks = parksDao.findAll()
        val maxEntry = userListsDao.maxEntryOrder(listId).onErrorReturnItem(0).toMaybe()
        var maxEntryValue = 0

        return Maybe.zip(myListTable, parks, maxEntry) { entries, parksList, maxEntryOrder ->
            maxEntryValue = maxEntryOrder
            // Entries keep their legacy ordinal order and are numbered after the list's current
            // max. For example, a max of 2 with three parks gives 3, 4 and 5.
            Observable.fromIterable(
                    entries.sortedBy { myListPark ->
                        myListPark.ordinal
                    }).flatMapCompletable { myListPark ->
                // Each park entry with a park code and a list id becomes
                // an entry of that list
                ++maxEntryValue
                // An entry missing a park code or a list id is skipped.
                myListPark.parkCode?.let { code ->
                    myListPark.myListId?.let {
                        // The title is null when the park code is not in the parks table.
                        val entity = UserListEntryEntity(
                                code,
                                UserListItemType.PARK,
                                parksList.firstOrNull { park -> park.parkCode == code }?.fullName,
                                null,
                                null,
                                maxEntryValue,
                                code,
                                "",
                                it
                        )
                        return@flatMapCompletable userListsDao.insertUserEntry(entity).onErrorComplete()
                    }
                }
                Completable.complete()
            }
        }.flatMapCompletable { it }
    }

    /**
     * This preforms the actual migration of existing user lists from [MyListData]
     * to [UserList] in the tables [UserListEntity]
     * and [UserListEntryEntity]
     *
     * @return an instance of [Completable]; completes when migraiton has been preformed
     */
    private fun migrateMyLists(): Completable {
        val lists = myListDao.getAll()
        val mostRecentListOrdinal: Maybe<Int> =
                userListsDao.maxUserListOrder().onErrorReturnItem(0).toMaybe()
        var listOrderOrdinal = 0

        // List orders continue after the highest existing list order, or after 0 if that lookup
        // fails.
        return Maybe.zip(lists, mostRecentListOrdinal) { myLists, maxOrder ->
            listOrderOrdinal = maxOrder
            Observable.fromIterable(
                    myLists.sortedBy { myListEntity ->
                        myListEntity.ordinal
                    }).flatMapCompletable { myList ->
                ++listOrderOrdinal

                when (myList.id) {
                    // Lists 0 and 1 get no new list row; only their park entries are moved, keyed
                    // by the legacy list id.
                    1, 0 -> migrateParkEntries(myList.id)  // Only the park entries are migrated for lists 0 and 1
                    else -> {
                        // Any other list is created as a new user list before its park entries are migrated
                        val newList = UserListEntity(
                                name = myList.myListTitle ?: "",
                                order = listOrderOrdinal,
                                type = UserList.Type.OTHER,
                                sorting = if (myList.sortType == SORT_A_Z) {
                                    // Any other sort value, including null, becomes Z_A.
                                    UserListSorting.A_Z
                                } else {
                                    UserListSorting.Z_A
                                },
                                id = myList.id
                        )
                        // The list row is inserted before its entries are migrated.
                        userListsDao.insertUserList(newList).andThen(migrateParkEntries(myList.id))
                    }
                }
            }.onErrorComplete()
        }.flatMapCompletable { it }
    }

    /**
     * Migrate my list entries and favorites from older "My Lists" and "Favorites"
     * functionality to the new User Lists and User List Entry tables
     *
     * @return a Completable that completes upon successful migration
     */
    fun migrate(): Completable {
        // The start event is tracked as soon as migrate() is called, before anything subscribes to
        // the returned Completable.
        migrationTracking.track(MigrationEvent.MigrationStartEvent())

        // Both passes are subscribed together and must both complete before tracking runs.
        return Completable.mergeArray(
                migrateMyLists(),
                migrateFavorites(),
        ).andThen(trackMigration()).andThen(Completable.fromAction {
            // The migrated flag is set only after both passes and the tracking step complete, so
            // an error anywhere leaves it unset.
            markMigrated()
        })
    }

    /**
     * A helper method used to determine if favorites and my lists migration has happened
     *
     * @return true if migration has been preformed; false if otherwise
     */
    fun isMigrated() = preferencesStorage.favouritesListMigrationDone
}
