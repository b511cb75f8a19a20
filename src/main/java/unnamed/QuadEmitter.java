/*
 * A FenceBlock subclass that adds collision boxes only when exactly three of the four horizontal
 * neighbours pass NeighborProbe's check. It also registers a second icon, which is returned for y
 * values of 6 and above.
 */
package unnamed;

public final class QuadEmitter extends FenceBlock
{
    private EnumSwitchMap sprite;
    private ShaderParams quadData;
    
    @Override
    public final void setBounds(final World world, final int i, final int j, final int k, final int x, final int y, final Block block) {
        // Neighbour counting runs only when block.minX() is true.
        if (block.minX()) {
            final NeighborProbe probe = new NeighborProbe(this, world, i, j, k);
            int count = 0;
            if (probe.checkNeighbor(probe.x, probe.y, probe.z - 1)) {
                ++count;
            }
            if (probe.checkNeighbor(probe.x, probe.y, probe.z + 1)) {
                ++count;
            }
            if (probe.checkNeighbor(probe.x - 1, probe.y, probe.z)) {
                ++count;
            }
            if (probe.checkNeighbor(probe.x + 1, probe.y, probe.z)) {
                ++count;
            }
            // Two or four matching neighbours add nothing; only exactly three triggers
            // addCollisionBoxes.
            if (count == 3) {
                this.addCollisionBoxes(world, i, j, k, false);
            }
        }
    }
    
    private String tickHandler() {
        return this.getTextureName();
    }

    @Override
    public final void initialize(final IconRegister register) {
        super.initialize(register);
        // This runs after super.initialize, and the icon name is the texture name followed by a
        // suffix from the string table.
        this.quadData = register.registerIcon(tickHandler() + StringConstants3.stringTable[331]);
    }
    
    @Override
    public final ShaderParams getQuadData(final int x, final int y) {
        // For y below 6, the base blockIcon is returned instead of the extra icon.
        if (y < 6) {
            return this.blockIcon;
        }
        return this.quadData;
    }
    
    public QuadEmitter() {
        super(false);
    }
}
