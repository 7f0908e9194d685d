package datasource;

public interface StreamSource {
    td.h_2 observeStream();

    /**
     * Same stream as observeStream, plus a long since value.
     */
    td.h_2 observeStreamSince(long since);
}
