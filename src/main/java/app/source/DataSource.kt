package app.source

import datasource.OrderSource
import domain.SearchUseCase

/** The services search source; kind 0 is the search by name. */
class DataSource(source: OrderSource, @JvmField val kind: Int) : SearchUseCase(source)
