package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * One piece of a generated structure: a box in the world, turned one of four ways, that places
 * its blocks through offsets measured inside the box. Blocks are placed only where they fall in
 * the box that is being generated, so a piece that spans several chunks is built chunk by chunk.
 */
public abstract class PieceRegistry {

    public BoundingBox boundingBox;

    /**
     * How many pieces lie between this piece and the start.
     */
    public int depth;

    /**
     * The direction the piece faces, 0 to 3, or -1 for none.
     */
    public int height;

    /**
     * The depth under the name the village pieces read; set with depth where a piece is made or
     * loaded.
     */
    public int componentType;

    public PieceRegistry() {
    }

    public PieceRegistry(int depth) {
        this.depth = depth;
        this.componentType = depth;
    }

    /**
     * The first piece in the list whose box meets the given box, or null.
     */
    public static PieceRegistry findIntersecting(List pieces, BoundingBox box) {
        Iterator iterator = pieces.iterator();
        while (iterator.hasNext()) {
            PieceRegistry piece = (PieceRegistry) iterator.next();
            if (piece.boundingBox != null && piece.boundingBox.intersects(box)) {
                return piece;
            }
        }
        return null;
    }

    /**
     * The middle of the piece's box, where the nearest-structure search measures from.
     */
    public GridPosition getCenter() {
        BoundingBox box = this.boundingBox;
        return new GridPosition(box.minX + box.getXSize() / 2, box.maxX + box.getYSize() / 2, box.minZ + box.getZSize() / 2);
    }

    /**
     * Places the piece's blocks that fall inside the box; false when the piece gives up.
     */
    public boolean addComponentParts(World world, Random random, BoundingBox box) {
        return this.postProcess(world, random, box);
    }

    // The pieces override the two hooks above under the names below; each hands on to the next,
    // so whichever a piece overrides is the one that runs.

    public boolean postProcess(World world, Random random, BoundingBox box) {
        return this.placeBlocks(world, random, box);
    }

    public boolean placeBlocks(World world, Random random, BoundingBox box) {
        return this.generateBody(world, random, box);
    }

    public boolean generateBody(World world, Random random, BoundingBox box) {
        return this.buildRooms(world, random, box);
    }

    public boolean buildRooms(World world, Random random, BoundingBox box) {
        return this.generateRooms(world, random, box);
    }

    public boolean generateRooms(World world, Random random, BoundingBox box) {
        return this.placeParts(world, random, box);
    }

    public boolean placeParts(World world, Random random, BoundingBox box) {
        return this.addComponents(world, random, box);
    }

    public boolean addComponents(World world, Random random, BoundingBox box) {
        return this.addBlocks(world, random, box);
    }

    public boolean addBlocks(World world, Random random, BoundingBox box) {
        return true;
    }

    /**
     * Adds the pieces that join this one to the list.
     */
    public void addChildPieces(PieceRegistry start, List pieces, Random random) {
        this.addComponents(start, pieces, random);
    }

    public void addComponents(PieceRegistry start, List pieces, Random random) {
        this.createChildren(start, pieces, random);
    }

    public void createChildren(PieceRegistry start, List pieces, Random random) {
        this.attachTo(start, pieces, random);
    }

    public void attachTo(PieceRegistry start, List pieces, Random random) {
        this.generateParts(start, pieces, random);
    }

    public void generateParts(PieceRegistry start, List pieces, Random random) {
        this.placeChildren(start, pieces, random);
    }

    public void placeChildren(PieceRegistry start, List pieces, Random random) {
    }

    public void addChildPieces(BasePiece start, List pieces, Random random) {
        this.addChildPieces((PieceRegistry) start, pieces, random);
    }

    // the joining above, under the name that the weighted start and some pieces use
    public void addComponentParts(PieceRegistry start, List pieces, Random random) {
        this.addChildPieces(start, pieces, random);
    }

    public void build(PieceRegistry start, List pieces, Random random) {
        this.addChildPieces(start, pieces, random);
    }

