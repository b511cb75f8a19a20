/*
 * setKey only forwards its key and value to putEntry.
 */
package unnamed;

public interface TextPairListener extends ResourceSource2 {

    void putEntry(final String first, final String second);

    default void setKey(String key, String value) {
        putEntry(key, value);
    }
}
