/*
 * Models a live prediction reply read through Moshi's Json annotation: a list of RowResponse rows,
 * a time value, a map of named FieldsResponse entries and a total row count.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import java.io.Serializable

import com.squareup.moshi.Json as SerializedName

/**
 * updateTime is a var and carries no JSON name annotation, so callers can set it after the object
 * is built.
 */
data class GeyserLivePredictionResponse(

    @SerializedName(name = "rows")

    val rows: List<RowResponse?>? = null,

    @SerializedName(name = "time")

    val time: Double? = null,

    @SerializedName(name = "fields")

    val fields: Map<String, FieldsResponse?>? = null,

    @SerializedName(name = "total_rows")

    val total_rows: Int? = null,

    var updateTime: Long? = null,

    ) : Serializable
