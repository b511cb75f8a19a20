package unnamed;

import java.util.Random;

/**
 * A diode block under the names the repeater uses: its two states, its delay, its side input and
 * its drops hand on to the wire base's own names.
 */
public abstract class DiodeBlock extends WireBlock {

    public boolean active;

    public DiodeBlock(boolean active) {
        super(active);
        this.active = active;
    }

    public abstract DiodeBlock getActiveBlock();

    public abstract DiodeBlock getInactiveBlock();

    public abstract int getDelay(int meta);

    // The wire base turns a source that has lost its input into getPoweredBlock, and a block that
    // has gained it into getUnpoweredBlock.
    @Override
    public WireBlock getPoweredBlock() {
        return this.getInactiveBlock();
    }

    @Override
    public WireBlock getUnpoweredBlock() {
        return this.getActiveBlock();
    }

    @Override
    public int getPowerForSide(int meta) {
        return this.getDelay(meta);
    }

    @Override
    public int getPowerLevel(TileSampler access, int x, int y, int z) {
        return this.getOutputStrength();
    }

    public int getOutputStrength() {
        return 15;
    }

    public final boolean isDiode(Block block) {
        return this.isWireState(block);
    }

    public boolean isAssociatedBlock(Block block) {
        return this.isDiode(block);
    }

    @Override
    public boolean canConnectTo(TileSampler access, int x, int y, int z, int meta) {
        return this.hasSideInput(access, x, y, z, meta);
    }

    public boolean hasSideInput(TileSampler access, int x, int y, int z, int meta) {
        return false;
    }

    public final int getSideInput(TileSampler access, int x, int y, int z, int meta) {
        return this.getMaxNeighborPower(access, x, y, z, meta);
    }

    public final void updateState(World world, int x, int y, int z) {
        this.notifyWireNeighbors(world, x, y, z);
    }

    @Override
    public Item getItemDrop(int meta, Random random, int fortune) {
        return this.getDroppedItem(meta, random, fortune);
    }

    public Item getDroppedItem(int meta, Random random, int fortune) {
        return super.getItemDrop(meta, random, fortune);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
        return this.onActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    public boolean onActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
        return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
    }
}
