package unnamed;

/**
 * A player's block and item actions on the server, under the names that the server's callers use.
 */
public class InteractionManager extends LightPropagator {

	public InteractionManager(World world) {
		super(world);
	}

	public final void onBlockClicked(int x, int y, int z, int side) {
		this.queueUpdate(x, y, z, side);
	}

	public final void blockRemoving(int x, int y, int z) {
		this.visitNode(x, y, z);
	}

	public final boolean tryUseItem(Entity player, World world, ItemStack stack) {
		return this.propagateInto(player, world, stack);
	}

	public final boolean activateBlockOrUseItem(Entity player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return this.spread(player, world, stack, x, y, z, side, hitX, hitY, hitZ);
	}

	public boolean spread(Entity player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return this.interactWithBlock(player, world, stack, x, y, z, side, hitX, hitY, hitZ);
	}

	public final void setGameType(GameType gameType) {
		this.setPhase(gameType);
	}

	public final void setGameMode(GameType gameType) {
		this.setPhase(gameType);
	}
}
