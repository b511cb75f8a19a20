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

    public ConnectedPaneBlock(Block delegate, int metadata) {
        // Create block
        super(delegate.material);

        // Set delegate
        this.delegate = delegate;
        this.metadata = metadata;
        setHardness(delegate.hardness);
        setResistance(delegate.resistance / 3.0F);
        this.stepSound = delegate.stepSound;
        this.delay = 255;
        this.blockPathway = GameObjectType.DEFAULT;
    }

    /**
     * Returns true if the block at the position is of this class and has the given metadata
     *
     * @param access   block access
     * @param x    position x
     * @param y    position y
     * @param z    position z
     * @param face the metadata to compare
     *
     * @return true if connected
     */
    private static boolean isConnectedPane(TileSampler access, int x, int y, int z, int face) {
        Block block = access.sampleTile(x, y, z);
        if (block instanceof ConnectedPaneBlock) {
            // Compares the whole value, so a neighbour connects only with the same orientation and
            // the same half.
            return access.getColorIndex(x, y, z) == face;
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
    public final boolean canCollideCheck(int meta, boolean hitIfLiquid) {
        return this.delegate.isCollidable(meta, hitIfLiquid);
    }

    @Override
    public final int getBrightness(TileSampler access, int x, int y, int z) {
        return this.delegate.getBrightness(access, x, y, z);
    }

    @Override
    public final void onBlockDestroyed(World world, int x, int y, int z, int meta) {
        this.delegate.onBlockDestroyed(world, x, y, z, meta);
    }

    @Override
    public final void onBlockClicked(World world, int x, int y, int z, Entity entity) {
        this.delegate.onBlockClicked(world, x, y, z, entity);
    }

    @Override
    public final boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return this.delegate.canPlaceBlockAt(world, x, y, z);
    }

    @Override
    public final void setBlockBoundsBasedOnState(TileSampler access, int x, int y, int z) {
        if (this.collectingBounds) {
            // Each bit of renderPass picks the upper half of one axis: bit 1 for x, bit 2 for y,
            // bit 4 for z. For example, renderPass 5 (binary 101) gives x 0.5 to 1, y 0 to 0.5 and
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
    public final void drawDefaultBox(World world, int x, int y, int z) {
        setBlockBounds(world, x, y, z, Blocks.renderPass);
        delegate.drawDefaultBox(world, x, y, z);
    }

    @Override
    public final AABB getBoundingBox(World world, int x, int y, int z) {
        return delegate.getBoundingBox(world, x, y, z);
    }

    @Override
    public final boolean isFullCube() {
        // The shape is built from half and quarter boxes, so it is never a full cube.
        return false;
    }

    @Override
    public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
        this.delegate.randomDisplayTick(world, x, y, z, random);
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        // Turns the yaw into a quadrant from 0 to 3, rounding to the nearest quarter turn. For
        // example, yaw 90 gives 90 * 4 / 360 + 0.5 = 1.5, which floors to 1 and stores orientation
        // 1.
        int orientation = MathHelper.floorDouble((double) (placer.rotationYaw * 4.0F / 360.0F) + 0.5) & 3;
        // Keeps only bit 4, so the placed value keeps its half and replaces the orientation bits.
        int data = world.getColorIndex(x, y, z) & 4;

        if (orientation == 0) {
            world.setBlock(x, y, z, 2 | data, 2);
        }

        if (orientation == 1) {
            world.setBlock(x, y, z, 1 | data, 2);
        }

        if (orientation == 2) {
            world.setBlock(x, y, z, 3 | data, 2);
        }

        if (orientation == 3) {
            world.setBlock(x, y, z, 0 | data, 2);
        }
    }

    @Override
    public final RayTraceResult collisionRayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        RayTraceResult[] hits = new RayTraceResult[8];
        int meta = world.getColorIndex(x, y, z);
        int orientation = meta & 3;
        boolean upsideDown = (meta & 4) == 4;
        // The low two bits pick the orientation and bit 4 picks the half, so the table row is orientation
        // plus 4 when bit 4 is set. Each row lists the two sub-cubes that stay empty.
        int[] emptyParts = Random2[orientation + (upsideDown ? 4 : 0)];
        // While this is set, setBlockBoundsBasedOnState uses the sub-cube chosen by renderPass
        // instead of the full cube.
        this.collectingBounds = true;

        // Traces all eight sub-cubes one at a time. Misses stay null in hits.
        for (int i2 = 0; i2 < 8; ++i2) {
            this.renderPass = i2;
            hits[i2] = super.collisionRayTrace(world, x, y, z, start, end);
        }

        this.collectingBounds = false;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

        // Drops hits on the sub-cubes that the shape leaves empty, so a ray through the empty
        // corner passes through.
        for (int part : emptyParts) {
            hits[part] = null;
        }

        RayTraceResult farthest = null;
        double farthestDistance = 0.0D;

        // Keeps the hit farthest from end. If every sub-cube missed, the result is null.
        for (RayTraceResult hit : hits) {
            if (hit != null) {
                double distance = hit.hitVec.squaredDistanceTo(end);

                if (distance > farthestDistance) {
                    farthest = hit;
                    farthestDistance = distance;
                }
            }
        }

        return farthest;
    }

    @Override
    public final void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor, int i2) {
        delegate.onNeighborBlockChange(world, x, y, z, neighbor, i2);
    }

    @Override
    public final int drawDefaultBox(World world, int x, int y, int z, int side, float hitY, int meta) {
        // Sets bit 4 when side is 0, or when side is not 1 and hitY is above 0.5. Otherwise meta is
        // returned unchanged.
        return side != 0 && (side == 1 || hitY <= 0.5D) ? meta : meta | 4;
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
    public final int getMixedBrightness(World world) {
        return delegate.getMixedBrightness(world);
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
    public final void updateTick(World world, int x, int y, int z, Random random) {
        this.delegate.updateTick(world, x, y, z, random);
    }

    @Override
    public final void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
        delegate.onBlockExploded(world, x, y, z, explosion);
    }

    @Override
    public final ShaderParams getIcon(int side, int colorMeta) {
        // Ignores colorMeta and always asks the delegate with the metadata fixed at construction.
        return this.delegate.getIcon(side, this.metadata);
    }

    @Override
    public final MapColor getMapColor(int meta) {
        // Uses the fixed metadata, like getIcon.
        return this.delegate.getMapColor(this.metadata);
    }

    /**
     * Sets the bounds of the upper part from the metadata and the neighbouring blocks
     *
     * @param access block access
     * @param x  position x
     * @param y  position y
     * @param z  position z
     *
     * @return false if a neighbouring block cuts the part down
     */
    public final boolean isSideSolid(TileSampler access, int x, int y, int z) {
        int meta = access.getColorIndex(x, y, z);
        int orientation = meta & 3;
        boolean upsideDown = (meta & 4) == 4;

        float x1 = 0.0F;
        // With bit 4 set the part spans 0 to 0.5 in y, otherwise 0.5 to 1. This is the half
        // opposite the base from setBaseBounds.
        float y1 = upsideDown ? 0.0F : 0.5F;
        float z1 = 0.0F;
        float x2 = 1.0F;
        float y2 = upsideDown ? 0.5F : 1;
        float z2 = 0.5F;

        boolean canRender = true;

        // Each orientation starts as a half-width slab. It is cut to a quarter when the neighbour
        // behind it has the same half and is turned sideways, unless a matching pane continues on
        // that side.
        if (orientation == 0) {
            x1 = 0.5F;
            z2 = 1.0F;

            Block neighbor = access.sampleTile(x + 1, y, z);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x + 1, y, z);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    // isConnectedPane takes meta here, so the sideways piece counts only if it has
                    // exactly this block's value.
                    if (neighborOrientation == 3 && !isConnectedPane(access, x, y, z + 1, meta)) {
                        canRender = false;
                        z2 = 0.5F;
                    } else if (neighborOrientation == 2 && !isConnectedPane(access, x, y, z - 1, meta)) {
                        canRender = false;
                        z1 = 0.5F;
                    }
                }
            }
        } else if (orientation == 1) {
            x2 = 0.5F;
            z2 = 1.0F;

            Block neighbor = access.sampleTile(x - 1, y, z);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x - 1, y, z);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 3 && !isConnectedPane(access, x, y, z + 1, meta)) {
                        canRender = false;
                        z2 = 0.5F;
                    } else if (neighborOrientation == 2 && !isConnectedPane(access, x, y, z - 1, meta)) {
                        canRender = false;
                        z1 = 0.5F;
                    }
                }
            }
        } else if (orientation == 2) {
            z1 = 0.5F;
            z2 = 1.0F;

            Block neighbor = access.sampleTile(x, y, z + 1);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x, y, z + 1);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 1 && !isConnectedPane(access, x + 1, y, z, meta)) {
                        canRender = false;
                        x2 = 0.5F;
                    } else if (neighborOrientation == 0 && !isConnectedPane(access, x - 1, y, z, meta)) {
                        canRender = false;
                        x1 = 0.5F;
                    }
                }
            }
        } else if (orientation == 3) {
            Block neighbor = access.sampleTile(x, y, z - 1);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x, y, z - 1);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 1 && !isConnectedPane(access, x + 1, y, z, meta)) {
                        canRender = false;
                        x2 = 0.5F;
                    } else if (neighborOrientation == 0 && !isConnectedPane(access, x - 1, y, z, meta)) {
                        canRender = false;
                        x1 = 0.5F;
                    }
                }
            }
        }

        // Bounds are always set here, even when the part is cut down.
        setBlockBounds(x1, y1, z1, x2, y2, z2);
        return canRender;
    }

    /**
     * Sets the bounds of the extra corner part, if a neighbouring block needs one
     *
     * @param access block access
     * @param x  position x
     * @param y  position y
     * @param z  position z
     *
     * @return true if the corner part is needed
     */
    public final boolean setConnectedBounds(TileSampler access, int x, int y, int z) {
        int meta = access.getColorIndex(x, y, z);
        int orientation = meta & 3;
        boolean upsideDown = (meta & 4) == 4;

        float x1 = 0.0F;
        float y1 = upsideDown ? 0.0F : 0.5F;
        float z1 = 0.5F;
        float x2 = 0.5F;
        float y2 = upsideDown ? 0.5F : 1;
        float z2 = 1.0F;

        // Starts false, so a block with no matching sideways neighbour gets no corner part.
        boolean canRender = false;

        if (orientation == 0) {
            Block neighbor = access.sampleTile(x - 1, y, z);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x - 1, y, z);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 3 && !isConnectedPane(access, x, y, z - 1, meta)) {
                        canRender = true;
                        z1 = 0.0F;
                        z2 = 0.5F;
                    } else if (neighborOrientation == 2 && !isConnectedPane(access, x, y, z + 1, meta)) {
                        canRender = true;
                        z1 = 0.5F;
                        z2 = 1.0F;
                    }
                }
            }
        } else if (orientation == 1) {
            Block neighbor = access.sampleTile(x + 1, y, z);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x + 1, y, z);

                if ((meta & 4) == (neighborMeta & 4)) {
                    x1 = 0.5F;
                    x2 = 1.0F;
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 3 && !isConnectedPane(access, x, y, z - 1, meta)) {
                        canRender = true;
                        z1 = 0.0F;
                        z2 = 0.5F;
                    } else if (neighborOrientation == 2 && !isConnectedPane(access, x, y, z + 1, meta)) {
                        canRender = true;
                        z1 = 0.5F;
                        z2 = 1.0F;
                    }
                }
            }
        } else if (orientation == 2) {
            Block neighbor = access.sampleTile(x, y, z - 1);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x, y, z - 1);

                if ((meta & 4) == (neighborMeta & 4)) {
                    z1 = 0.0F;
                    z2 = 0.5F;
                    int neighborOrientation = neighborMeta & 3;

                    // Here x keeps its initial 0 to 0.5, and z was already moved to the 0 to 0.5
                    // quarter above.
                    if (neighborOrientation == 1 && !isConnectedPane(access, x - 1, y, z, meta)) {
                        canRender = true;
                    } else if (neighborOrientation == 0 && !isConnectedPane(access, x + 1, y, z, meta)) {
                        canRender = true;
                        x1 = 0.5F;
                        x2 = 1.0F;
                    }
                }
            }
        } else if (orientation == 3) {
            Block neighbor = access.sampleTile(x, y, z + 1);

            if (neighbor instanceof ConnectedPaneBlock) {
                int neighborMeta = access.getColorIndex(x, y, z + 1);

                if ((meta & 4) == (neighborMeta & 4)) {
                    int neighborOrientation = neighborMeta & 3;

                    if (neighborOrientation == 1 && !isConnectedPane(access, x - 1, y, z, meta)) {
                        canRender = true;
                    } else if (neighborOrientation == 0 && !isConnectedPane(access, x + 1, y, z, meta)) {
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
            this.setBlockBounds(x1, y1, z1, x2, y2, z2);
        }

        return canRender;
    }

    /**
     * Sets the base bounds
     *
     * @param access block access
     * @param x  position x
     * @param y  position y
     * @param z  position z
     */
    public final void setBaseBounds(TileSampler access, int x, int y, int z) {
        int meta = access.getColorIndex(x, y, z);
        boolean upsideDown = (meta & 4) != 0;

        // Bit 4 clear puts the base in the lower half of y, and bit 4 set puts it in the upper
        // half.
        if (!upsideDown) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        } else {
            this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
