package gov.fendabex.mobileapp.park.data.response.ar.scene

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Adapts values whose runtime type may differ from their declaration type.
 * The registered label of the runtime subtype is written into the field named
 * [typeFieldName] and read back from it to pick the subtype's adapter.
 */
class RuntimeTypeAdapterFactory<T>(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {
    private val labelToSubtype: MutableMap<String, Class<out T>> = LinkedHashMap()
    private val subtypeToLabel: MutableMap<Class<out T>, String> = LinkedHashMap()

    /**
     * Registers `subtype` identified by `label`. Labels
     * should be unique for each type.
     */
    fun registerSubtype(
        subtype: Class<out T>,
        label: String
    ): RuntimeTypeAdapterFactory<T> {
        // Reusing a label or subtype overwrites only its own map entry, so the two maps can
        // disagree.
        labelToSubtype[label] = subtype
        subtypeToLabel[subtype] = label
        return this
    }

    override fun <X> create(
        gson: Gson,
        type: TypeToken<X>
    ): TypeAdapter<X>? {
        // Only an exact raw type match is handled; requests for a subtype fall through to other
        // factories.
        if (type.rawType != baseType) {
            return null
        }
        val toDelegate: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
        // Delegate adapters skip this factory, so serializing a subtype does not loop back here.
        val delegates = labelToSubtype.entries.associate { (_, value) ->
            value to gson.getDelegateAdapter(this, TypeToken.get(value))
        }
        return object : TypeAdapter<X>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: X) {
                // Looked up by exact runtime class; a subclass of a registered subtype counts as
                // unknown.
                val srcType = value!!.javaClass as Class<out T>
                val label: String = subtypeToLabel[srcType]
                    ?: throw JsonParseException("Unknown class: $srcType")

                val delegate: TypeAdapter<X> = delegates[srcType] as TypeAdapter<X>
                // The delegate must produce a JSON object, else asJsonObject throws; the label is
                // then added as an extra field.
                val jsonTree: JsonObject = delegate.toJsonTree(value).asJsonObject
                jsonTree.addProperty(typeFieldName, label)
                toDelegate.write(out, jsonTree)
            }

            @Throws(IOException::class)
            override fun read(reader: JsonReader): X {
                val jsonObject: JsonObject = toDelegate.read(reader).asJsonObject
                // The label is removed so the subtype adapter never sees the type field; a missing
                // field throws.
                val label: String = jsonObject.remove(typeFieldName)?.asString
                    ?: throw JsonParseException("Field `$typeFieldName` not found")
                val subType: Class<out T> = labelToSubtype[label]
                    ?: throw JsonParseException("Unknown type label: $label")
                val delegate: TypeAdapter<*> = delegates[subType]!!
                return delegate.fromJsonTree(jsonObject) as X
            }
        }.nullSafe()
    }

    companion object {
        /**
         * Creates a new runtime type adapter for `baseType` using `typeFieldName` as
         * the type field name. Type field names are case sensitive.
         */
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
