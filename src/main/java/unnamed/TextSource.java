package unnamed;

/**
 * Source of the text that an NBT text holder shows.
 */
public interface TextSource {
}
