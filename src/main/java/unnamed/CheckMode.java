package unnamed;

/**
 * What a pressure check counts in its box: every entry, living entities, or any entity.
 */
public enum CheckMode
{
    ALL,
    LIVING,
    ENTITY;
}
