/*
 * Exposes one fixed Long constant, buildTimestamp, for other code to read.
 */
package app.mapping;

public final class BuildTimestamp {
    public static final Long buildTimestamp = 1705482305267L;
}
