/*
 * Models a non-opaque, lowered block whose shape, light and placement depend on its metadata and
 * on the placer. Its normal bounds are 13/16 of a block tall. When the metadata has the 4 bit set,
 * a narrow centered box is added on top for collision and the block gives full light. The top
 * face, bottom face and sides each get a different icon. On placement, the placer's yaw is turned
 * into a 0–3 value.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class CactusBlock2 extends Block {

    private ShaderParams topIcon;
    public ShaderParams overlayIcon;
    private BlockRenderer renderer;
    private ChunkLoadingTicket ticket;

    public CactusBlock2() {
        super(Material3.cactus);
    }

    @Override
    public final int getKind() {
        return 26;
    }

    @Override
    public final Item getItemDrop(final int i, final Random random, final int j) {
        return null;
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final void onBlockAdded() {
        // 0.8125 is 13/16, so the default box stops 3/16 below the top of the cell.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    @Override
    public final ShaderParams getIcon(final int side, final int i) {
        // Side 1 is the top and side 0 is the bottom. The bottom borrows the icon of
        // Blocks.bottomBlock for metadata 0, and every other side uses blockIcon.
        return side == 1 ? this.topIcon : (side == 0 ? Blocks.bottomBlock.getIcon(side, 0) : this.blockIcon);
    }

    // bit 4 of the metadata marks the active state
    public static boolean isActive(final int i) {
        return (i & 4) != 0;
    }

    @Override
    public final void registerIcons(final IconRegister iconRegister) {
        this.blockIcon = iconRegister.register(this.getTextureName() + LangStrings.strings[58]);
        this.topIcon = iconRegister.register(this.getTextureName() + LangStrings.strings[59]);
        this.overlayIcon = iconRegister.register(this.getTextureName() + ConstantStrings.stringPool[22]);
    }

    @Override
    public final boolean isFullCube6() {
        return false;
    }

    @Override
    public final void addCollisionBoxes(final World world, final int i, final int j, final int k, final AABB axisalignedbb, final List list,
                                        final Entity entity) {
        // Block bounds are shared state, so they are reset to the lowered box before the first
        // collision box is added.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
        super.addCollisionBoxes(world, i, j, k, axisalignedbb, list, entity);
        final int l;
        if (isActive(l = world.getBlockMetadata(i, j, k))) {
            // The extra box is 6/16 wide, from 0.3125 to 0.6875, and fills the remaining
            // 0.8125–1.0 height.
            this.setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
            super.addCollisionBoxes(world, i, j, k, axisalignedbb, list, entity);
        }
        // Restores the lowered bounds, so later code does not see the small top box left in place.
        this.onBlockAdded();
    }

    @Override
    public final void onBlockPlacedBy(final World world, final int x, final int y, final int z, final LivingEntity placer, final ItemStack itemStack) {
        // floor(yaw*4/360 + 0.5) & 3 picks the nearest quarter turn, and +2 mod 4 turns it to the
        // opposite one. For example, yaw 90 gives floor(1.5)=1, then (1+2)%4=3. That value goes to
        // setBlock with flag 2.
        world.setBlock(x, y, z, ((MathHelper.floorDouble(placer.rotationYaw * 4.0F / 360.0F + 0.5d) & 3) + 2) % 4, 2);
    }

    @Override
    public final int getLightValue(final World world, int i, int j, int k) {
        final int l;
        // Full light 15 only when the metadata's 4 bit is set, otherwise 0.
        return (isActive(l = world.getBlockMetadata(i, j, k)) ? 15 : 0);
    }
}
