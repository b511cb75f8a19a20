package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Block that takes its properties from a delegate block and shapes its bounds from its metadata
 */
public final class ConnectedPaneBlock extends Block {


    private BufferHolder blockStateHolder;

    /**
     * Whether the bounds are set to one of the eight sub-cubes
     */
    private boolean collectingBounds;

    /**
     * Metadata passed to the delegate for icons and map colour
     */
    private int metadata;

    /**
     * Delegate block for certain functions
     */
    private Block delegate;

    /**
     * Index of the sub-cube used as bounds
     */
    private int renderPass;

    /**
     * Sub-cubes left out for each orientation and half
     */
    private static int[][] Random2 = {
            {2, 6},
            {3, 7},
            {2, 3},
            {6, 7},
            {0, 4},
            {1, 5},
            {0, 1},
            {4, 5}
    };

    public ConnectedPaneBlock(Block il, int metadata) {
        // Create block
        super(il.material);

        // Set delegate
        this.delegate = il;
        this.metadata = metadata;
        setHardness(il.hardness);
        setResistance(il.resistance / 3.0F);
        this.stepSound = il.stepSound;
        this.delay = 255;
        this.blockPathway = GameObjectType.DEFAULT;
    }

    /**
     * Returns true if the block at the position is of this class and has the given metadata
     *
     * @param ii   block access
     * @param x    position x
     * @param n    position n
     * @param z    position z
     * @param face the metadata to compare
     *
     * @return true if connected
     */
    private static boolean isConnectedPane(TileSampler ii, int x, int n, int z, int face) {
        Block ia = ii.sampleTile(x, n, z);
        if (ia instanceof ConnectedPaneBlock) {
            // Compares the whole value, so a neighbour connects only with the same orientation and
            // the same half.
            return ii.getColorIndex(x, n, z) == face;
        }

        return false;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        // Forwards the activation with side 0 and zero hit offsets; the real hit details are not
        // passed on.
        return this.delegate.onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void registerIcons(IconRegister register) {

    }

    @Override
    public final boolean isOpaqueCube() {
        // The shape leaves corners empty, so it is never opaque.
        return false;
    }

    @Override
    public final int getRenderLayer() {
        return this.delegate.getRenderLayer();
    }

    @Override
    public final boolean canCollideCheck(int i, boolean b) {
        return this.delegate.isCollidable(i, b);
    }

    @Override
    public final int getBrightness(TileSampler ii, int x, int n, int z) {
        return this.delegate.getBrightness(ii, x, n, z);
    }

    @Override
    public final void onBlockDestroyed(World i, int x, int n, int z, int meta) {
        this.delegate.onBlockDestroyed(i, x, n, z, meta);
    }

    @Override
    public final void onBlockClicked(World world, int x, int y, int z, Entity entity) {
        this.delegate.onBlockClicked(world, x, y, z, entity);
    }

    @Override
    public final boolean canPlaceBlockAt(World i, int x, int n, int z) {
        return this.delegate.canPlaceBlockAt(i, x, n, z);
    }

    @Override
    public final void setBlockBoundsBasedOnState(TileSampler ii, int x, int n, int z) {
        if (this.collectingBounds) {
            // Each bit of renderPass picks the upper half of one axis: bit 1 for x, bit 2 for n,
            // bit 4 for z. For example, renderPass 5 (binary 101) gives x 0.5 to 1, n 0 to 0.5 and
            // z 0.5 to 1.
            setBlockBounds(
                    0.5F * (renderPass % 2),
                    0.5F * ((renderPass / 2) % 2),
                    0.5F * ((renderPass / 4) % 2),
                    0.5F + 0.5F * (renderPass % 2),
                    0.5F + 0.5F * ((renderPass / 2) % 2),
                    0.5F + 0.5F * ((renderPass / 4) % 2));
        } else {
            // Outside the sub-cube trace the block reports a full cube.
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public final void drawDefaultBox(World i, int x, int n, int z) {
        setBlockBounds(i, x, n, z, Blocks.renderPass);
        delegate.drawDefaultBox(i, x, n, z);
    }

    @Override
    public final AABB getBoundingBox(World i, int x, int n, int z) {
        return delegate.getBoundingBox(i, x, n, z);
    }

    @Override
    public final boolean isFullCube() {
        // The shape is built from half and quarter boxes, so it is never a full cube.
        return false;
    }

    @Override
    public final void randomDisplayTick(World i, int x, int n, int z, Random random) {
        this.delegate.randomDisplayTick(i, x, n, z, random);
    }

    @Override
    public final void onBlockPlacedBy(World i, int x, int n, int z, LivingEntity i4, ItemStack i5) {
        // Turns the yaw into a quadrant from 0 to 3, rounding to the nearest quarter turn. For
        // example, yaw 90 gives 90 * 4 / 360 + 0.5 = 1.5, which floors to 1 and stores orientation
        // 1.
        int n2 = MathHelper.floorDouble((double) (i4.rotationYaw * 4.0F / 360.0F) + 0.5) & 3;
        // Keeps only bit 4, so the placed value keeps its half and replaces the orientation bits.
        int data = i.getColorIndex(x, n, z) & 4;

        if (n2 == 0) {
            i.setBlock(x, n, z, 2 | data, 2);
        }

        if (n2 == 1) {
            i.setBlock(x, n, z, 1 | data, 2);
        }

        if (n2 == 2) {
            i.setBlock(x, n, z, 3 | data, 2);
        }

        if (n2 == 3) {
            i.setBlock(x, n, z, 0 | data, 2);
        }
    }

    @Override
    public final RayTraceResult collisionRayTrace(World i, int x, int n, int z, Vec3 ii, Vec3 ii1) {
        RayTraceResult[] bb = new RayTraceResult[8];
        int cm = i.getColorIndex(x, n, z);
        int tm = cm & 3;
        boolean w = (cm & 4) == 4;
        // The low two bits pick the orientation and bit 4 picks the half, so the table row is tm
        // plus 4 when bit 4 is set. Each row lists the two sub-cubes that stay empty.
        int[] xs = Random2[tm + (w ? 4 : 0)];
        // While this is set, setBlockBoundsBasedOnState uses the sub-cube chosen by renderPass
        // instead of the full cube.
        this.collectingBounds = true;

        // Traces all eight sub-cubes one at a time. Misses stay null in bb.
        for (int i2 = 0; i2 < 8; ++i2) {
            this.renderPass = i2;
            bb[i2] = super.collisionRayTrace(i, x, n, z, ii, ii1);
        }

        this.collectingBounds = false;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

        // Drops hits on the sub-cubes that the shape leaves empty, so a ray through the empty
        // corner passes through.
        for (int jx : xs) {
            bb[jx] = null;
        }

        RayTraceResult b = null;
        double lx = 0.0D;

        // Keeps the hit farthest from ii1. If every sub-cube missed, the result is null.
        for (RayTraceResult i3 : bb) {
            if (i3 != null) {
                double v = i3.hitVec.squaredDistanceTo(ii1);

                if (v > lx) {
                    b = i3;
                    lx = v;
                }
            }
        }

        return b;
    }

    @Override
    public final void onNeighborBlockChange(World i, int x, int n, int z, Block il, int i2) {
        delegate.onNeighborBlockChange(i, x, n, z, il, i2);
    }

    @Override
    public final int drawDefaultBox(World i, int x, int n, int z, int side, float f, int r) {
        // Sets bit 4 when side is 0, or when side is not 1 and f is above 0.5. Otherwise r is
        // returned unchanged.
        return side != 0 && (side == 1 || f <= 0.5D) ? r : r | 4;
    }

    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, AABB mask, List list, Entity entity) {
        // Set base bounds
        setBaseBounds((TileSampler) world, x, y, z);

        // Super
        super.addCollisionBoxes(world, x, y, z, mask, list, entity);

        // Sets the bounds for the upper part. A false result means a neighbour cut it down to a
        // quarter, and only then may a corner part be added.
        boolean r = isSideSolid((TileSampler) world, x, y, z);
        // Super
        super.addCollisionBoxes(world, x, y, z, mask, list, entity);

        // Check if corner collision is valid
        if (r && setConnectedBounds((TileSampler) world, x, y, z)) {
            super.addCollisionBoxes(world, x, y, z, mask, list, entity);
        }

        // Restores the full cube so that later bound queries do not see the last part added.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity, Vec3 motion) {
        delegate.onEntityCollidedWithBlock(world, x, y, z, entity, motion);
    }

    @Override
    public final void onEntityWalking(World world, int x, int y, int z, Entity entity) {
        delegate.onEntityWalking(world, x, y, z, entity);
    }

    @Override
    public final boolean isNormalCube() {
        return false;
    }

    @Override
    public final int getMixedBrightness(World i) {
        return delegate.getMixedBrightness(i);
    }

    @Override
    public final float getExplosionResistance(Entity entity) {
        return this.delegate.getExplosionResistance(entity);
    }

    @Override
    public final int getRenderBlockPass() {
        return 10;
    }

    @Override
    public final void updateTick(World i, int x, int n, int z, Random random) {
        this.delegate.updateTick(i, x, n, z, random);
    }

    @Override
    public final void onBlockExploded(World i, int x, int n, int z, Explosion il) {
        delegate.onBlockExploded(i, x, n, z, il);
    }

    @Override
    public final ShaderParams getIcon(int n, int colorMeta) {
        // Ignores colorMeta and always asks the delegate with the metadata fixed at construction.
        return this.delegate.getIcon(n, this.metadata);
    }

    @Override
    public final MapColor getMapColor(int i) {
        // Uses the fixed metadata, like getIcon.
        return this.delegate.getMapColor(this.metadata);
    }

    /**
     * Sets the bounds of the upper part from the metadata and the neighbouring blocks
     *
     * @param ii block access
     * @param x  position x
     * @param n  position n
     * @param z  position z
     *
     * @return false if a neighbouring block cuts the part down
     */
    public final boolean isSideSolid(TileSampler ii, int x, int n, int z) {
        int gm = ii.getColorIndex(x, n, z);
        int tm = gm & 3;
        boolean w = (gm & 4) == 4;

        float x1 = 0.0F;
        // With bit 4 set the part spans 0 to 0.5 in n, otherwise 0.5 to 1. This is the half
        // opposite the base from setBaseBounds.
        float n1 = w ? 0.0F : 0.5F;
        float z1 = 0.0F;
        float x2 = 1.0F;
        float n2 = w ? 0.5F : 1;
        float z2 = 0.5F;

        boolean canRender = true;

        // Each orientation starts as a half-width slab. It is cut to a quarter when the neighbour
        // behind it has the same half and is turned sideways, unless a matching pane continues on
        // that side.
        if (tm == 0) {
            x1 = 0.5F;
            z2 = 1.0F;

            Block a = ii.sampleTile(x + 1, n, z);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x + 1, n, z);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    // isConnectedPane takes gm here, so the sideways piece counts only if it has
                    // exactly this block's value.
                    if (p == 3 && !isConnectedPane(ii, x, n, z + 1, gm)) {
                        canRender = false;
                        z2 = 0.5F;
                    } else if (p == 2 && !isConnectedPane(ii, x, n, z - 1, gm)) {
                        canRender = false;
                        z1 = 0.5F;
                    }
                }
            }
        } else if (tm == 1) {
            x2 = 0.5F;
            z2 = 1.0F;

            Block a = ii.sampleTile(x - 1, n, z);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x - 1, n, z);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    if (p == 3 && !isConnectedPane(ii, x, n, z + 1, gm)) {
                        canRender = false;
                        z2 = 0.5F;
                    } else if (p == 2 && !isConnectedPane(ii, x, n, z - 1, gm)) {
                        canRender = false;
                        z1 = 0.5F;
                    }
                }
            }
        } else if (tm == 2) {
            z1 = 0.5F;
            z2 = 1.0F;

            Block a = ii.sampleTile(x, n, z + 1);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x, n, z + 1);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    if (p == 1 && !isConnectedPane(ii, x + 1, n, z, gm)) {
                        canRender = false;
                        x2 = 0.5F;
                    } else if (p == 0 && !isConnectedPane(ii, x - 1, n, z, gm)) {
                        canRender = false;
                        x1 = 0.5F;
                    }
                }
            }
        } else if (tm == 3) {
            Block a = ii.sampleTile(x, n, z - 1);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x, n, z - 1);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    if (p == 1 && !isConnectedPane(ii, x + 1, n, z, gm)) {
                        canRender = false;
                        x2 = 0.5F;
                    } else if (p == 0 && !isConnectedPane(ii, x - 1, n, z, gm)) {
                        canRender = false;
                        x1 = 0.5F;
                    }
                }
            }
        }

        // Bounds are always set here, even when the part is cut down.
        setBlockBounds(x1, n1, z1, x2, n2, z2);
        return canRender;
    }

    /**
     * Sets the bounds of the extra corner part, if a neighbouring block needs one
     *
     * @param ii block access
     * @param x  position x
     * @param n  position n
     * @param z  position z
     *
     * @return true if the corner part is needed
     */
    public final boolean setConnectedBounds(TileSampler ii, int x, int n, int z) {
        int gm = ii.getColorIndex(x, n, z);
        int tm = gm & 3;
        boolean w = (gm & 4) == 4;

        float x1 = 0.0F;
        float n1 = w ? 0.0F : 0.5F;
        float z1 = 0.5F;
        float x2 = 0.5F;
        float n2 = w ? 0.5F : 1;
        float z2 = 1.0F;

        // Starts false, so a block with no matching sideways neighbour gets no corner part.
        boolean canRender = false;

        if (tm == 0) {
            Block a = ii.sampleTile(x - 1, n, z);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x - 1, n, z);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    if (p == 3 && !isConnectedPane(ii, x, n, z - 1, gm)) {
                        canRender = true;
                        z1 = 0.0F;
                        z2 = 0.5F;
                    } else if (p == 2 && !isConnectedPane(ii, x, n, z + 1, gm)) {
                        canRender = true;
                        z1 = 0.5F;
                        z2 = 1.0F;
                    }
                }
            }
        } else if (tm == 1) {
            Block a = ii.sampleTile(x + 1, n, z);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x + 1, n, z);

                if ((gm & 4) == (t & 4)) {
                    x1 = 0.5F;
                    x2 = 1.0F;
                    int p = t & 3;

                    if (p == 3 && !isConnectedPane(ii, x, n, z - 1, gm)) {
                        canRender = true;
                        z1 = 0.0F;
                        z2 = 0.5F;
                    } else if (p == 2 && !isConnectedPane(ii, x, n, z + 1, gm)) {
                        canRender = true;
                        z1 = 0.5F;
                        z2 = 1.0F;
                    }
                }
            }
        } else if (tm == 2) {
            Block a = ii.sampleTile(x, n, z - 1);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x, n, z - 1);

                if ((gm & 4) == (t & 4)) {
                    z1 = 0.0F;
                    z2 = 0.5F;
                    int p = t & 3;

                    // Here x keeps its initial 0 to 0.5, and z was already moved to the 0 to 0.5
                    // quarter above.
                    if (p == 1 && !isConnectedPane(ii, x - 1, n, z, gm)) {
                        canRender = true;
                    } else if (p == 0 && !isConnectedPane(ii, x + 1, n, z, gm)) {
                        canRender = true;
                        x1 = 0.5F;
                        x2 = 1.0F;
                    }
                }
            }
        } else if (tm == 3) {
            Block a = ii.sampleTile(x, n, z + 1);

            if (a instanceof ConnectedPaneBlock) {
                int t = ii.getColorIndex(x, n, z + 1);

                if ((gm & 4) == (t & 4)) {
                    int p = t & 3;

                    if (p == 1 && !isConnectedPane(ii, x - 1, n, z, gm)) {
                        canRender = true;
                    } else if (p == 0 && !isConnectedPane(ii, x + 1, n, z, gm)) {
                        canRender = true;
                        x1 = 0.5F;
                        x2 = 1.0F;
                    }
                }
            }
        }

        // The bounds change only when a corner is needed. A false result leaves the previous
        // bounds in place, so callers must check it.
        if (canRender) {
            this.setBlockBounds(x1, n1, z1, x2, n2, z2);
        }

        return canRender;
    }

    /**
     * Sets the base bounds
     *
     * @param ii block access
     * @param x  position x
     * @param n  position n
     * @param z  position z
     */
    public final void setBaseBounds(TileSampler ii, int x, int n, int z) {
        int gm = ii.getColorIndex(x, n, z);
        boolean w = (gm & 4) != 0;

        // Bit 4 clear puts the base in the lower half of n, and bit 4 set puts it in the upper
        // half.
        if (!w) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        } else {
            this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
