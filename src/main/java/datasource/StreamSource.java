/*
 * Non-suspending stream observers; one of them starts from a long since value.
 */
package datasource;

public interface StreamSource {
    kotlin.Unit observeStream();

    kotlin.Unit observeStreamSince(long since);
}
