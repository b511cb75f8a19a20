/*
 * Extends ModelHolder5 with three private fields; this class declares no methods that use them.
 */
package unnamed;

/**
 * Holds three component references.
 */
public class ComponentState extends ModelHolder5
{
    private RoomPiece3 primaryValue;
    private LookupCallable secondaryValue;
    private ModelPartConfig listener;
}
