/*
 * Adds nothing to BaseSearchModel; it passes flags straight through.
 */
package search

open class BaseSearchViewModel(flags: Int) : BaseSearchModel(flags)
