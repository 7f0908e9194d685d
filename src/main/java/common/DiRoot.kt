package common

import app.data.CacheStore
import app.data.FilialMapper

/** The one DI root, FilialMapper.diManager, under the name this package's callers import. */
val diManager: CacheStore get() = FilialMapper.diManager