    /**
     * Saves the piece under its registered name, with its box, facing and depth; the keys are the
     * ones EntityRegistry2.createTileEntity reads back.
     */
    public final CompoundTag writeToNbt() {
        CompoundTag tag = new CompoundTag();
        tag.setString(LiteralStrings.strings[347], EntityRegistry2.getTileEntityName(this));
        tag.setTag(LangStrings.strings[392], this.boundingBox.toBounds());
        tag.setInteger(LangStrings.strings[393], this.height);
        tag.setInteger(LangStrings.strings[394], this.depth);
        this.writeNbt(tag);
        return tag;
    }

    public void readFromNbt(CompoundTag tag) {
        this.readNbt(tag);
    }

    /**
     * Saves what the kind of piece adds to the common fields.
     */
    public void writeNbt(CompoundTag tag) {
        this.addAdditional(tag);
    }

    public void addAdditional(CompoundTag tag) {
        this.writeEntity(tag);
    }

    public void writeEntity(CompoundTag tag) {
    }

    public void readNbt(CompoundTag tag) {
        this.readEntity(tag);
    }

    public void readEntity(CompoundTag tag) {
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    // The box fields are minX, maxX (the lowest y), minZ, maxX2 (the highest x), maxY and maxZ.
    public final int getXWithOffset(int x, int z) {
        switch (this.height) {
            case 0:
            case 2:
                return this.boundingBox.minX + x;
            case 1:
                return this.boundingBox.maxX2 - z;
            case 3:
                return this.boundingBox.minX + z;
            default:
                return x;
        }
    }

    public final int getYWithOffset(int y) {
        return this.height == -1 ? y : y + this.boundingBox.maxX;
    }

    public final int getZWithOffset(int x, int z) {
        switch (this.height) {
            case 0:
                return this.boundingBox.minZ + z;
            case 1:
            case 3:
                return this.boundingBox.minZ + x;
            case 2:
                return this.boundingBox.maxZ - z;
            default:
                return z;
        }
    }

    /**
     * The block at the offsets, or air where they fall outside the box.
     */
    public final Block getBlockAt(World world, int x, int y, int z, BoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        return !box.contains(worldX, worldY, worldZ) ? Blocks.air : world.sampleTile(worldX, worldY, worldZ);
    }

    public void placeBlock(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ)) {
            world.setBlockStateFlags(worldX, worldY, worldZ, block, meta, 2);
        }
    }

    /** Sets only the metadata of the block already placed at the piece's offsets, inside the box. */
    public final void placeBlockMeta(World world, BoundingBox box, int x, int y, int z, int meta) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ)) {
            world.setBlockMetadata(worldX, worldY, worldZ, meta, 2);
        }
    }

    public final void placeLadder(World world, BoundingBox box, int x, int y, int z, int meta) {
        this.placeBlockMeta(world, box, x, y, z, meta);
    }

    public final void placeBlocks(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public final void placeAtCoords(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public final void clearBlock(World world, int x, int y, int z, BoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ)) {
            world.setBlockStateFlags(worldX, worldY, worldZ, Blocks.air, 0, 2);
        }
    }

    public final void clear(World world, int x, int y, int z, BoundingBox box) {
        this.clearBlock(world, x, y, z, box);
    }

    public final void clearCell(World world, int x, int y, int z, BoundingBox box) {
        this.clearBlock(world, x, y, z, box);
    }

    // The names two village pieces use for clearBlock over their top layer.
    public final void placeBlock(World world, int x, int y, int z, BoundingBox box) {
        this.clearBlock(world, x, y, z, box);
    }

    public final void fillColumnDown(World world, int x, int y, int z, BoundingBox box) {
        this.clearBlock(world, x, y, z, box);
    }

    public final void fillBox(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean onlyReplaceSolid, Random random, RandomStateBlock selector) {
        this.fillRandom(world, box, minX, minY, minZ, maxX, maxY, maxZ, onlyReplaceSolid, random, selector);
    }

    /**
     * Fills the box between the offsets: the edge block on its faces and the inside block within.
     * With onlyReplaceSolid set, air stays air.
     */
    public void fillBox(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, Block inside, boolean onlyReplaceSolid) {
        this.fillBox(world, box, minX, minY, minZ, maxX, maxY, maxZ, edge, 0, inside, 0, onlyReplaceSolid);
    }

    public void fillBox(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, int edgeMeta, Block inside, int insideMeta, boolean onlyReplaceSolid) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (!onlyReplaceSolid || this.getBlockAt(world, x, y, z, box).material != Material3.air) {
                        if (y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ) {
                            this.placeBlock(world, edge, edgeMeta, x, y, z, box);
                        } else {
                            this.placeBlock(world, inside, insideMeta, x, y, z, box);
                        }
                    }
                }
            }
        }
    }

    // The names some pieces use for fillBox.
    public final void carveRegion(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, Block inside, boolean onlyReplaceSolid) {
        this.fillBox(world, box, minX, minY, minZ, maxX, maxY, maxZ, edge, inside, onlyReplaceSolid);
    }

    public final void fillWithBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, int edgeMeta, Block inside, int insideMeta, boolean onlyReplaceSolid) {
        this.fillBox(world, box, minX, minY, minZ, maxX, maxY, maxZ, edge, edgeMeta, inside, insideMeta, onlyReplaceSolid);
    }

    public final void fillBoxWithBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, Block inside, boolean onlyReplaceSolid) {
        this.fillBox(world, box, minX, minY, minZ, maxX, maxY, maxZ, edge, inside, onlyReplaceSolid);
    }

    /**
     * Fills the box between the offsets with the blocks the selector picks, telling it whether
     * each position lies on the box's faces. With onlyReplaceSolid set, air stays air.
     */
    public final void fillRandom(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean onlyReplaceSolid, Random random, RandomStateBlock selector) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (!onlyReplaceSolid || this.getBlockAt(world, x, y, z, box).material != Material3.air) {
                        selector.selectBlocks(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                        this.placeBlock(world, selector.block, selector.meta, x, y, z, box);
                    }
                }
            }
        }
    }

    /**
     * Places the block at the offsets and downwards through air and liquid, so the piece stands
     * on a foundation; it stops above y 1.
     */
    public void placeFoundation(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ)) {
            Material3 material;
            while (((material = world.sampleTile(worldX, worldY, worldZ).material) == Material3.air || material.isLiquid()) && worldY > 1) {
                world.setBlockStateFlags(worldX, worldY, worldZ, block, meta, 2);
                --worldY;
            }
        }
    }

    /**
     * Fills the box between the offsets as fillBox does, each position only with the given chance.
     */
    public final void fillWithChance(World world, BoundingBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Block edge, Block inside, boolean onlyReplaceSolid) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (random.nextFloat() <= chance && (!onlyReplaceSolid || this.getBlockAt(world, x, y, z, box).material != Material3.air)) {
                        if (y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ) {
                            this.placeBlock(world, edge, 0, x, y, z, box);
                        } else {
                            this.placeBlock(world, inside, 0, x, y, z, box);
                        }
                    }
                }
            }
        }
    }

    /**
     * Places a chest at the offsets where they fall in the box and no chest stands yet, and fills
     * it from the loot entries; false when nothing is placed.
     */
    public boolean generateChest(World world, BoundingBox box, Random random, int x, int y, int z, LootEntry[] entries, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.contains(worldX, worldY, worldZ) && world.sampleTile(worldX, worldY, worldZ) != Blocks.chestBlock) {
            world.setBlockStateFlags(worldX, worldY, worldZ, Blocks.chestBlock, 0, 2);
            TileEntityBase chest = world.getTileSlice(worldX, worldY, worldZ);
            if (chest instanceof SlotInventory) {
                LootEntry.fillChest(random, entries, (SlotInventory) chest, count);
            }
            return true;
        }
        return false;
    }

    public final boolean placeSubRoom(World world, BoundingBox box, Random random, int x, int y, int z, LootEntry[] entries, int count) {
        return this.generateChest(world, box, random, x, y, z, entries, count);
    }

    // The name the mine corridor overrides to place its chest in a cart instead.
    public boolean placeMinecartChest(World world, BoundingBox box, Random random, int x, int y, int z, LootEntry[] entries, int count) {
        return this.generateChest(world, box, random, x, y, z, entries, count);
    }

    /** The block's metadata turned to the piece's orientation; the code gives no turning table, so it stays as given. */
    public int getOrientedMeta(Block block, int meta) {
        return meta;
    }

    public final int getMetadataWithOffset(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int blockMeta(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int getOrientedMetadata(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int getRotatedMeta(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int getMetadata(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int pickMeta(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int getFacingMeta(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int metaOf(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    public final int metaFor(Block block, int meta) {
        return this.getOrientedMeta(block, meta);
    }

    /**
     * Places the block at the offsets with the given chance.
     */
    public final void placeBlockWithChance(World world, BoundingBox box, Random random, float chance, int x, int y, int z, Block block, int meta) {
        if (random.nextFloat() < chance) {
            this.placeBlock(world, block, meta, x, y, z, box);
        }
    }

    public final boolean collidesWith(World world, BoundingBox box) {
        return this.hasLiquidInBox(world, box);
    }

    public final boolean isOutOfBounds(World world, BoundingBox box) {
        return this.hasLiquidInBox(world, box);
    }

    /**
     * True when any block on the box's outer faces, inside the piece, is a liquid.
     */
    public final boolean hasLiquidInBox(World world, BoundingBox box) {
        int minX = Math.max(this.boundingBox.minX - 1, box.minX);
        int minY = Math.max(this.boundingBox.maxX - 1, box.maxX);
        int minZ = Math.max(this.boundingBox.minZ - 1, box.minZ);
        int maxX = Math.min(this.boundingBox.maxX2 + 1, box.maxX2);
        int maxY = Math.min(this.boundingBox.maxY + 1, box.maxY);
        int maxZ = Math.min(this.boundingBox.maxZ + 1, box.maxZ);
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                for (int y = minY; y <= maxY; ++y) {
                    boolean onFace = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;
                    if (onFace && world.sampleTile(x, y, z).material.isLiquid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int getSurfaceHeight(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public final int getBaseLevel(int y) {
        return this.getYWithOffset(y);
    }

    public final int getColumnHeight(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public int getXOffset(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public int getYOffset(int y) {
        return this.getYWithOffset(y);
    }

    public int getZOffset(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public int xIndex(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public int yIndex(int y) {
        return this.getYWithOffset(y);
    }

    public int zIndex(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public int randomX(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public int randomY(int y) {
        return this.getYWithOffset(y);
    }

    public int randomZ(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public Block blockAt(World world, int x, int y, int z, BoundingBox box) {
        return this.getBlockAt(world, x, y, z, box);
    }

    public void placeColumn(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public void placeRandomBlock(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public void placeEdgeBlocks(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeFoundation(world, block, meta, x, y, z, box);
    }

    public void placeSupport(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeFoundation(world, block, meta, x, y, z, box);
    }

    public void placeGroundBlock(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeFoundation(world, block, meta, x, y, z, box);
    }

    public final void fillWithRandomBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean onlyReplaceSolid, Random random, RandomStateBlock selector) {
        this.fillRandom(world, box, minX, minY, minZ, maxX, maxY, maxZ, onlyReplaceSolid, random, selector);
    }

    public final void fillFoundation(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeFoundation(world, block, meta, x, y, z, box);
    }

    public final void fillColumnBelow(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeFoundation(world, block, meta, x, y, z, box);
    }

    public final void placeBlockInBox(World world, Block block, int meta, int x, int y, int z, BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public final int getRandomY(int y) {
        return this.getYWithOffset(y);
    }

    public final int randomInt(int y) {
        return this.getYWithOffset(y);
    }

    public final int transformX(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public final int transformZ(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public final int randomCoord(int x, int z) {
        return this.getXWithOffset(x, z);
    }

    public final int randomOffset(int y) {
        return this.getYWithOffset(y);
    }

    public final int randomOffset2(int x, int z) {
        return this.getZWithOffset(x, z);
    }

    public final void fillBoxRandomly(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean onlyReplaceSolid, Random random, RandomStateBlock selector) {
        this.fillRandom(world, box, minX, minY, minZ, maxX, maxY, maxZ, onlyReplaceSolid, random, selector);
    }

    public final boolean createChest(World world, BoundingBox box, Random random, int x, int y, int z, LootEntry[] entries, int count) {
        return this.generateChest(world, box, random, x, y, z, entries, count);
    }

    public void placeWithChance(World world, BoundingBox box, Random random, float chance, int x, int y, int z, Block block, int meta) {
        this.placeBlockWithChance(world, box, random, chance, x, y, z, block, meta);
    }
}
