/*
 * Implements a two-cell block whose halves are linked through metadata. The low two bits give the
 * facing, bit 8 marks the half that isPowered reports, and bit 4 is a flag that setConnected
 * toggles. A half without bit 8 finds its partner one step along directionOffsets, and a bit-8
 * half finds it one step against it. Activation, neighbor checks and breaking all rely on this
 * pairing.
 */
package unnamed;

import java.util.Random;

public final class ConnectedWireBlock extends BaseWidget {

    private BoatEntity connectionRules;
    private ShaderParams[] verticalShapes;
    private StringPairTag shapeHelper;
    private ShaderParams[] eastWestShapes;
    // x and z offsets for each of the four facings stored in the low two metadata bits
    private static int[][] directionOffsets = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
    private ControllerSettings blockMaterial;
    private ShaderParams[] lowShapes;

    /**
     * Side 0 always takes the default block's shape. Other sides map through swapPairs to a
     * facing, and bit 8 picks index 1 of a shape pair. The east-west pair covers facing 2 on a
     * bit-8 half and facing 3 on the other half. Facings 4 and 5 otherwise take the vertical pair,
     * and any other facing takes the low pair.
     */
    @Override
    public final ShaderParams getShape(int side, int meta) {
        if (side == 0) {
            return ResourceTable.defaultBlock.getShape(side, 0);
        } else {
            int facing = DirectionTables.swapPairs[meta & 3][side];
            boolean powered = isPowered(meta);
            int index = powered ? 1 : 0;
            if ((!powered || facing != 2) && (index != 0 || facing != 3)) {
                return facing != 5 && facing != 4 ? this.lowShapes[index] : this.verticalShapes[index];
            } else {
                return this.eastWestShapes[index];
            }
        }
    }

