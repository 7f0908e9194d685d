/*
 * Yields the stretches of input between successive matches, as a split does, where nextMatch gives
 * a match's start and length, or null when none is left. Each iterator works out one range lazily
 * on hasNext or next and yields the remainder once at the end.
 */
package app.text.regex

/**
 * Sequence of the index ranges between the matches that [nextMatch] finds.
 */
class MatchRangeSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var nextSearchIndex: Int = start.coerceIn(0, input.length)
        var nextStartIndex: Int = nextSearchIndex
        var counter: Int = 0

        /** Computes the next range and the next state. */
        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // With limit 3 the third call yields the remainder, so at most limit ranges appear,
            // and a non-positive limit sets no cap.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextItem = (nextStartIndex .. input.lastIndex)
                nextSearchIndex = -1
                nextState = 1
                return
            }
            val match = nextMatch(input, nextSearchIndex)
            if (match == null) {
                nextItem = (nextStartIndex..input.lastIndex)
                nextSearchIndex = -1
                nextState = 1
                return
            }
            nextItem = (nextStartIndex until match.first)
            nextStartIndex = match.first + match.second
            // An empty match would be found at the same index forever, so the search moves one
            // past it: for empty matches in "ab", the first range is 0 until 0 and the next search
            // starts at 1.
            nextSearchIndex = if (match.second == 0) nextStartIndex + 1 else nextStartIndex
            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val answer = nextItem as IntRange
            nextItem = null
            nextState = -1
            return answer
        }
    }

}
