package unnamed;

/**
 * Receives two strings in a single call, first then second.
 */
public interface TextPairListener extends ResourceSource2 {

    void onPair(final String first, final String second);
}
