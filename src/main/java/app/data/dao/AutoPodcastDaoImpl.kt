/*
 * Maps three SQLite tables (podcast previews, saved podcast episodes and featured episodes) to and
 * from their entity classes on a RoomDatabase. Each table has an upsert adapter that pairs an
 * INSERT binder with an UPDATE binder matching rows by id, and the blocking upsert methods push
 * whole lists through these adapters inside one write transaction. Reads return RxJava Maybe
 * values. Each one prepares a statement, walks the rows, maps nullable columns field by field and
 * closes the statement in a finally block. The podcast table stores its nested cover and link
 * objects as flat columns and its related-park list as JSON text through ParkResponseJsonCodec,
 * and the reader rebuilds those shapes.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.data.entity.AutoFeaturedEpisodeEntity
import gov.fendabex.mobileapp.data.entity.AutoPodcastEpisodeEntity
import gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createMaybe
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

/**
 * Every query borrows a connection from db. Apart from the fixed adapters the class keeps no state
 * of its own, so all shared state lives in the tables.
 */
class AutoPodcastDaoImpl(
  private val db: RoomDatabase
) : AutoPodcastDao() {
  /**
   * Upserts AutoPodcastEntity rows keyed by the text id. The adapter first runs the INSERT below,
   * and if that fails on a uniqueness conflict it runs the UPDATE with the same entity instead.
   * Parameters are bound by position, so both binders must follow the column order of their SQL.
   */
  private val __podcastUpserter =
      EntityUpsertAdapter<AutoPodcastPreviewEntity>(
          object : EntityInsertAdapter<AutoPodcastPreviewEntity>() {
        // Placeholders 1 to 8 line up with the bind calls below. Adding a column means changing
        // the column list, the VALUES count and bind together.
        override fun createQuery(): String = "INSERT INTO `AutoPodcastEntity` (`id`,`last_modified_timestamp`,`title`,`description`,`relatedParks`,`cover_alt_text`,`cover_url`,`link_rss`) VALUES (?,?,?,?,?,?,?,?)"

        // Each nullable field is bound either to its text or to an explicit NULL, so every
        // placeholder is set on every call.
        override fun bind(statement: SQLiteStatement, entity: AutoPodcastPreviewEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.lastModifiedTimestamp)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpTitle)
          }
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpDescription)
          }
          // The whole related-park list is stored as one JSON text column. If the codec returns
          // null, the column is stored as NULL.
          val _tmp: String? = ParkResponseJsonCodec.serializePrettyAutoPodcastRelatedParkList(entity.relatedParks)
          if (_tmp == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmp)
          }
          // Cover is flattened into cover_alt_text and cover_url, and a null cover writes NULL to
          // both. A Cover whose two fields are both null therefore looks the same on disk, and
          // getAllPodcasts reads it back as a null cover.
          val _tmpCover: AutoPodcastPreviewEntity.Cover? = entity.cover
          if (_tmpCover != null) {
            val _tmpAltText: String? = _tmpCover.altText
            if (_tmpAltText == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpAltText)
            }
            val _tmpUrl: String? = _tmpCover.url
            if (_tmpUrl == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpUrl)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
          }
          // Link is flattened the same way into link_rss. A null Link and a Link with a null rss
          // both store NULL, and both read back as a null link.
          val _tmpLink: AutoPodcastPreviewEntity.Link? = entity.link
          if (_tmpLink != null) {
            val _tmpRss: String? = _tmpLink.rss
            if (_tmpRss == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpRss)
            }
          } else {
            statement.bindNull(8)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<AutoPodcastPreviewEntity>() {
        // The UPDATE rewrites every column, including id, and finds the row by the id bound again
        // at slot 9, so the key stays the same.
        override fun createQuery(): String = "UPDATE `AutoPodcastEntity` SET `id` = ?,`last_modified_timestamp` = ?,`title` = ?,`description` = ?,`relatedParks` = ?,`cover_alt_text` = ?,`cover_url` = ?,`link_rss` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: AutoPodcastPreviewEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.lastModifiedTimestamp)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpTitle)
          }
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpDescription)
          }
          val _tmp: String? = ParkResponseJsonCodec.serializePrettyAutoPodcastRelatedParkList(entity.relatedParks)
          if (_tmp == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmp)
          }
          val _tmpCover: AutoPodcastPreviewEntity.Cover? = entity.cover
          if (_tmpCover != null) {
            val _tmpAltText: String? = _tmpCover.altText
            if (_tmpAltText == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpAltText)
            }
            val _tmpUrl: String? = _tmpCover.url
            if (_tmpUrl == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpUrl)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
          }
          val _tmpLink: AutoPodcastPreviewEntity.Link? = entity.link
          if (_tmpLink != null) {
            val _tmpRss: String? = _tmpLink.rss
            if (_tmpRss == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpRss)
            }
          } else {
            statement.bindNull(8)
          }
          // Slot 9 is the WHERE key. It must equal slot 1 so the update targets the row whose
          // insert just conflicted.
          statement.bindText(9, entity.id)
        }
      })

  // An id of 0 is inserted as NULL so that SQLite assigns a new row id.
  private val __episodeUpserter =
      EntityUpsertAdapter<AutoPodcastEpisodeEntity>(
          object : EntityInsertAdapter<AutoPodcastEpisodeEntity>() {
        // Example: an entity with id 0 gets a fresh row id from SQLite and does not conflict on
        // id, so it is inserted as a new row. An entity with id 42 that already exists conflicts
        // and is rewritten by the UPDATE below.
        override fun createQuery(): String = "INSERT INTO `AutoPodcastEpisodeEntity` (`id`,`podcast_id`,`saved_timestamp`,`title`,`author`,`summary`,`season`,`episode`,`pubDate`,`podcast_title`,`image_url`,`audio_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AutoPodcastEpisodeEntity) {
          // The raw id is bound here even when it is 0. The nullif in the SQL, not this code,
          // turns 0 into NULL.
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.podcastId)
          statement.bindLong(3, entity.savedTimestamp)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpTitle)
          }
          val _tmpAuthor: String? = entity.author
          if (_tmpAuthor == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpAuthor)
          }
          val _tmpSummary: String? = entity.summary
          if (_tmpSummary == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpSummary)
          }
          // Season and episode are Int in the entity but are bound as 64-bit integers.
          // getEpisodesByPodcastId narrows them back with toInt().
          val _tmpSeason: Int? = entity.season
          if (_tmpSeason == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpSeason.toLong())
          }
          val _tmpEpisode: Int? = entity.episode
          if (_tmpEpisode == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpEpisode.toLong())
          }
          val _tmpPubDate: String? = entity.pubDate
          if (_tmpPubDate == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpPubDate)
          }
          val _tmpPodcastTitle: String? = entity.podcastTitle
          if (_tmpPodcastTitle == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpPodcastTitle)
          }
          val _tmpImageUrl: String? = entity.imageUrl
          if (_tmpImageUrl == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpImageUrl)
          }
          // podcastId and audioUrl are non-null in the entity, so they are bound without a null
          // branch.
          statement.bindText(12, entity.audioUrl)
        }
      }, object : EntityDeleteOrUpdateAdapter<AutoPodcastEpisodeEntity>() {
        // Unlike the insert, the UPDATE binds id as it is, without nullif, so it only matches an
        // existing row with that exact id.
        override fun createQuery(): String = "UPDATE `AutoPodcastEpisodeEntity` SET `id` = ?,`podcast_id` = ?,`saved_timestamp` = ?,`title` = ?,`author` = ?,`summary` = ?,`season` = ?,`episode` = ?,`pubDate` = ?,`podcast_title` = ?,`image_url` = ?,`audio_url` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: AutoPodcastEpisodeEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.podcastId)
          statement.bindLong(3, entity.savedTimestamp)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpTitle)
          }
          val _tmpAuthor: String? = entity.author
          if (_tmpAuthor == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpAuthor)
          }
          val _tmpSummary: String? = entity.summary
          if (_tmpSummary == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpSummary)
          }
          val _tmpSeason: Int? = entity.season
          if (_tmpSeason == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpSeason.toLong())
          }
          val _tmpEpisode: Int? = entity.episode
          if (_tmpEpisode == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpEpisode.toLong())
          }
          val _tmpPubDate: String? = entity.pubDate
          if (_tmpPubDate == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpPubDate)
          }
          val _tmpPodcastTitle: String? = entity.podcastTitle
          if (_tmpPodcastTitle == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpPodcastTitle)
          }
          val _tmpImageUrl: String? = entity.imageUrl
          if (_tmpImageUrl == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpImageUrl)
          }
          statement.bindText(12, entity.audioUrl)
          // Slot 13 repeats the id as the WHERE key.
          statement.bindLong(13, entity.id)
        }
      })

  /**
   * Applies the same insert-then-update pattern to featured episodes, with five columns keyed by a
   * text id.
   */
  private val __featuredUpserter =
      EntityUpsertAdapter<AutoFeaturedEpisodeEntity>(
          object : EntityInsertAdapter<AutoFeaturedEpisodeEntity>() {
        override fun createQuery(): String = "INSERT INTO `AutoFeaturedEpisodeEntity` (`id`,`podcast_id`,`title`,`image_url`,`imageAltText`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AutoFeaturedEpisodeEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.podcastId)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpTitle)
          }
          val _tmpImageUrl: String? = entity.imageUrl
          if (_tmpImageUrl == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpImageUrl)
          }
          val _tmpImageAltText: String? = entity.imageAltText
          if (_tmpImageAltText == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpImageAltText)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<AutoFeaturedEpisodeEntity>() {
        // The UPDATE sets all five columns and finds the row by the id bound again at slot 6.
        override fun createQuery(): String = "UPDATE `AutoFeaturedEpisodeEntity` SET `id` = ?,`podcast_id` = ?,`title` = ?,`image_url` = ?,`imageAltText` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: AutoFeaturedEpisodeEntity) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.podcastId)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpTitle)
          }
          val _tmpImageUrl: String? = entity.imageUrl
          if (_tmpImageUrl == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpImageUrl)
          }
          val _tmpImageAltText: String? = entity.imageAltText
          if (_tmpImageAltText == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpImageAltText)
          }
          statement.bindText(6, entity.id)
        }
      })

  /**
   * Returns a deferred Completable: nothing is deleted until something subscribes, and the delete
   * then runs on a writable connection inside a transaction. The upserts never remove rows, so
   * this is the only method here that drops featured episodes missing from a newer list.
   */
  override fun deleteFeaturedEpisodes(): Completable = createCompletable(db, false, true) {
    __connection ->
      val _stmtDeleteFeaturedEpisodes: SQLiteStatement = __connection.prepare("DELETE FROM AutoFeaturedEpisodeEntity")
      try {
        // A single step() runs the DELETE. The statement produces no rows, so its boolean result
        // is ignored.
        _stmtDeleteFeaturedEpisodes.step()
      } finally {
        // Closing in finally releases the prepared statement even when the delete throws.
        _stmtDeleteFeaturedEpisodes.close()
      }
  }

  /**
   * Blocks the calling thread until every entity in stops has been inserted or updated in one
   * write transaction. An exception partway through propagates out, and the transaction does not
   * commit the list. An empty list changes nothing.
   */
  override fun upsertPodcasts(stops: List<AutoPodcastPreviewEntity>) {
    performBlocking(db, false, true) {
      _connection ->
        __podcastUpserter.upsert(_connection, stops)
    }
  }

  /**
   * Read-only and outside a transaction. The callable always returns a non-null list, so an empty
   * table gives an emitted empty list rather than an empty Maybe.
   */
  override fun getFeaturedEpisodes(): Maybe<List<AutoFeaturedEpisodeEntity>> = createMaybe(db, true, false) {
    __connection ->
      val _sql: String = "SELECT * FROM AutoFeaturedEpisodeEntity"
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop. A renamed or missing
        // column makes this throw instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPodcastId: Int = getColumnIndexOrThrow(_stmt, "podcast_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfImageAltText: Int = getColumnIndexOrThrow(_stmt, "imageAltText")
        val _result: MutableList<AutoFeaturedEpisodeEntity> = mutableListOf<AutoFeaturedEpisodeEntity>()
        // Each step() moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: AutoFeaturedEpisodeEntity
          val _tmpId: String
          // id and podcast_id are read without a null check because the entity types them as
          // non-null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPodcastId: String
          _tmpPodcastId = _stmt.getText(_columnIndexOfPodcastId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpImageAltText: String?
          if (_stmt.isNull(_columnIndexOfImageAltText)) {
            _tmpImageAltText = null
          } else {
            _tmpImageAltText = _stmt.getText(_columnIndexOfImageAltText)
          }
          // Arguments are positional and follow the entity's constructor order, so any change to
          // that constructor must be mirrored here.
          _item = AutoFeaturedEpisodeEntity(_tmpId,_tmpPodcastId,_tmpTitle,_tmpImageUrl,_tmpImageAltText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
  }

  /**
   * Uses the same read-only pattern, filtered by podcast_id. The query has no ORDER BY, so rows
   * come back in whatever order SQLite yields them.
   */
  override fun getEpisodesByPodcastId(podcastId: String): Maybe<List<AutoPodcastEpisodeEntity>> = createMaybe(db, true, false) {
    __connection ->
      val _sql: String = "SELECT * FROM AutoPodcastEpisodeEntity WHERE podcast_id = ?"
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound before the first step() so the filter applies to the
        // whole scan.
        _stmt.bindText(_argIndex, podcastId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPodcastId: Int = getColumnIndexOrThrow(_stmt, "podcast_id")
        val _columnIndexOfSavedTimestamp: Int = getColumnIndexOrThrow(_stmt, "saved_timestamp")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
        val _columnIndexOfPodcastTitle: Int = getColumnIndexOrThrow(_stmt, "podcast_title")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
        val _result: MutableList<AutoPodcastEpisodeEntity> = mutableListOf<AutoPodcastEpisodeEntity>()
        while (_stmt.step()) {
          val _item: AutoPodcastEpisodeEntity
          val _tmpId: Long
          // id is read as a Long. Rows inserted with id 0 hold the row id SQLite assigned.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPodcastId: String
          _tmpPodcastId = _stmt.getText(_columnIndexOfPodcastId)
          val _tmpSavedTimestamp: Long
          _tmpSavedTimestamp = _stmt.getLong(_columnIndexOfSavedTimestamp)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            // toInt() keeps the low 32 bits. Values written by this class came from an Int, so
            // they round-trip exactly.
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpPubDate: String?
          if (_stmt.isNull(_columnIndexOfPubDate)) {
            _tmpPubDate = null
          } else {
            _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
          }
          val _tmpPodcastTitle: String?
          if (_stmt.isNull(_columnIndexOfPodcastTitle)) {
            _tmpPodcastTitle = null
          } else {
            _tmpPodcastTitle = _stmt.getText(_columnIndexOfPodcastTitle)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpAudioUrl: String
          // audio_url is non-null in the entity and is read without a null check, like id and
          // podcast_id.
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          _item =
              AutoPodcastEpisodeEntity(_tmpId,_tmpPodcastId,_tmpSavedTimestamp,_tmpTitle,_tmpAuthor,_tmpSummary,_tmpSeason,_tmpEpisode,_tmpPubDate,_tmpPodcastTitle,_tmpImageUrl,_tmpAudioUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
  }

  /**
   * MAX over no matching rows still returns one row holding NULL, so for an unknown podcastId the
   * result is null and the Maybe completes without a value. Example: saved timestamps 100 and 250
   * for one podcast give 250.
   */
  override fun getLatestSavedTimestamp(podcastId: String): Maybe<Long> = createMaybe(db, true, false) {
    __connection ->
      val _sql: String = "SELECT MAX(saved_timestamp) FROM AutoPodcastEpisodeEntity WHERE podcast_id = ?"
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, podcastId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
  }

  /**
   * Rebuilds each preview, including its nested cover and link and its decoded related-park list.
   * The query has no ORDER BY, so order is whatever SQLite yields.
   */
  override fun getAllPodcasts(): Maybe<List<AutoPodcastPreviewEntity>> = createMaybe(db, true, false) {
    __connection ->
      val _sql: String = "SELECT * FROM AutoPodcastEntity"
      val _stmt: SQLiteStatement = __connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "last_modified_timestamp")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfRelatedParks: Int = getColumnIndexOrThrow(_stmt, "relatedParks")
        val _columnIndexOfAltText: Int = getColumnIndexOrThrow(_stmt, "cover_alt_text")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "cover_url")
        val _columnIndexOfRss: Int = getColumnIndexOrThrow(_stmt, "link_rss")
        val _result: MutableList<AutoPodcastPreviewEntity> = mutableListOf<AutoPodcastPreviewEntity>()
        while (_stmt.step()) {
          val _item: AutoPodcastPreviewEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedTimestamp: String
          _tmpLastModifiedTimestamp = _stmt.getText(_columnIndexOfLastModifiedTimestamp)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpRelatedParks: List<AutoPodcastPreviewEntity.RelatedPark>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRelatedParks)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRelatedParks)
          }
          // The codec turns the stored JSON text, or NULL, back into a list, and the entity
          // requires that list to be non-null.
          val _tmp_1: List<AutoPodcastPreviewEntity.RelatedPark>? = ParkResponseJsonCodec.deserializeAutoPodcastRelatedParkList(_tmp)
          // When the codec yields null, error() throws IllegalStateException and the whole query
          // fails, so no partial list is emitted.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<gov.fendabex.mobileapp.`data`.entity.AutoPodcastPreviewEntity.RelatedPark>', but it was NULL.")
          } else {
            _tmpRelatedParks = _tmp_1
          }
          val _tmpCover: AutoPodcastPreviewEntity.Cover?
          if (_stmt.isNull(_columnIndexOfAltText) && _stmt.isNull(_columnIndexOfUrl)) {
            _tmpCover = null
          } else {
            val _tmpAltText: String?
            if (_stmt.isNull(_columnIndexOfAltText)) {
              _tmpAltText = null
            } else {
              _tmpAltText = _stmt.getText(_columnIndexOfAltText)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            _tmpCover = AutoPodcastPreviewEntity.Cover(_tmpAltText,_tmpUrl)
          }
          val _tmpLink: AutoPodcastPreviewEntity.Link?
          if (!_stmt.isNull(_columnIndexOfRss)) {
            val _tmpRss: String?
            if (_stmt.isNull(_columnIndexOfRss)) {
              _tmpRss = null
            } else {
              _tmpRss = _stmt.getText(_columnIndexOfRss)
            }
            _tmpLink = AutoPodcastPreviewEntity.Link(_tmpRss)
          } else {
            _tmpLink = null
          }
          // The constructor takes cover and link before relatedParks, which differs from the
          // column order. Arguments are positional, so edits to the entity's parameter list must
          // be mirrored here.
          _item =
              AutoPodcastPreviewEntity(_tmpId,_tmpLastModifiedTimestamp,_tmpTitle,_tmpDescription,_tmpCover,_tmpLink,_tmpRelatedParks)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
  }

  /**
   * Returns the greatest last_modified_timestamp across all podcasts, or completes without a value
   * when the table is empty. MAX compares values by their stored type: if they are stored as text
   * they compare character by character, so "9" ranks above "10".
   */
  override fun getLastModifiedTimestamp(): Maybe<String> = createMaybe(db, true, false) {
      __connection ->
        val _sql: String = "SELECT MAX(last_modified_timestamp) FROM AutoPodcastEntity"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
          val _result: String?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
  }

  /**
   * Uses the same blocking single-transaction upsert for episodes. Entities with id 0 are inserted
   * as new rows, and other ids replace the existing row with that id.
   */
  override fun upsertPodcastEpisodes(podcastEpisodes: List<AutoPodcastEpisodeEntity>) {
    performBlocking(db, false, true) {
      _connection ->
        __episodeUpserter.upsert(_connection, podcastEpisodes)
    }
  }

  /**
   * Featured rows missing from featuredEpisodes are kept. To replace the whole set,
   * deleteFeaturedEpisodes must run before this call.
   */
  override fun upsertFeaturedEpisodes(featuredEpisodes: List<AutoFeaturedEpisodeEntity>) {
    performBlocking(db, false, true) {
      _connection ->
        __featuredUpserter.upsert(_connection, featuredEpisodes)
    }
  }

  companion object {
    /**
     * Returns the standard library's empty list. Its type is List<Nothing>, so it can be assigned
     * to a List of any element type.
     */
    fun emptyList(): List<Nothing> = kotlin.collections.emptyList()
  }
}
