/*
 * Builds one fixed-size piece of a generated structure and spawns a single entity inside it. The
 * blocks are planks, pillar blocks, fences, stairs and a small soul sand, nether wart and lava
 * arrangement. The constructor sets the piece's height to 64 and its size from three fixed
 * numbers. addComponentParts may be called once for each bounding box the piece overlaps, and each
 * call writes only inside that box. The generated flag is saved and restored under the same key by
 * writeNbt and readNbt, so the entity is not spawned again by later calls or after a reload.
 */
package unnamed;

import java.util.Random;

public class NetherBridgeCorridor extends StructurePiece2 {

    /** Set once the entity of this piece has been spawned. */
    private boolean generated;

    public NetherBridgeCorridor() {
    }

    @Override
    public final void readNbt(CompoundTag tag) {
        super.readNbt(tag);
        // Reads the same key that writeNbt stores, so the spawn-once flag survives a save and
        // load.
        this.generated = tag.getBoolean(ConstantStrings.stringPool[248]);
    }

    public NetherBridgeCorridor(Random random, int x, int z) {
        // Height is fixed at 64 and only x and z come from the caller; the last three numbers set
        // the piece's size.
        super(random, x, 64, z, 7, 5, 9);
    }

    /**
     * Places the blocks of this piece inside the given bounding box and spawns its entity once.
     */
    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox boundingBox) {
        // If the piece cannot be fitted at offset 0, nothing is placed and false tells the caller
        // so.
        if (!this.adjustToTerrain(world, boundingBox, 0)) {
            return false;
        }

        this.fillWithBlocks(world, boundingBox, 1, 1, 1, 5, 1, 7, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 1, 4, 2, 5, 4, 7, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 2, 1, 0, 4, 1, 0, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 2, 2, 2, 3, 3, 2, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 1, 2, 3, 1, 3, 6, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 5, 2, 3, 5, 3, 6, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillWithBlocks(world, boundingBox, 2, 2, 7, 4, 3, 7, Blocks.planks, 1, Blocks.planks, 1, false);
        this.fillBox(world, boundingBox, 1, 0, 2, 1, 3, 2, Blocks.pillarBlock, Blocks.pillarBlock, false);
        this.fillBox(world, boundingBox, 5, 0, 2, 5, 3, 2, Blocks.pillarBlock, Blocks.pillarBlock, false);
        this.fillBox(world, boundingBox, 1, 0, 7, 1, 3, 7, Blocks.pillarBlock, Blocks.pillarBlock, false);
        this.fillBox(world, boundingBox, 5, 0, 7, 5, 3, 7, Blocks.pillarBlock, Blocks.pillarBlock, false);
        this.placeBlock(world, Blocks.fence, 0, 2, 3, 2, boundingBox);
        this.placeBlock(world, Blocks.fence, 0, 3, 3, 7, boundingBox);
        this.placeBlock(world, Blocks.stairs, 0, 1, 3, 4, boundingBox);
        this.placeBlock(world, Blocks.stairs, 0, 5, 3, 4, boundingBox);
        this.placeBlock(world, Blocks.stairs, 0, 5, 3, 5, boundingBox);
        this.placeBlock(world, Blocks.netherWart, 7, 1, 3, 5, boundingBox);
        this.placeBlock(world, Blocks.soulSand, 0, 3, 2, 6, boundingBox);
        this.placeBlock(world, Blocks.lava, 0, 4, 2, 6, boundingBox);
        this.placeBlock(world, Blocks.fence, 0, 1, 2, 1, boundingBox);
        this.placeBlock(world, Blocks.fence, 0, 5, 2, 1, boundingBox);
        // Fence metadata is worked out once per call from the base values 0 to 3 and reused for
        // the four rim rows: 3 for the row at z 1, 0 for x 0, 1 for x 6 and 2 for z 8.
        int meta3 = this.getMetadataWithOffset(Blocks.netherFenceBlock, 3);
        int meta1 = this.getMetadataWithOffset(Blocks.netherFenceBlock, 1);
        int meta0 = this.getMetadataWithOffset(Blocks.netherFenceBlock, 0);
        int meta2 = this.getMetadataWithOffset(Blocks.netherFenceBlock, 2);
        this.fillWithBlocks(world, boundingBox, 0, 4, 1, 6, 4, 1, Blocks.netherFenceBlock, meta3, Blocks.netherFenceBlock, meta3, false);
        this.fillWithBlocks(world, boundingBox, 0, 4, 2, 0, 4, 7, Blocks.netherFenceBlock, meta0, Blocks.netherFenceBlock, meta0, false);
        this.fillWithBlocks(world, boundingBox, 6, 4, 2, 6, 4, 7, Blocks.netherFenceBlock, meta1, Blocks.netherFenceBlock, meta1, false);
        this.fillWithBlocks(world, boundingBox, 0, 4, 8, 6, 4, 8, Blocks.netherFenceBlock, meta2, Blocks.netherFenceBlock, meta2, false);

        // z takes 2 and 7 and x takes 1 and 5, giving the four corners where the pillar columns
        // were filled above; each support starts at local y -1, below the floor.
        for (int z = 2; z <= 7; z += 5) {
            for (int x = 1; x <= 5; x += 4) {
                this.placeSupport(world, Blocks.pillarBlock, 0, x, -1, z, boundingBox);
            }
        }

        // The spawn point is local (2, 2, 5) mapped through the piece's offsets. The flag is set
        // only when the current box contains that point, so the entity is spawned in at most one
        // call.
        if (!this.generated) {
            int spawnX = this.getXWithOffset(2, 5);
            int spawnY = this.getYWithOffset(2);
            int spawnZ = this.getZWithOffset(2, 5);

            if (boundingBox.contains(spawnX, spawnY, spawnZ)) {
                this.generated = true;
                HostileEntity entity;
                (entity = new HostileEntity(world)).setPositionAndRotation((double) spawnX + 0.5D, (double) spawnY, (double) spawnZ + 0.5D, 0.0F, 0.0F);
                entity.onSpawn((DrawableHook) null);
                world.spawnEntity(entity);
            }
        }

        return true;
    }

    /**
     * Writes this piece's data to NBT.
     */
    @Override
    public final void writeNbt(CompoundTag tag) {
        super.writeNbt(tag);
        tag.putBoolean(ConstantStrings.stringPool[248], this.generated);
    }

}
