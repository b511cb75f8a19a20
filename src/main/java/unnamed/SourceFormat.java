package unnamed;

/**
 * How a sound or glyph source is drawn from its data: as it is (DEFAULT) or through its alpha.
 */
public enum SourceFormat {
    DEFAULT,
    ALPHA
}
