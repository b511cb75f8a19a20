/*
 * Block type whose metadata keeps a facing in its low two bits and a variant in the bits above.
 * Placement sets the facing from the placer's yaw and keeps the variant bits. The bounds narrow
 * across the facing axis, and drops keep only the variant. registerIcons has to run before
 * getIcon, because getIcon indexes the icons array that registerIcons fills.
 */
package unnamed;

import java.util.List;

public final class DirectionalBlock2 extends EntityType {
	
	private ProjectileAction action;
	public int variant;
	private BaseTask task;
	/**
	 * Three names, one for each damage value 0 to 2 that getSubBlocks lists.
	 */
	public static String[] variantNames = new String[]{StringConstants3.stringTable[58], StringConstants3.stringTable[59], StringConstants3.stringTable[60]};
	// the same names under the name the block's item reads them by
	public static String[] DEFAULT = variantNames;
	// the fallback icon
	private ShaderParams FontRenderer2;
	private ShaderParams[] icons;
	/**
	 * Texture names, whose length sets the size of icons.
	 */
	private static String[] WingState = new String[]{StringConstants3.stringTable[61], StringConstants3.stringTable[62], StringConstants3.stringTable[63]};
	private EnumTypeAdapter enumAdapter;
	
	@Override
	public final int getRenderType() {
		return 35;
	}

    @Override
    public final void onLanded(World world, int i, int j, int k) {
        world.notifyBlockUpdate(1022, i, j, k, 0);
    }

    @Override
    public final void registerIcons(IconRegister iconRegistry) {
        FontRenderer2 = iconRegistry.registerIcon(StringConstants3.stringTable[57]);
        icons = new ShaderParams[WingState.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = iconRegistry.registerIcon(WingState[i]);
        }
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        // Yaw in quarter turns, rounded to the nearest and masked to 0..3.
        int quarter = MathHelper2.floorDouble((double)(placer.rotationYaw * 4F / 360F) + 0.5D) & 3;
        int highBits = world.getColorIndex(x, y, z) >> 2;
        // Shifts the quarter so that yaw quarters 0, 1, 2 and 3 give facings 3, 0, 1 and 2; for
        // example, yaw 90 gives floor(1.5) = 1, then 2, so facing 0.
        quarter++;
        if ((quarter %= 4) == 0) {
            // The variant bits go back above the new facing, so highBits 2 with facing 2 gives 10.
            world.setBlock(x, y, z, 2 | highBits << 2, 2);
        }
        if (quarter == 1) {
            world.setBlock(x, y, z, 3 | highBits << 2, 2);
        }
        if (quarter == 2) {
            world.setBlock(x, y, z, 0 | highBits << 2, 2);
        }
        if (quarter == 3) {
            world.setBlock(x, y, z, 1 | highBits << 2, 2);
        }
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final boolean isNormalCube() {
        return false;
    }

    @Override
    public final void onArrowUpdate(Arrow arrow) {
        arrow.inGround = true;
    }

    @Override
    public final int damageDropped(int i) {
        // Drops the facing bits, so metadata 9 yields damage 2.
        return i >> 2;
    }

    @Override
    public final void getSubBlocks(Item i, List arraylist) {
        arraylist.add(new ItemStack(i, 1, 0));
        arraylist.add(new ItemStack(i, 1, 1));
        arraylist.add(new ItemStack(i, 1, 2));
    }

    @Override
    public final ShaderParams getIcon(int i, int j) {
        if(variant == 3 && i == 1) {
            // The variant bits pick the icon and wrap by the array length, so j = 14 gives 3 % 3 =
            // 0.
            int k = (j >> 2) % icons.length;
            return icons[k];
        } else {
            return FontRenderer2;
        }
    }

    @Override
    public final void setBlockBoundsBasedOnState(TileSampler iblockaccess, int i, int j, int k) {
        // Facings 1 and 3 inset the z sides by an eighth; the other facings inset the x sides.
        int l = iblockaccess.getColorIndex(i, j, k) & 3;
        if(l == 3 || l == 1) {
            setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
        } else {
            setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
        }
    }

    @Override
    public final boolean onBlockPlaced(World world, int i, int j, int k, Entity entity, int l, float f, float f1, float f2) {
        // Calls onBlockCollision only when the world's disableSpawns flag is clear, and returns
        // true in both cases.
        if(!world.disableSpawns) {
            entity.onBlockCollision(i, j, k);
        }
        return true;
    }

    @Override
    public final boolean canPlaceBlockAt(TileSampler world, int i, int j, int k, int l) {
        return true;
    }

    public DirectionalBlock2() {
        super(Material3.defaultMaterial);
        delay = 0;
        blockPathway = GameObjectType.defaultType;
    }

}
