/*
 * Spawns mobs around a server world's spawn entries, and decides whether a block position suits a
 * spawn group. generateCaves first maps every chunk within eight chunks of each entry and flags
 * the outer ring. It reuses that map while a single entry stays in the same chunk. For each spawn
 * group that the flags allow and that is under its cap, it picks a random origin in every inner
 * chunk. From there it runs three packs of four random-walk steps, spawning a mob wherever
 * canGenerateAt, the distance checks and the spawn checks pass. Mob instances are cached per class
 * until one is actually spawned.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CaveWorldGenerator {
	private ItemSelectionPanel world;
	/** Stores the seen chunk map. The value Boolean will be true for chunks on the border of the area. */
	private HashMap visited = new HashMap();
	/**
	 * Chunk coordinates of the single spawn entry the visited map was last built for; set only
	 * when exactly one entry exists.
	 */
	private int cachedX;
	private int cachedY;
	private HitZoneMap density;
	private DrawableHook pathSeed;
	/** Cache of created entity instances, keyed by entity class. */
	private Map generatedCache = new HashMap();

	public CaveWorldGenerator() {
		// Integer.MAX_VALUE marks that nothing is cached yet; the empty visited map also forces
		// the first rebuild.
		this.cachedX = Integer.MAX_VALUE;
		this.cachedY = Integer.MAX_VALUE;
	}

	/**
	 * Checks if the respective entity type can generate in the given location.
	 */
	public static boolean canGenerateAt(SpawnGroup type, World world, int x, int y, int z) {
		// Water groups need liquid at the spot and below it, and no full cube above.
		if(type.material == Material3.water) {
			Block block;
			return (block = world.sampleTile(x, y, z)).material.isLiquid()
			&&	(block = world.sampleTile(x, y - 1, z)).material.isLiquid()
			&&	!world.sampleTile(x, y + 1, z).isNormalCube();
		} else {
			if(!World.isSolid(world, x, y - 1, z)) {
				return false;
			}
	
			Block block = world.sampleTile(x, y - 1, z);
			// The optional reflective block hook can veto the spot. Bedrock underneath is
			// rejected, the spot must be neither a full cube nor liquid, and the block above must
			// not be a full cube.
			return  !(ReflectUtil.blockCanSpawn.isAvailable()
			&&	!ReflectUtil.callBoolean(block, ReflectUtil.blockCanSpawn, type, world, x, y, z))
			&&	block
			!=	Blocks.BEDROCK
			&&	!world.sampleTile(x, y, z).isNormalCube()
			&&	!(block = world.sampleTile(x, y, z)).material.isLiquid()
			&&	!world.sampleTile(x, y + 1, z).isNormalCube();
		}
	}

	/**
	 * Spawns creatures in the chunks around the spawn entries.
	 * 
	 * @param sw the server world
	 * @param z if regular entities should be produced
	 * @param z1 if peaceful entities should be produced
	 * @param f can a rare entity spawn
	 * @return the number of spawned entities
	 */
	public final int generate(ServerWorld sw, boolean z, boolean z1, boolean f) {
		return generateCaves(sw, z, z1, f);
	}

	/**
	 * Sums spawned mobs into ret; if a mob class cannot be instantiated, it returns early with the
	 * count so far.
	 */
	public final int generateCaves(ServerWorld sw, boolean z, boolean z1, boolean f) {
		int ret = 0;
		AbstractLivingEntity prev;
		// Non-peaceful groups need z and peaceful ones need z1, so with both false nothing can
		// spawn.
		if(!z && !z1) {
			return 0;
		}
		
		// The cache key exists only with exactly one spawn entry; with zero or several entries,
		// prev is null and the map is rebuilt on every call.
		if(sw.spawnEntries.size() == 1) {
			prev = sw.spawnEntries.get(0);
		} else {
			prev = null;
		}
		
		if(prev == null || prev.chunkX != this.cachedX || prev.chunkZ != this.cachedY || this.visited.size() <= 0) {
			this.visited.clear();
			
			for(int i = 0; i < sw.spawnEntries.size(); i++) {
				AbstractLivingEntity cave;
				// Floor division by 16 gives the chunk, so posX -1.0 lands in chunk -1, not 0.
				int cx = MathHelper2.floorDouble((cave = sw.spawnEntries.get(i)).posX / 16.0D);
				int cz = MathHelper2.floorDouble(cave.posZ / 16.0D);
				
				for(int x = -8; x <= 8; x++) {
					for(int z2 = -8; z2 <= 8; z2++) {
						// Each entry covers a 17 by 17 square of 289 chunks; only the outermost
						// ring counts as border.
						boolean onBorder = x == -8 || x == 8 || z2 == -8 || z2 == 8;
						IntPair2 ip = new IntPair2(x + cx, z2 + cz);
						
						// An inner mark always overwrites, so a chunk inside any entry's square
						// never stays border.
						if(!onBorder) {
							this.visited.put(ip, Boolean.FALSE);
						} else if(!this.visited.containsKey(ip)) {
							this.visited.put(ip, Boolean.TRUE);
						}
					}
				}
			}
			
			if(prev != null) {
				this.cachedX = prev.chunkX;
				this.cachedY = prev.chunkZ;
			}
		}
		
		BlockPos2 player = sw.getSpawnPlayer();
		for(SpawnGroup type1 : SpawnGroup.values()) {
			SpawnGroup er = type1;
			int count;
			// The reflective hook supplies the live count when present; otherwise pending entities
			// of the group's class are counted, skipping mobs with persistenceRequired set.
			if(ReflectUtil.worldCountEntities.isAvailable()) {
				count = ReflectUtil.invokeStaticInt(sw, ReflectUtil.worldCountEntities, type1, Boolean.TRUE);
			} else {
				Class c = type1.entityClass;
				count = 0;
				for(int i = 0; i < sw.pendingEntities.size(); i++) {
					Entity ent;
					AbstractMob mob;
					if((!((ent = (Entity)sw.pendingEntities.get(i)) instanceof AbstractMob)
					|| !(mob = (AbstractMob)ent).persistenceRequired) && c.isAssignableFrom(ent.getClass())) {
						count++;
					}
				}
			}
				
			// Peaceful groups need z1, others need z, and rare groups also need f.
			if(!er.isPeaceful || z1) {
				if(er.isPeaceful || z) {
					if(!er.isRare || f) {
						// The cap scales with area: one entry gives 289 chunks, so with maxCount
						// 70 the limit is 70 * 289 / 256 = 79 in integer arithmetic.
						if(count > type1.maxCount * this.visited.size() / 256) {
							continue;
						}
						
						spawnLoop:
						for(Object obj : this.visited.keySet()) {
							IntPair2 ip = (IntPair2)obj;
							
							// Border chunks never serve as origins; they only enlarge the cap.
							if((Boolean)this.visited.get(ip)) {
								continue;
							}
							
							WorldChunk chunk = sw.getChunk(ip.x, ip.y);
							int xx = (ip.x << 4) + sw.random.nextInt(16);
							int zz = (ip.y << 4) + sw.random.nextInt(16);
							int yy = sw.random.nextInt(chunk == null ? sw.getSeaLevel() : chunk.getTopY() + 16 - 1);
							
							if(sw.sampleTile(xx, yy, zz).isNormalCube()) {
								continue;
							}
							
							Block blk;
							Material3 mat = (blk = sw.sampleTile(xx, yy, zz)).material;
							// Only origins whose material matches the group's material start
							// packs.
							if(mat == er.material) {
								int xi = 0;
								// Each pack restarts from the origin, and its mob entry is chosen
								// once.
								for(int j = 0; j < 3; j++) {
									int l = xx;
									int i1 = yy;
									int j1 = zz;
									SpawnEntry entry = null;
									DrawableHook ent = null;
									
									for(int k1 = 0; k1 < 4; k1++) {
										// Steps move -5 to 5 on each horizontal axis; nextInt(1)
										// is always 0, so the height never changes.
										l += sw.random.nextInt(6) - sw.random.nextInt(6);
										i1 += sw.random.nextInt(1) - sw.random.nextInt(1);
										j1 += sw.random.nextInt(6) - sw.random.nextInt(6);
										
										if(canGenerateAt(type1, sw, l, i1, j1)) {
											float f1 = (float) l + 0.5F;
											float f2 = i1;
											float f3 = (float) j1 + 0.5F;
											
											// Rejects spots within 24 blocks of any player, and
											// within 24 of the spawn point by squared distance
											// 576.
											if(sw.getClosestPlayer(f1, f2, f3, 24.0D) != null) {
												continue;
											}
											
											float f4 = f1 - player.posX;
											float f5 = f2 - player.posY;
											float f6 = f3 - player.posZ;
											float f7 = f4 * f4 + f5 * f5 + f6 * f6;
											
											if(f7 < 24.0F * 24.0F) {
												continue;
											}
											
											// A weighted random entry is drawn at the first valid
											// spot of a pack; if none is offered, the pack stops.
											if(entry == null) {
												List list = sw.chunkProvider2.findEntities(type1, l, i1, j1);
												
												if(list != null && !list.isEmpty()) {
													entry = (SpawnEntry)WeightedRandomPicker.getRandomItem(sw.random, list);
												} else {
													entry = null;
												}
												
												if(entry == null) {
													break;
												}
											}
											
											AbstractMob mob2;
											try {
												mob2 = (AbstractMob)this.generatedCache.get(entry.entityClass);
												
												if(mob2 == null) {
													mob2 = (AbstractMob)entry.entityClass.getConstructor(new Class[] { World.class}).newInstance(new Object[] {sw});
													this.generatedCache.put(entry.entityClass, mob2);
												}
											} catch(Exception e) {
												e.printStackTrace();
												return ret;
											}
											
											mob2.setPositionAndRotation(f1, f2, f3, sw.random.nextFloat() * 360.0F, 0.0F);
											boolean faa;
											if(ReflectUtil.canEntitySpawn.isAvailable()) {
												Object result = ReflectUtil.invokeInstanceBoolean(ReflectUtil.canEntitySpawn, mob2, sw, Float.valueOf(f1), Float.valueOf(f2), Float.valueOf(f3));
												Object allow = ReflectUtil.getStaticField(ReflectUtil.resultAllow);
												Object fallback = ReflectUtil.getStaticField(ReflectUtil.resultDefault);
												faa = result == allow || result == fallback && mob2.canSpawnHere();
											} else {
												faa = mob2.canSpawnHere();
											}
											
											if(faa) {
												// Clearing the cache slot gives this instance to the
												// world, so the next spot builds a fresh mob;
												// refused mobs stay cached for reuse.
												this.generatedCache.put(entry.entityClass, null);
												++xi;
												sw.spawnInWorld(mob2);
												ent = mob2.onSpawn(ent);
												
												// Reaching the mob's maximum group size ends the
												// whole origin chunk.
												if(xi >= mob2.getMaxSpawnCount()) {
													continue spawnLoop;
												}
											}
											
											ret += xi;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return ret;
	}
}
