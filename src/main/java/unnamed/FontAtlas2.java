package unnamed;

/**
 * The listener a socket stream handler keeps. Its callers only hold it.
 */
public class FontAtlas2 {
}
