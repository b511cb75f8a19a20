package unnamed;

/** The tile entity that TileEntityBase registers under this name; the code gives it no state or behaviour beyond the base. */
public class PlacedTileEntity extends TileEntityBase {
}