    /**
     * Every path returns true. A half without bit 8 first moves to its partner and stops if the
     * partner is gone, so later steps use the bit-8 half's coordinates and metadata.
     */
    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        if (world.disableSpawns) {
            return true;
        } else {
            int meta = world.getColorIndex(x, y, z);
            if (!isPowered(meta)) {
                x += directionOffsets[meta & 3][0];
                z += directionOffsets[meta & 3][1];
                if (world.sampleTile(x, y, z) != this) {
                    return true;
                }
                meta = world.getColorIndex(x, y, z);
            }

            // If the chunk loader is inactive or the column's tile is Biome.NONE, an explosion of
            // strength 5 is created at the cell center instead of handling the flag.
            if (world.chunkLoader.isActive() && world.getTile(x, z) != Biome.NONE) {
                // A set flag blocks activation while an airborne living entity has its pathTarget
                // on this cell. If no such entity exists, the flag is cleared before the player is
                // asked again.
                if ((meta & 4) != 0) {
                    AbstractLivingEntity occupant = null;
                    // The loop never breaks early, so with several matches the last one is kept.
                    // Only whether a match exists matters.
                    for (AbstractLivingEntity candidate : world.livingEntities) {
                        BlockPos target;
                        if (candidate.isAirborne
                                && (target = candidate.pathTarget).x == x
                                && target.y == y && target.z == z) {
                            occupant = candidate;
                        }
                    }

                    if (occupant != null) {
                        player.onTrigger(new CompositeMessage(StringTable8.strings[546]));
                        return true;
                    }

                    setConnected(world, x, y, z, false);
                }

                Evaluator2 state;
                // Only CONNECTED sets the flag. BLOCKED and OPEN just send a string to the player.
                if ((state = player.getWireState(x, y, z)) == WireState.CONNECTED) {
                    setConnected(world, x, y, z, true);
                    return true;
                }

                if (state == WireState.BLOCKED) {
                    player.onTrigger(new CompositeMessage(StringTable8.strings[547]));
                } else if (state == WireState.OPEN) {
                    player.onTrigger(new CompositeMessage(StringTable8.strings[548]));
                }

                return true;
            } else {
                world.canSeeSky2(x, y, z);
                x += directionOffsets[meta & 3][0];
                z += directionOffsets[meta & 3][1];
                if (world.sampleTile(x, y, z) == this) {
                    world.canSeeSky2(x, y, z);
                }

                world.createExplosion(null, x + 0.5F, y + 0.5F, z + 0.5F, 5.0F, true, true);
                return true;
            }
        }
    }

    /**
     * The block is 0.5625 high across the full cell footprint.
     */
    private void setBounds() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    /**
     * Only the half without bit 8 passes drops to the base class, and its bonus is forced to 0.
     */
    @Override
    public final void addCollision(World world, int x, int y, int z, int meta, float chance, int bonus) {
        if (!isPowered(meta)) {
            super.addCollision(world, x, y, z, meta, chance, 0);
        }

    }

    @Override
    public final Item getPickBlock(World world, int x, int y, int z) {
        return GameItems.WIRE;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final int getKind() {
        return 14;
    }

    /**
     * Returns the first column where World.canPlaceOn holds at y - 1 and the blocks at y and y + 1
     * are not solid, or null if none qualifies. Step 0 scans the 3 by 3 square around x, z, and
     * step 1 shifts that square one cell against the facing. For example, with facing 0 and
     * offsets {0, 1}, step 1 scans x - 1..x + 1 by z - 2..z.
     */
    public static BlockPos findValidPlacement(World world, int x, int y, int z, int attempt) {
        int meta = world.getColorIndex(x, y, z);
        int dir = meta & 3;

        for (int step = 0; step <= 1; ++step) {
            int startX = x - directionOffsets[dir][0] * step - 1;
            int startZ = z - directionOffsets[dir][1] * step - 1;
            int endX = startX + 2;
            int endZ = startZ + 2;

            for (int checkX = startX; checkX <= endX; ++checkX) {
                for (int checkZ = startZ; checkZ <= endZ; ++checkZ) {
                    if (World.canPlaceOn(world, checkX, y - 1, checkZ)) {
                        Block lower;
                        if (!(lower = world.sampleTile(checkX, y, checkZ)).material.isSolid()) {
                            Block upper;
                            if (!(upper = world.sampleTile(checkX, y + 1, checkZ)).material.isSolid()) {
                                return new BlockPos(checkX, y, checkZ);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public static boolean isPowered(int meta) {
        return (meta & 8) != 0;
    }

    /**
     * Only bit 4 changes, while the facing and bit 8 are kept. Meta 9 becomes 13 when set, and -5
     * masks out bit 4 alone, so 13 becomes 9 when cleared.
     */
    public static void setConnected(World world, int x, int y, int z, boolean connected) {
        int meta = world.getColorIndex(x, y, z);
        int newMeta;
        if (connected) {
            newMeta = meta | 4;
        } else {
            newMeta = meta & -5;
        }

        world.setBlock(x, y, z, newMeta, 4);
    }

    /**
     * Each pair holds index 0 for a half without bit 8 and index 1 for a bit-8 half, matching
     * getShape.
     */
    @Override
    public final void registerIcons(IconRegister register) {
        this.lowShapes = new ShaderParams[]{register.registerIcon(this.getIconPrefix() + StringTable8.strings[549]), register.registerIcon(this.getIconPrefix() + StringTable8.strings[550])};
        this.eastWestShapes = new ShaderParams[]{register.registerIcon(this.getIconPrefix() + StringTable8.strings[551]), register.registerIcon(this.getIconPrefix() + StringTable8.strings[552])};
        this.verticalShapes = new ShaderParams[]{register.registerIcon(this.getIconPrefix() + StringTable8.strings[553]), register.registerIcon(this.getIconPrefix() + StringTable8.strings[554])};
    }

    @Override
    public final int getTickRate() {
        return 1;
    }

    /**
     * Only the half without bit 8 yields the wire item.
     */
    @Override
    public final Item getItemDrop(int meta, Random random, int fortune) {
        return isPowered(meta) ? Item.getById(0) : GameItems.WIRE;
    }

    @Override
    public final void onNeighborChange(TileSampler sampler, int x, int y, int z) {
        this.setBounds();
    }

    /**
     * Each half checks its own partner. A missing partner sends this cell to canSeeSky2, and the
     * half without bit 8 also drops itself unless disableSpawns is set.
     */
    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
        int meta = world.getColorIndex(x, y, z);
        int dir = meta & 3;
        if (isPowered(meta)) {
            if (world.sampleTile(x - directionOffsets[dir][0], y, z - directionOffsets[dir][1]) != this) {
                world.canSeeSky2(x, y, z);
                return;
            }
        } else if (world.sampleTile(x + directionOffsets[dir][0], y, z + directionOffsets[dir][1]) != this) {
            world.canSeeSky2(x, y, z);
            if (!world.disableSpawns) {
                this.dropAsItem(world, x, y, z, meta, 0);
            }
        }

    }

    public ConnectedWireBlock() {
        super(Material3.CIRCUIT);
        this.setBounds();
    }

    /**
     * This acts only for players allowed to fly, and only on a bit-8 half whose partner is still
     * this block.
     */
    @Override
    public final void breakConnection(World world, int x, int y, int z, int meta, AbstractLivingEntity player) {
        if (player.abilities.allowFlying) {
            if (isPowered(meta)) {
                int otherX = x - directionOffsets[meta & 3][0];
                int otherZ = z - directionOffsets[meta & 3][1];
                if (world.sampleTile(otherX, y, otherZ) == this) {
                    world.canSeeSky2(otherX, y, otherZ);
                }
            }

        }
    }
}
