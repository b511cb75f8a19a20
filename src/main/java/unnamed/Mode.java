package unnamed;

/**
 * What a ray trace hit: FIRST a block, SECOND nothing (the last block passed), THIRD an entity.
 */
public enum Mode {
    FIRST,
    SECOND,
    THIRD
}
