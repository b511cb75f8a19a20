package unnamed;

/**
 * What fills the doorway of a structure room.
 */
public enum DoorType
{
    OPENING,
    WOODEN_DOOR,
    GRATES,
    IRON_DOOR;

    /**
     * The type saved under the given name.
     */
    public static DoorType fromName(String name)
    {
        return valueOf(name);
    }
}
