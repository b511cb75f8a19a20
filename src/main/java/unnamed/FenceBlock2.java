/*
 * A fence-like block whose shape follows its four horizontal neighbours. isConnectedTo decides
 * each side, and a centred post from 0.375 to 0.625 is widened to the block edge toward every
 * connected side. addCollisionBoxes adds up to two 1.5-high boxes, one per axis, through the
 * superclass using the current bounds, then leaves the bounds at the combined 1.0-high footprint.
 * setBlockBoundsBasedOnState sets that same footprint directly, so the block bounds are mutable
 * state rewritten between the superclass calls.
 */
package unnamed;

import java.util.List;

public final class FenceBlock2 extends Block {
	private Material3 material10;
	private HumanoidModel3 blockIcon;
	private String iconName;

	@Override
	public final void addCollisionBoxes(World world, int x, int y, int z, AABB mask, List boxes, Entity entity) {
		// North is z - 1 and south is z + 1, and west and east are x - 1 and x + 1, the same as in
		// setBlockBoundsBasedOnState.
		boolean north = this.isConnectedTo((TileSampler)world, x, y, z - 1);
		boolean south = this.isConnectedTo((TileSampler)world, x, y, z + 1);
		boolean west = this.isConnectedTo((TileSampler)world, x - 1, y, z);
		boolean east = this.isConnectedTo((TileSampler)world, x + 1, y, z);
		float minX = 0.375F;
		float maxX = 0.625F;
		float minZ = 0.375F;
		float maxZ = 0.625F;
		if(north) {
			minZ = 0.0F;
		}

		if(south) {
			maxZ = 1.0F;
		}

		// North-south bar, 1.5 blocks tall
		if(north || south) {
			this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
			super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
		}

		// The extents are reset so the north-south stretch does not leak into the west-east box.
		minX = 0.375F;
		maxX = 0.625F;
		minZ = 0.375F;
		maxZ = 0.625F;
		if(west) {
			minX = 0.0F;
		}

		if(east) {
			maxX = 1.0F;
		}

		// West-east bar, also used for the lone post when nothing connects
		if(west || east || !north && !south) {
			this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
			super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
		}

		// minX and maxX still hold the west-east extents, so this rebuilds the combined footprint.
		// With north and east connected, it spans x from 0.375 to 1 and z from 0 to 0.625.
		if(north) {
			minZ = 0.0F;
		}

		if(south) {
			maxZ = 1.0F;
		}

		// This leaves the bounds at height 1.0 instead of the last 1.5-high collision box.
		this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final void registerIcons(IconRegister register) {
		super.blockIcon = register.registerIcon(this.iconName);
	}

	@Override
	public final boolean canConnectTo(TileSampler access, int x, int y, int z, int side) {
		return true;
	}

	// Connects to itself, the excluded block, or any solid full cube not made of the open material.
	public final boolean isConnectedTo(TileSampler access, int x, int y, int z) {
		Block neighbour;
		// Both tests compare block identity, not equality.
		if((neighbour = access.sampleTile(x, y, z)) == this || neighbour == Blocks.excludedBlock) {
			return true;
		} else {
			if(neighbour.material.isSolid() && neighbour.isFullCube() && neighbour.material != Material3.openMaterial) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * True only for the two specific blocks, compared by identity.
	 */
	public static boolean isConnectableBlock(Block block) {
		return block == Blocks.connectableBlockA || block == Blocks.connectableBlockB;
	}

	@Override
	public final boolean shouldSideBeRendered(World world, int x, int y, int z, Entity entity, int side, float hitX, float hitY, float hitZ) {
		// Returns true whenever the world's disableSpawns flag is set; otherwise the result comes
		// from FireIgnitionRule.igniteNearby.
		return world.disableSpawns || FireIgnitionRule.igniteNearby(entity, world, x, y, z);
	}

	public FenceBlock2(String iconName, Material3 material) {
		super(material);
		this.iconName = iconName;
		GameObjectType pathway = GameObjectType.chars;
		FenceBlock2 self = this;
		this.blockPathway = pathway;
	}

	@Override
	public final void setBlockBoundsBasedOnState(TileSampler access, int x, int y, int z) {
		boolean north = this.isConnectedTo(access, x, y, z - 1);
		boolean south = this.isConnectedTo(access, x, y, z + 1);
		boolean west = this.isConnectedTo(access, x - 1, y, z);
		boolean east = this.isConnectedTo(access, x + 1, y, z);
		float minX = 0.375F;
		float maxX = 0.625F;
		float minZ = 0.375F;
		float maxZ = 0.625F;
		if(north) {
			minZ = 0.0F;
		}

		if(south) {
			maxZ = 1.0F;
		}

		if(west) {
			minX = 0.0F;
		}

		if(east) {
			maxX = 1.0F;
		}

		this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
	}

	@Override
	public final boolean isPassable(TileSampler access, int x, int y, int z) {
		return false;
	}

	@Override
	public final int getKind() {
		return 11;
	}

	@Override
	public final boolean isFullBlock() {
		return false;
	}
}
