/*
 * Spawns a mob from the registry entry chosen by the stack's damage, either on a fluid block the
 * player looks at or beside a clicked block face. Both routes go through spawnEntity, which places
 * the mob with a random yaw and adds it to the world. The same registry supplies the creative item
 * list, the two colors and the displayed name. When the world's disableSpawns flag is set, neither
 * route spawns anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Spawn item: the entity id is read from the stack's damage, and each spawn outside creative
 * mode lowers the stack's stackSize by one.
 */
public final class MobSpawnerHandler extends Item {
    private Config2 resourceKey;
    /**
     * Set in registerIcons and returned by getIcon for any meta above zero.
     */
    private ShaderParams icon;
    private EntryBundle registry;
    private ServerListEntry shapeProvider;
    private CaseInsensitiveTreeNode source;
    private ConfigHolder13 holder;

    @Override
    public final void registerIcons(IconRegister iconRegister) {
        super.registerIcons(iconRegister);
        // Registers this icon after the parent's icons, under the item's name plus a fixed suffix.
        this.icon = iconRegister.registerIcon(this.toString2() + StringTable11.strings[143]);
    }

    @Override
    public final ShaderParams getIcon(int side, int meta) {
        // Any meta above zero uses the icon registered in registerIcons; meta 0 and below fall back to
        // the parent's icon.
        return meta > 0 ? this.icon : super.getIcon(side, meta);
    }

    @Override
    public final ItemStack onRightClick(ItemStack stack, World world, AbstractLivingEntity entity) {
        if (world.disableSpawns) {
            return stack;
        }
        RayTraceResult result = this.rayTrace(world, entity, true);
        if (result == null) {
            return stack;
        }
        // Only a hit of mode FIRST is handled; any other hit returns the stack unchanged.
        if (result.mode == Mode.FIRST) {
            // Despite their names, z, x and y hold blockX, blockY and blockZ in that order, and
            // they are passed on in that order.
            int z = result.blockX;
            int x = result.blockY;
            int y = result.blockZ;
            if (!world.canInteractAt(entity, z, x, y)) {
                return stack;
            }
            if (!entity.canUseStack(stack)) {
                return stack;
            }
            Block block = world.sampleTile(z, x, y);
            // A mob appears only when the hit block is a FluidBlock, and it is placed at the
            // block's integer corner, not its centre.
            if (block instanceof FluidBlock) {
                Entity entity2 = spawnEntity(world, stack.damage, z, x, y);
                // The stack shrinks only when spawnEntity returns an entity, so an unknown id
                // costs nothing.
                if (entity2 != null) {
                    // Only ColorSettings entities take the stack's custom name, since the cast to
                    // AbstractMob assumes that type.
                    if (entity2 instanceof LivingEntity && stack.isNamed()) {
                        ((AbstractMob)entity2).setCustomName(stack.getDisplayName());
                    }
                    // In creative mode the stack keeps its size.
                    if (!entity.abilities.creativeMode) {
                        --stack.stackSize;
                    }
                }
            }
        }
        return stack;
    }

    @Override
    public final void getSubItems(Item item2, GameObjectType itemRenderer2, List list) {
        Collection<BlockPosition2> tag2Collection = ClassRegistry.dataById.values();
        Iterator<BlockPosition2> iterator = tag2Collection.iterator();
        while (iterator.hasNext()) {
            BlockPosition2 tag2 = iterator.next();
            list.add(new ItemStack(item2, 1, tag2.z));
        }
    }

    @Override
    public final int getColor(ItemStack stack, int n2) {
        BlockPosition2 tag2 = (BlockPosition2)ClassRegistry.dataById.get(stack.damage);
        if (tag2 != null) {
            return n2 == 0 ? tag2.y : tag2.x;
        }
        return 16777215;
    }

    @Override
    public final String describe(ItemStack itemStack) {
        // The decoded item name is trimmed with the prefix before the mob name is added, so a
        // missing mob name leaves just the trimmed item name.
        String lastLevelID = LiteralStrings.strings[139];
        lastLevelID = (lastLevelID + Resources.decode(this.getUnlocalizedName() + StringTable6.strings[224])).trim();
        String mobName = ClassRegistry.getNameById(itemStack.damage);
        if (mobName != null) {
            lastLevelID = lastLevelID + LiteralStrings.strings[179] + Resources.decode(StringTable6.strings[223] + mobName + StringTable6.strings[224]);
        }
        return lastLevelID;
    }

    @Override
    public final boolean canPlaceAt(ItemStack itemStack, AbstractLivingEntity entity, World world, int x2, int y2, int z2, int direction, float px, float py, float pz) {
        if (world.disableSpawns) {
            return true;
        }
        // The block is sampled at the clicked cell before the coordinates move to the neighbouring
        // cell across the clicked face.
        Block block = world.sampleTile(x2, y2, z2);
        x2 += DirectionOffsets.xOffsets[direction];
        y2 += DirectionOffsets.yOffsets[direction];
        z2 += DirectionOffsets.zOffsets[direction];
        double d = 0.0;
        // For face 1 on a block of kind 11, the spawn height is raised by 0.5.
        if (direction == 1 && block.getKind() == 11) {
            d = 0.5;
        }
        // Centres the mob in the cell: a target cell with x 10 and z 5 gives 10.5 and 5.5.
        Entity entity2 = spawnEntity(world, itemStack.damage, (double)x2 + 0.5, (double)y2 + d, (double)z2 + 0.5);
        if (entity2 != null) {
            if (entity2 instanceof LivingEntity && itemStack.isNamed()) {
                ((AbstractMob)entity2).setCustomName(itemStack.getDisplayName());
            }
            if (!entity.abilities.creativeMode) {
                --itemStack.stackSize;
            }
        }
        return true;
    }

    @Override
    public final boolean isFull3D() {
        return true;
    }

    public static Entity spawnEntity(World world, int entityId, double x, double y, double z) {
        if (!ClassRegistry.dataById.containsKey(entityId)) {
            return null;
        }
        Entity entity = null;
        int i = 0;
        // The loop body runs exactly once, for i equal to 0.
        while (i <= 0) {
            // An entity that is not a LivingEntity is returned without being positioned or added
            // to the world.
            if ((entity = ClassRegistry.createById(entityId, world)) != null && entity instanceof LivingEntity) {
                AbstractMob entityLiving = (AbstractMob)entity;
				// The raw yaw lies in [0, 360) and is wrapped before use.
				float yaw = world.random.nextFloat() * 360.0f;
                entity.setPositionAndRotation(x, y, z, MathHelper.wrapDegreesFloat(yaw), 0.0f);
                // Previous yaw and head yaw are set to the new yaw so all three match.
                entityLiving.prevRotationYaw = entityLiving.rotationYaw;
                entityLiving.prevRotationYawHead = entityLiving.rotationYaw;
                entityLiving.addRandomVelocity((DrawableHook) null);
                // The entity joins the world before its name tag is broadcast.
                world.addEntity(entity);
                entityLiving.broadcastNameTag();
            }
            ++i;
        }
        return entity;
    }
	
	/**
	 * Enables the item and gives it the pickaxe properties.
	 */
	public MobSpawnerHandler() {
		this.enabled = true;
		this.itemProperties = GameObjectType.pickaxe;
	}
}
