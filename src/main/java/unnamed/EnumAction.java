package unnamed;

/**
 * What an item does while it is held in use.
 */
public enum EnumAction
{
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW;
}
