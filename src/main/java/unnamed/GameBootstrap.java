/*
 * Performs one-time static setup. The first call to bootstrap builds the block, fire, item and
 * reference tables, then fills ChestBlock.registry with a handler object for each item key. Any
 * later call does nothing.
 */
package unnamed;

public final class GameBootstrap {

	private static boolean initialized = false;
	private CaseInsensitiveMap registry;
	private EventBus eventBus;

	public static void bootstrap() {
		if(!initialized) {
			// The flag is set before any setup runs, so a nested call to bootstrap made during
			// setup returns at once instead of repeating the work.
			initialized = true;

			Block.buildTimeline();
			FireBlock.initFlammability();
			Item.registerItems();
			ReferenceIndex.buildAll();

			ChestBlock.registry.putLowerCase(GameItems.entryFactory, new EntryFactory());
			ChestBlock.registry.putLowerCase(GameItems.projectileFactory, new ProjectileFactory());
			ChestBlock.registry.putLowerCase(GameItems.objectFactory, new EntitySpriteItemRenderer());
			ChestBlock.registry.putLowerCase(GameItems.scaledStatsFactory, new ScaledStatsFactory());
			ChestBlock.registry.putLowerCase(GameItems.conditionalDispatcher, new ItemTransformer());
			ChestBlock.registry.putLowerCase(GameItems.collisionMover, new CollisionMover());
			ChestBlock.registry.putLowerCase(GameItems.projectileAction, new ProjectileAction());
			ChestBlock.registry.putLowerCase(GameItems.entityMotionJitter, new ClickSplashSpawner());
			ChestBlock.registry.putLowerCase(GameItems.primingHandler, new PrimingHandler());
			// One instance is registered under two keys, so both items share the same handler
			// object and any state it holds.
			CollisionMover2 mover = new CollisionMover2();
			ChestBlock.registry.putLowerCase(GameItems.collisionMover2, mover);
			ChestBlock.registry.putLowerCase(GameItems.collisionMoverAlt, mover);
			ChestBlock.registry.putLowerCase(GameItems.linkedNodeInserter, new LinkedNodeInserter());
			ChestBlock.registry.putLowerCase(GameItems.modeSwitchHandler, new ModeSwitchHandler());
			ChestBlock.registry.putLowerCase(GameItems.flagHandler, new FlagHandler());
			// The key is the item that Item.getItemFromBlock returns for the block, looked up
			// after Item.registerItems has run in this same call.
			ChestBlock.registry.putLowerCase(Item.getItemFromBlock(ResourceTable.blockEntry), new BlockEntryFactory());
		}
	}
}
