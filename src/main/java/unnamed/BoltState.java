/*
 * Models a short-lived strike at a fixed position that flashes one or more times. The constructor
 * sets two flash ticks and one to three extra flashes, and it may place FIRE at and around the
 * strike point. Each tick, sounds play at lifetime 2 and lifetime counts down. After a random
 * pause the entity either re-flashes with a new seed or, when no flashes remain, discards itself.
 * While lifetime is non-negative, it either sets lightningFlashTicks or calls onCollideWith on
 * every entry in a box around it.
 */
package unnamed;

import java.util.List;

public class BoltState extends AbstractRenderer {

	private ReorderableEntry boundingBox;
	public long seed;
	private int lifetime;
	private ScaledWeather rand;
	private int flashCount;

	@Override
	public final void tick() {
		super.tick();
		if(lifetime == 2) {
			// Sounds are tied to lifetime 2, so they play on the first tick and again on each
			// re-flash tick.
			world.playSoundAt(posX, posY, posZ, LangStrings.strings[378], 10000F, 0.8F + random.nextFloat() * 0.2F);
			world.playSoundAt(posX, posY, posZ, LangStrings.strings[379], 2.0F, 0.5F + random.nextFloat() * 0.2F);
		}
		lifetime--;
		if(lifetime < 0)
			if(flashCount == 0) discard();
			else if(lifetime < -random.nextInt(10)) {
				flashCount--;
				// Setting lifetime back to 1 gives two more flashing ticks, because the counter
				// runs through 1 and 0.
				lifetime = 1;
				seed = random.nextLong();
				if(!world.disableSpawns && world.chunkCache.hasSufficientSkylight().isEnabled(LangStrings.strings[377]) && world.isAreaLoaded(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY), MathHelper.floorDouble(posZ), 10)) {
					int blockX = MathHelper.floorDouble(posX);
					int blockY = MathHelper.floorDouble(posY);
					int blockZ = MathHelper.floorDouble(posZ);
					Block block;
					if((block = world.sampleTile(blockX, blockY, blockZ)).material == Material3.AIR && Blocks.FIRE.isSideSolid(world, blockX, blockY, blockZ))
						world.setBlockStateIfChanged(blockX, blockY, blockZ, Blocks.FIRE);
				}
			}
		if(lifetime >= 0)
			if(world.disableSpawns) world.lightningFlashTicks = 2;
			else {
				World localWorld2 = world;
				// The box reaches 3 blocks out horizontally and runs from 3 below to 9 above the
				// position.
				AABB box = AABB.create(posX - 3D, posY - 3D, posZ - 3D, posX + 3D, posY + 6D + 3D, posZ + 3D);
				BoltState self = this;
				World worldCopy = localWorld2;
				List list = localWorld2.collectEntriesInBox(self, box, null);
				for(int index = 0; index < list.size(); index++) {
					Entity entity;
					(entity = (Entity)list.get(index)).onCollideWith(this);
				}
			}
	}

	@Override
	public final void resetState() {

	}

	@Override
	public final void handleEvent(CompoundTag event) {

	}

	public BoltState(World world, double x, double y, double z) {
		super(world);
		setPositionAndRotation(x, y, z, 0.0F, 0.0F);
		lifetime = 2;
		seed = random.nextLong();
		// flashCount is 1 to 3, the number of re-flashes after the first one.
		flashCount = random.nextInt(3) + 1;
		if(!world.disableSpawns) {
			World localWorld = world;
			if(world.chunkCache.hasSufficientSkylight().isEnabled(LangStrings.strings[377]) && (world.dimension == WorldInfo.TYPE_A || world.dimension == WorldInfo.TYPE_B) && world.isAreaLoaded(MathHelper.floorDouble(x), MathHelper.floorDouble(y), MathHelper.floorDouble(z), 10)) {
				int blockX = MathHelper.floorDouble(x);
				int blockY = MathHelper.floorDouble(y);
				int blockZ = MathHelper.floorDouble(z);
				Block block;
				if((block = world.sampleTile(blockX, blockY, blockZ)).material == Material3.AIR && Blocks.FIRE.isSideSolid(world, blockX, blockY, blockZ))
					world.setBlockStateIfChanged(blockX, blockY, blockZ, Blocks.FIRE);
				// Try to light a few more fires around the strike point
				for(int attempt = 0; attempt < 4; attempt++) {
					// Each attempt picks a cell within one block of the strike point on every
					// axis, and it may pick the same cell twice.
					int offX = MathHelper.floorDouble(x) + random.nextInt(3) - 1;
					int offY = MathHelper.floorDouble(y) + random.nextInt(3) - 1;
					int offZ = MathHelper.floorDouble(z) + random.nextInt(3) - 1;
					Block nearBlock;
					if((nearBlock = world.sampleTile(offX, offY, offZ)).material == Material3.AIR && Blocks.FIRE.isSideSolid(world, offX, offY, offZ))
						world.setBlockStateIfChanged(offX, offY, offZ, Blocks.FIRE);
				}

			}
		}
	}

	@Override
	public final void processEvent(CompoundTag event) {

	}
}
