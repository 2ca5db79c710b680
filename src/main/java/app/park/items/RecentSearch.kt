package app.park.items

/** An entry of the in-park search's recent searches: what was opened, in which park. */
interface RecentSearch {
    val id: String
    val title: String
    val type: RecentEntity.RecentEntityType
    val parkCode: String
}
