/*
 * Block with a tile entity, cut smaller than a full cube. Placing it turns the placer's yaw into a
 * facing metadata value. Each display tick spawns three particles near its centre. Right-clicking
 * can link the tile's TileEntityEmitter to the clicking entity's ticket. Breaking it drops eight
 * of the cobble item.
 */
package unnamed;

import java.util.Random;

public final class DecorativeBlock extends AbstractBlockFeature {
    private FieldSetter material9;
    @Override
    public final void registerIcons(IconRegister register) { transform = register.registerIcon(StringTable11.strings[549]); }
    /**
     * The yaw is split into four quarter-turns. For example, yaw 90 gives floor(1.5) & 3 = 1,
     * which maps to meta 5. The full mapping is 0→2, 1→5, 2→3, 3→4, and the result is passed to
     * world.setBlock.
     */
    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) { int meta = 0; int facing; if ((facing = MathHelper2.floorDouble(placer.rotationYaw * 4.0F / 360.0F + 0.5) & 3) == 0) { meta = 2; } if (facing == 1) { meta = 5; } if (facing == 2) { meta = 3; } if (facing == 3) { meta = 4; } world.setBlock(x, y, z, meta, 2); }
    @Override
    public final boolean hasTileEntity2() { return true; }
    @Override
    public final int getRenderType() { return 22; }
    /**
     * Each particle sits 0.25 from the centre on x and z, on a randomly chosen side. Its height is
     * random within the block, and it moves outward on that side. Vertical speed is in [-0.0625,
     * 0.0625).
     */
    @Override
    public final void randomDisplayTick(World world, int x, int y, int z, Random random) { for (int count = 0; count < 3; count++) { random.nextFloat(); double particleY = y + random.nextFloat(); random.nextFloat(); int signX = (random.nextInt(2) << 1) - 1; int signZ = (random.nextInt(2) << 1) - 1; random.nextFloat(); double motionY = (random.nextFloat() - 0.5) * 0.125; random.nextFloat(); double particleZ = z + 0.5 + 0.25 * signZ; double motionZ = random.nextFloat() * signZ; double particleX = x + 0.5 + 0.25 * signX; double motionX = random.nextFloat() * signX; world.spawnParticle(LiteralStrings.strings[862], particleX, particleY, particleZ, motionX, motionY, motionZ); } }
    @Override
    public final TileEntityBase createNewTileEntity(int meta) { return new TileEntityEmitter(); }
    @Override
    public final boolean isFullCube() { return false; }
    /**
     * Every path returns true. The ticket's emitter is set and attached only when the ticket and
     * tile exist, the block above is not a normal cube, and spawns are enabled.
     */
    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity entity, int side, float hitX, float hitY, float hitZ) { AbstractLivingEntity entityCopy = entity; ChunkLoadingTicket ticket = entity.capeTracker; TileEntityEmitter emitter = (TileEntityEmitter) world.getTileSlice(x, y, z); if (ticket == null || emitter == null) { return true; } if (world.sampleTile(x, y + 1, z).isNormalCube()) { return true; } if (world.disableSpawns) { return true; } TileEntityEmitter emitterCopy = emitter; ChunkLoadingTicket ticketCopy = ticket; ticket.emitter = emitterCopy; entity.attachTicket(ticket); return true; }
    /**
     * The bounds leave a 1/16 inset on each side and a height of 0.875.
     */
    public DecorativeBlock() { super(Material3.wood); GameObjectType type = GameObjectType.defaultType; DecorativeBlock self = this; blockPathway = type; setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F); }
    @Override
    public final Item getItemDrop(int metadata, Random random, int fortune) { return Item.fromBlock(ResourceTable.cobble); }
    /**
     * Paired with getItemDrop, so each break yields eight of the cobble item.
     */
    @Override
    public final int quantityDropped(Random random) { return 8; }
    @Override
    public final boolean needsUpdate() { return false; }
}
