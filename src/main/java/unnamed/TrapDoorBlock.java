/*
 * Implements a trapdoor whose state lives in the block metadata: two facing bits, an open bit
 * (0x4) and an upper-half bit (0x8). The collision and selection box is a single mutable bounds
 * setting on the block, so each box and ray-trace query first rebuilds it from that position's
 * metadata through onNeighborChange. A click toggles the open bit unless the material is iron. A
 * neighbour update checks the supporting block and makes the open bit match redstone power.
 * quantityDropped builds placement metadata from the clicked side and hit height.
 */
package unnamed;

public final class TrapDoorBlock extends Block
{
    private CreatureRenderer material4;
    private ByteTag sound;
    private FileOpenCommand renderShape;

    @Override
    public final AABB getBoundingBox(final World worldIn, final int x, final int y, final int z)
    {
        // The bounds are shared by every position of this block, so they must be set from this
        // position's metadata before super reads them.
        this.onNeighborChange((TileSampler)worldIn, x, y, z);
        return super.getBoundingBox(worldIn, x, y, z);
    }
    
    @Override
    public final boolean onActivated(final World worldIn, final int x, final int y, final int z, final Entity playerIn, final int side, final float hitX, final float hitY, final float hitZ) {
        // An iron trapdoor reports the click as handled but is never toggled by hand.
        if (this.material == Material3.IRON) {
            return true;
        }
        // XOR with 0x4 flips only the open bit and keeps the facing and half bits; the change is
        // then broadcast as event 1003, attributed to the player.
        worldIn.setBlock(x, y, z, worldIn.getColorIndex(x, y, z) ^ 0x4, 2);
        worldIn.notifyBlockChange(playerIn, 1003, x, y, z, 0);
        return true;
    }
    
    @Override
    public final boolean isFullCube() {
        return false;
    }
    
    @Override
    public final boolean isVisuallyOpaque() {
        return false;
    }
    
    public TrapDoorBlock(final Material3 materialIn) {
        super(materialIn);
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        final GameObjectType tab = GameObjectType.REDSTONE;
        final TrapDoorBlock block = this;
        block.blockPathway = tab;
    }
    
    @Override
    public final void onBlockAdded(final World worldIn, final int x, final int y, final int z, final Entity entityIn) {
    }
    
    @Override
    public final void onBlockAdded() {
        // This gives a centred slab 3/16 thick, from 0.40625 to 0.59375 in height.
        this.setBlockBounds(0.0f, 0.40625f, 0.0f, 1.0f, 0.59375f, 1.0f);
    }
    
    @Override
    public final void onNeighborChange(final TileSampler blockAccess, final int x, final int y, final int z) {
        this.setBoundsFromMeta(blockAccess.getColorIndex(x, y, z));
    }
    
    private static boolean isConnectableBlock(final Block block) {
        // Opaque full cubes, glowstone and instances of the two connected block classes count as a
        // support or connection.
        return block.material.isOpaque() && block.isFullCube() || block == Blocks.GLOWSTONE || block instanceof ConnectedBlock || block instanceof ConnectedPaneBlock;
    }
    
    @Override
    public final RayTraceResult collisionRayTrace(final World worldIn, final int x, final int y, final int z, final Vec3 pos, final Vec3 direction) {
        this.onNeighborChange((TileSampler)worldIn, x, y, z);
        return super.getCollisionRayTrace(worldIn, x, y, z, pos, direction);
    }
    
    @Override
    public final int getKind() {
        return 0;
    }
    
    @Override
    public final boolean isSideConnected(final World worldIn, int x, final int y, int z, final int side) {
        // Up and down never connect. Sides 2 to 5 step to z+1, z-1, x+1 and x-1, and any other
        // value tests the block's own position.
        if (side == 0) {
            return false;
        }
        if (side == 1) {
            return false;
        }
        if (side == 2) {
            ++z;
        }
        if (side == 3) {
            --z;
        }
        if (side == 4) {
            ++x;
        }
        if (side == 5) {
            --x;
        }
        return isConnectableBlock(worldIn.getBlockState(x, y, z));
    }
    
