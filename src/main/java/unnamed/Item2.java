package unnamed;

/**
 * A tile entity kind that TileEntityBase registers under its own id. The code gives it no state
 * or behaviour beyond the base's, so it saves and loads only what TileEntityBase does.
 */
public class Item2 extends TileEntityBase {
}
