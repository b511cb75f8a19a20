/*
 * Block whose metadata 1 to 5 stands for another block and state: plainBlock state 0, then
 * variantBlock states 0 to 3. Any other value stands for fallbackBlock. encodeTypeState turns a
 * block and state into that index, and pairForIndex, getIcon and getStackForType turn the index
 * back into the pair, that block's icon, or an item of it. The block drops nothing. When it is
 * dropped, or when it is placed, it spawns a BlockConvertingMob centred on the block, unless the
 * world disables spawns.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.tuple.ImmutablePair;

public final class TypedBlock extends Block {
	private ModelBox blockType;
	private WorldChunkProvider metadataTable;
	
	/**
	 * Six keys, so getSubBlocks lists stacks with metadata 0 to 5.
	 */
	public static String[] translationKeys = new String[] {
		StringTable12.strings[578],
		StringTable7.strings[285],
		StringTable12.strings[829],
		StringTable7.strings[286],
		StringTable7.strings[287],
		StringTable7.strings[288],
	};
	
	@Override
	public final void registerIcons(IconRegister iconRegister) {
		
	}
	
	public TypedBlock() {
		super(Material3.rock);
		
		// With zero hardness, the block breaks at once.
		this.setHardness(0.0F);
		this.stepSound = StepSound.basic;
	}
	
	/**
	 * Whether the block is one of the types this block can stand in for.
	 */
	public static boolean isSupportedType(Block block) {
		return block == Blocks.fallbackBlock || block == Blocks.plainBlock || block == Blocks.variantBlock;
	}
	
	public static boolean isHostBlock(Block block) {
		// Applies exactly the same test as isSupportedType.
		return isSupportedType(block);
	}
	
	public static int getMetadataFor(Block block, int state) {
		return encodeTypeState(block, state);
	}
	
	public static ImmutablePair pairForIndex(int index) {
		// The inverse of encodeTypeState: index 4 gives variantBlock with state 2. Index 0, or any
		// other value outside 1 to 5, gives fallbackBlock with state 0.
		switch (index) {
			case 1:
				return new ImmutablePair(Blocks.plainBlock, 0);
			case 2:
				return new ImmutablePair(Blocks.variantBlock, 0);
			case 3:
				return new ImmutablePair(Blocks.variantBlock, 1);
			case 4:
				return new ImmutablePair(Blocks.variantBlock, 2);
			case 5:
				return new ImmutablePair(Blocks.variantBlock, 3);
			default:
				return new ImmutablePair(Blocks.fallbackBlock, 0);
		}
	}
	
	@Override
	public final int getBlockColor(World world, int x, int y, int z) {
		return world.getColorIndex(x, y, z);
	}
	
	/**
	 * Maps a block and its state to this block's type index; 0 if not mapped.
	 */
	public static int encodeTypeState(Block block, int state) {
		// For example, variantBlock with state 2 gives 4, and plainBlock with state 1 gives 0.
		// fallbackBlock always gives 0, which pairForIndex maps back to fallbackBlock.
		if (state == 0) {
			if (block == Blocks.plainBlock) return 1;
			else if (block == Blocks.variantBlock) return 2;
		}
		else if (block == Blocks.variantBlock) {
			switch (state) {
				case 1:
					return 3;
				case 2:
					return 4;
				case 3:
					return 5;
			}
		}
		
		return 0;
	}
	
	@Override
	public final ShaderParams getIcon(int side, int meta) {
		// Uses the same index layout as pairForIndex. Metadata 0 and any unmapped value borrow
		// fallbackBlock's state-0 icon.
		switch (meta) {
			case 1:
				return Blocks.plainBlock.getIcon(side, 0);
			case 2:
				return Blocks.variantBlock.getIcon(side, 0);
			case 3:
				return Blocks.variantBlock.getIcon(side, 1);
			case 4:
				return Blocks.variantBlock.getIcon(side, 2);
			case 5:
				return Blocks.variantBlock.getIcon(side, 3);
			default:
				return Blocks.fallbackBlock.getIcon(side, 0);
		}
	}
	
	@Override
	public final ItemStack getStackForType(int type) {
		// Same layout again: types 3 to 5 become one variantBlock item with damage 1 to 3.
		switch (type) {
			case 1:
				return new ItemStack(Blocks.plainBlock);
			case 2:
				return new ItemStack(Blocks.variantBlock);
			case 3:
				return new ItemStack(Blocks.variantBlock, 1, 1);
			case 4:
				return new ItemStack(Blocks.variantBlock, 1, 2);
			case 5:
				return new ItemStack(Blocks.variantBlock, 1, 3);
			default:
				return new ItemStack(Blocks.fallbackBlock);
		}
	}
	
	@Override
	public final void getSubBlocks(Item item, List list) {
		for (int i = 0; i < translationKeys.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public final void onBlockPlacedBy(World world, int x, int y, int z, int meta) {
		if (!world.disableSpawns) {
			// Centred on the block in x and z, at the block's own y, with no rotation.
			BlockConvertingMob mob = new BlockConvertingMob(world);
			
			mob.setPositionAndRotation((double) x + 0.5, (double) y, (double) z + 0.5, 0.0F, 0.0F);
			world.spawnEntity(mob);
			// Called after spawnEntity, so the mob is already in the world when it runs.
			mob.onAddedToWorld();
		}
		
		// The base placement logic still runs, whether or not a mob was spawned.
		super.onBlockPlacedBy(world, x, y, z, meta);
	}
	
	@Override
	public final int quantityDropped(Random random) {
		// Nothing drops as items; onBlockDropped spawns the mob instead.
		return 0;
	}
	
	/**
	 * Spawns the mob instead of dropping anything.
	 */
	@Override
	public final void onBlockDropped(World world, int x, int y, int z, int meta, float xOffset, int yOffset) {
		// Spawns the same centred mob as onBlockPlacedBy, but never calls the base drop logic.
		if (!world.disableSpawns) {
			BlockConvertingMob mob = new BlockConvertingMob(world);
			
			mob.setPositionAndRotation((double) x + 0.5, (double) y, (double) z + 0.5, 0.0F, 0.0F);
			world.spawnEntity(mob);
			mob.onAddedToWorld();
		}
	}
}