    @Override
    public final void neighborChanged(final World worldIn, final int x, final int y, final int z, final Block neighborBlock) {
        // Returns before any support or power check when the world's disableSpawns flag is set.
        if (worldIn.disableSpawns) {
            return;
        }
        final int meta = worldIn.getColorIndex(x, y, z);
        // the block the trapdoor hangs on lies opposite its facing
        int supportX = x;
        int supportZ = z;
        if ((meta & 0x3) == 0x0) {
            supportZ = z + 1;
        }
        if ((meta & 0x3) == 0x1) {
            --supportZ;
        }
        if ((meta & 0x3) == 0x2) {
            supportX = x + 1;
        }
        if ((meta & 0x3) == 0x3) {
            --supportX;
        }
        // Without a connectable support it calls canSeeSky2 and updateOpenState with the metadata
        // read above, and still goes on to the power check below.
        if (!isConnectableBlock(worldIn.getBlockState(supportX, y, supportZ))) {
            worldIn.canSeeSky2(x, y, z);
            this.updateOpenState(worldIn, x, y, z, meta, 0);
        }
        final boolean powered = worldIn.isBlockPowered(x, y, z);
        // The metadata is read again because the support step may have changed it. The open bit is
        // then made to match power, so meta 0 while powered becomes 4, and an open, unpowered
        // trapdoor beside a power-capable neighbour closes.
        if (powered || neighborBlock.canProvidePower()) {
            final int currentMeta = worldIn.getColorIndex(x, y, z);
            final boolean open = (currentMeta & 0x4) > 0;
            if (open != powered) {
                worldIn.setBlock(x, y, z, currentMeta ^ 0x4, 2);
                worldIn.notifyBlockChange(null, 1003, x, y, z, 0);
            }
        }
    }
    
    @Override
    public final int quantityDropped(final World worldIn, final int x, final int y, final int z, final int side, final float fortune, final int simpleChance) {
        // Sides 2 to 5 map to facings 0 to 3, while up and down keep 0 and never get the upper
        // bit. Side 4 with fortune 0.7 gives 2 | 8 = 10, and fortune of exactly 0.5 leaves 2.
        int meta = 0;
        if (side == 2) {
            meta = 0;
        }
        if (side == 3) {
            meta = 1;
        }
        if (side == 4) {
            meta = 2;
        }
        if (side == 5) {
            meta = 3;
        }
        if (side != 1 && side != 0 && fortune > 0.5f) {
            meta |= 0x8;
        }
        return meta;
    }
    
    @Override
    public final AABB getOffsetBoundingBox(final World worldIn, final int x, final int y, final int z) {
        this.onNeighborChange((TileSampler)worldIn, x, y, z);
        return super.getOffsetBoundingBox(worldIn, x, y, z);
    }
    
    // meta bits: 0-1 facing, 2 open, 3 upper half
    private void setBoundsFromMeta(final int meta) {
        // When closed, the box is a 3/16-thick slab at the top if bit 0x8 is set, otherwise at the
        // bottom.
        if ((meta & 0x8) != 0x0) {
            this.setBlockBounds(0.0f, 0.8125f, 0.0f, 1.0f, 1.0f, 1.0f);
        }
        else {
            this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.1875f, 1.0f);
        }
        // When open, a full-height panel 3/16 thick against the side named by the facing replaces
        // that slab; meta 6 (facing 2, open) gives x from 0.8125 to 1.
        if (isOpenFlag(meta)) {
            if ((meta & 0x3) == 0x0) {
                this.setBlockBounds(0.0f, 0.0f, 0.8125f, 1.0f, 1.0f, 1.0f);
            }
            if ((meta & 0x3) == 0x1) {
                this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.1875f);
            }
            if ((meta & 0x3) == 0x2) {
                this.setBlockBounds(0.8125f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
            }
            if ((meta & 0x3) == 0x3) {
                this.setBlockBounds(0.0f, 0.0f, 0.0f, 0.1875f, 1.0f, 1.0f);
            }
        }
    }
    
    @Override
    public final boolean isOpen(final TileSampler blockAccess, final int x, final int y, final int z) {
        return !isOpenFlag(blockAccess.getColorIndex(x, y, z));
    }
    
    /**
     * Only bit 0x4 is tested, so the facing and half bits do not affect the result.
     */
    private static boolean isOpenFlag(final int meta) {
        return (meta & 0x4) != 0x0;
    }
}
