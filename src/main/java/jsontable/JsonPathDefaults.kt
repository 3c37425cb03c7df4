package jsontable

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.json.JsonProvider
import com.jayway.jsonpath.spi.json.JsonSmartJsonProvider
import com.jayway.jsonpath.spi.mapper.JsonSmartMappingProvider
import com.jayway.jsonpath.spi.mapper.MappingProvider
import java.util.EnumSet

/**
 * JSON path defaults for the table exports: json-smart documents (paths come back as a plain
 * list of strings) and no option set by default.
 */
class JsonPathDefaults : Configuration.Defaults {
    private val provider: JsonProvider = JsonSmartJsonProvider()
    private val mapper: MappingProvider = JsonSmartMappingProvider()

    override fun jsonProvider(): JsonProvider = provider

    override fun mappingProvider(): MappingProvider = mapper

    override fun options(): Set<Option> = EnumSet.noneOf(Option::class.java)
}
