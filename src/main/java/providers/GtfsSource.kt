package providers

import com.fasterxml.jackson.databind.MappingIterator
import com.fasterxml.jackson.dataformat.csv.CsvMapper
import com.fasterxml.jackson.dataformat.csv.CsvParser
import com.fasterxml.jackson.dataformat.csv.CsvSchema
import java.io.InputStream

/**
 * The GTFS parser's source of table rows (GtfsSourceProvider builds one for GtfsParserProvider):
 * reads one CSV table of a feed into rows keyed by the header's column names.
 */
class GtfsSource {

  private val csvMapper = CsvMapper().apply {
    enable(CsvParser.Feature.TRIM_SPACES)
    enable(CsvParser.Feature.SKIP_EMPTY_LINES)
  }

  fun readRows(input: InputStream): List<Map<String, String>> {
    val schema = CsvSchema.emptySchema().withHeader()
    val iterator: MappingIterator<Map<String, String>> =
        csvMapper.readerFor(Map::class.java).with(schema).readValues(input.bufferedReader(Charsets.UTF_8))
    return iterator.readAll().map { row ->
      // a UTF-8 byte order mark stays on the first header name
      row.mapKeys { it.key.removePrefix("\uFEFF").trim() }
    }
  }
}
