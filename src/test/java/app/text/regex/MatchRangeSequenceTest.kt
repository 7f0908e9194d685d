/*
 * Tests MatchRangeSequence, which turns a finder returning a match's start and length, or null,
 * into the ranges between matches; a limit caps the count, and the last range keeps the rest of
 * the input.
 */
package app.text.regex

import org.junit.Assert.assertEquals
import org.junit.Test

class MatchRangeSequenceTest {
    private fun commas(input: String, limit: Int = 0) =
        MatchRangeSequence(input, 0, limit) { s, from ->
            val i = s.indexOf(',', from)
            if (i < 0) null else i to 1
        }.map { input.substring(it) }.toList()

    @Test
    fun rangesLieBetweenMatchesAndLimitKeepsTheRest() {
        assertEquals(listOf("a", "b", "", "c"), commas("a,b,,c"))
        assertEquals(listOf("a", "b,,c"), commas("a,b,,c", limit = 2))
    }

    @Test
    fun emptyMatchesStepOnePastThemselves() {
        // A zero-length match at every index: the search resumes one past each, giving an empty
        // first range, one range per character, then the empty range 2..1 at the end.
        val ranges = MatchRangeSequence("ab", 0, 0) { s, from -> if (from <= s.length) from to 0 else null }.toList()
        assertEquals(listOf(0 until 0, 0 until 1, 1 until 2, 2..1), ranges)
    }
}
