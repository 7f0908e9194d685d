package util

/** A 64-bit id from the string's characters: equal strings give equal ids on every run. */
fun String.stringHash(): Long = fold(1125899906842597L) { h, c -> 31 * h + c.code }
