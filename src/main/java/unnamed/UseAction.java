package unnamed;

/**
 * What a single-use consumable does while it is held in use.
 */
public enum UseAction
{
    CONSUME;
}
