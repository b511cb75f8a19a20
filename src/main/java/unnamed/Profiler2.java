/*
 * Tracks clusters of wooden-door nodes in one world and keeps them current each tick, with save
 * and load through NBT tags. Each `update` ages out stale doors and entries, recounts creatures
 * and spiders near each cluster, and may spawn one spider. It then drops empty clusters and scans
 * the area around one queued position for doors, turning unknown ones into pending nodes. Pending
 * nodes join the first cluster in range or start a new one. `setWorld` must run after
 * `readFromNbt` or the string constructor before `update`, since loaded clusters have no world and
 * `update` reads `cluster.layoutHelper`.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Profiler2 extends NamedAction {
	private ResultIterator chunkSeed;
	private ButtonBinding bounds;
	private BlockRenderPass worldState;
	public List chunkList = new ArrayList();
	// The same queue of positions under the name the mobs add to; set with it.
	public List ordinals = this.chunkList;
	private World world;
	public List chunks;
	// The same list of villages under the name the village siege reads; set with it.
	public List villageList;
	private int tickCount;
	private CollectionWrapper random;
	private NamedDataPacket spawnPos;
	private List pendingNodes = new ArrayList();
	private StateSnapshot profile;

	/**
	 * Leaves the cluster list empty and sets active; the other constructor leaves world unset
	 * until setWorld is called.
	 */
	public Profiler2(World world) {
		super(LiteralStrings.strings[893]);
		this.chunks = new ArrayList();
		this.villageList = this.chunks;
		this.world = world;
		this.active = true;
	}

	public Profiler2(String text) {
		super(text);
		this.chunks = new ArrayList();
		this.villageList = this.chunks;
	}

	@Override
	public final void writeToNbt(CompoundTag tag) {
		tag.put(LiteralStrings.strings[894], this.tickCount);
		ListTag list = new ListTag();

		for (ButtonLayout cluster : (List<ButtonLayout>) this.chunks) {
			CompoundTag entry = new CompoundTag();
			entry.put(StringTable8.strings[57], cluster.minX);
			entry.put(StringTable8.strings[58], cluster.radius);
			entry.put(StringTable8.strings[59], cluster.spawned);
			entry.put(StringTable8.strings[60], cluster.maxX);
			// Uses the same key as the top-level tick count, but inside each cluster's own
			// compound.
			entry.put(LiteralStrings.strings[894], cluster.lastChecked);
			entry.put(StringTable8.strings[61], cluster.nextSpawn);
			entry.put(StringTable8.strings[62], cluster.center.x);
			entry.put(StringTable8.strings[63], cluster.center.y);
			entry.put(StringTable8.strings[64], cluster.center.z);
			entry.put(StringTable8.strings[65], cluster.extent.x);
			entry.put(StringTable8.strings[66], cluster.extent.y);
			entry.put(StringTable8.strings[67], cluster.extent.z);
			ListTag children = new ListTag();

			for (BoundingBox3 node : (List<BoundingBox3>) cluster.children) {
				CompoundTag childTag = new CompoundTag();
				childTag.put(LangStrings.strings[118], node.x);
				childTag.put(LiteralStrings.strings[458], node.y);
				childTag.put(LangStrings.strings[594], node.z);
				childTag.put(StringTable8.strings[69], node.width);
				childTag.put(StringTable8.strings[70], node.height);
				childTag.put(StringTable8.strings[71], node.depth);
				children.add(childTag);
			}

			entry.put(StringTable8.strings[68], children);
			ListTag cache = new ListTag();

			for (String key : (Set<String>) cluster.cache.keySet()) {
				CompoundTag cacheTag = new CompoundTag();
				cacheTag.put(LiteralStrings.strings[796], key);
				cacheTag.put(LangStrings.strings[785], ((Integer) cluster.cache.get(key)).intValue());
				cache.add(cacheTag);
			}

			entry.put(StringConstants3.stringTable[353], cache);
			list.add(entry);
		}

		tag.put(LiteralStrings.strings[895], list);
	}

	public final void setWorld(World world) {
		this.world = world;

		// Clusters loaded by readFromNbt are built without a world, so this is what gives them one
		// for update's tile and entity lookups.
		for (ButtonLayout cluster : (List<ButtonLayout>) this.chunks) {
			cluster.layoutHelper = world;
			cluster.world = world;
		}
	}

	public final void tick() {
		this.update();
	}

	public final void update() {
		this.tickCount++;

		// Stamping lastChecked with the current tick is what the 1200- and 300-tick age limits
		// below measure against.
		for (ButtonLayout cluster : (List<ButtonLayout>) this.chunks) {
			cluster.lastChecked = this.tickCount;
			// About one tick in fifty per cluster, every node's age is reset to zero.
			boolean refresh = cluster.layoutHelper.random.nextInt(50) == 0;
			boolean changed = false;
			Iterator iterator = cluster.children.iterator();

			while (iterator.hasNext()) {
				BoundingBox3 node = (BoundingBox3)iterator.next();
				if (refresh) {
					node.age = 0;
				}

				// A node is dropped once its tile is no longer a wooden door or once it has gone more than
				// 1200 ticks without a rescan; depth holds the tick it was last seen.
				if (cluster.layoutHelper.sampleTile(node.x, node.y, node.z) != ResourceTable.wooden_door || Math.abs(cluster.lastChecked - node.depth) > 1200) {
					// Extent is kept as a running sum of node coordinates, so a removed node's
					// position is subtracted before recalculate rebuilds the cluster.
					cluster.extent.x = cluster.extent.x - node.x;
					cluster.extent.y = cluster.extent.y - node.y;
					cluster.extent.z = cluster.extent.z - node.z;
					changed = true;
					node.removed = true;
					iterator.remove();
				}
			}

			if (changed) {
				cluster.recalculate();
			}

			iterator = cluster.entries.iterator();

			while (iterator.hasNext()) {
				IndexedEntry access = (IndexedEntry)iterator.next();
				// Entries are dropped when their entity is dead or their index is more than 300
				// ticks behind this cluster's lastChecked.
				if (!access.entity.isAlive() || Math.abs(cluster.lastChecked - access.index) > 300) {
					iterator.remove();
				}
			}

			// Every 20 ticks minX is set to the number of creatures in a box of the cluster's
			// radius horizontally and 4 blocks vertically; a count of zero also empties the cache
			// map.
			if (this.tickCount % 20 == 0) {
				AABB region = AABB.create(
					cluster.center.x - cluster.radius, cluster.center.y - 4, cluster.center.z - cluster.radius, cluster.center.x + cluster.radius, cluster.center.y + 4, cluster.center.z + cluster.radius
				);
				cluster.minX = cluster.layoutHelper.getEntitiesOfClassInBox(CreatureEntity.class, region, null).size();
				if (cluster.minX == 0) {
					cluster.cache.clear();
				}
			}

			if (this.tickCount % 30 == 0) {
				AABB region = AABB.create(
					cluster.center.x - cluster.radius, cluster.center.y - 4, cluster.center.z - cluster.radius, cluster.center.x + cluster.radius, cluster.center.y + 4, cluster.center.z + cluster.radius
				);
				cluster.spawned = cluster.layoutHelper.getEntitiesOfClassInBox(SpiderEntity.class, region, null).size();
			}

			// The spider limit is one per ten creatures by integer division, so fewer than ten
			// creatures gives a limit of 0 and no spawn. With 25 creatures the limit is 2. A spawn
			// also needs more than 20 doors and a one-in-7000 roll.
			int target = cluster.minX / 10;
			if (cluster.spawned < target && cluster.children.size() > 20 && cluster.layoutHelper.random.nextInt(7000) == 0) {
				int basex = MathHelper2.floorFloat((float)cluster.center.x);
				int basey = MathHelper2.floorFloat((float)cluster.center.y);
				int basez = MathHelper2.floorFloat((float)cluster.center.z);
				Vec3 pos = null;

				// Up to ten tries within ±8 blocks horizontally and -3..+2 vertically of the
				// floored center; the first spot that passes is used.
				for (int k = 0; k < 10; k++) {
					int x = basex + cluster.layoutHelper.random.nextInt(16) - 8;
					int y = basey + cluster.layoutHelper.random.nextInt(6) - 3;
					int z = basez + cluster.layoutHelper.random.nextInt(16) - 8;
					if (cluster.isValidSpawn(x, y, z)) {
						int w = 2;
						int h = 4;
						int d = 2;
						boolean free = false;
						// A spot is free when the block below passes isSpawnableAt and the 2×4×2
						// column starting at the spot holds no solid tile; the labelled break ends
						// the scan at the first solid one.
						if (World.isSpawnableAt(cluster.layoutHelper, x, y - 1, z)) {
							free = true;
							int x2 = x - d / 2;
							int y2 = z - w / 2;

							label125:
							for (int ax = x2; ax < x2 + d; ax++) {
								for (int ay = y; ay < y + h; ay++) {
									for (int az = y2; az < y2 + w; az++) {
										if (cluster.layoutHelper.sampleTile(ax, ay, az).isSolid()) {
											free = false;
											break label125;
										}
									}
								}
							}
						}

						if (free) {
							pos = Vec3.of(x, y, z);
							break;
						}
					}
				}

				if (pos != null) {
					SpiderEntity mob = new SpiderEntity(cluster.layoutHelper);
					mob.setPosition(pos.x, pos.y, pos.z);
					cluster.layoutHelper.addEntity(mob);
					// Raising the count at once keeps it correct until the next 30-tick recount.
					cluster.spawned++;
				}
			}
		}

		Iterator iterator = this.chunks.iterator();

		while (iterator.hasNext()) {
			ButtonLayout cluster = (ButtonLayout)iterator.next();
			// Removing a cluster sets active, as do creating one and every 400th tick.
			if (cluster.children.isEmpty()) {
				iterator.remove();
				this.active = true;
			}
		}

		if (!this.chunkList.isEmpty()) {
			// Only the oldest queued position is scanned per tick, over a 32×8×32 box around it.
			BlockPos pos = (BlockPos)this.chunkList.remove(0);

			for (int basex = pos.x - 16; basex < pos.x + 16; basex++) {
				for (int basey = pos.y - 4; basey < pos.y + 4; basey++) {
					for (int basez = pos.z - 16; basez < pos.z + 16; basez++) {
						if (this.world.sampleTile(basex, basey, basez) == ResourceTable.wooden_door) {
							BoundingBox3 core = null;

							for (BoundingBox3 node : (List<BoundingBox3>) this.pendingNodes) {
								// A door within one block vertically of a known node is the same
								// door, which covers the two blocks a door occupies. Pending nodes
								// are checked first, then the children of clusters whose radius
								// covers the block.
								if (node.x == basex && node.z == basez && Math.abs(node.y - basey) <= 1) {
									core = node;
									break;
								}
							}

							if (core == null) {
								search:
								for (ButtonLayout other : (List<ButtonLayout>) this.chunks) {
									if (!(other.center.distSqr(basex, basey, basez) > other.radius * other.radius)) {
										for (BoundingBox3 child : (List<BoundingBox3>) other.children) {
											if (child.x == basex && child.z == basez && Math.abs(child.y - basey) <= 1) {
												core = child;
												break search;
											}
										}
									}
								}
							}

							if (core == null) {
								BlockInfo block = (BlockInfo) ResourceTable.wooden_door;
								// Only the low two bits of the orientation are kept, so the values
								// are 0 to 3.
								int orientation = BlockInfo.getOrientation(this.world, basex, basey, basez) & 3;
								// orientation 0 or 2 probes along x, otherwise along z
								if (orientation == 0 || orientation == 2) {
									// sum counts blocks passing isBlockLit on the positive side
									// minus those on the negative side, up to 5 each. For example,
									// 1 positive and 3 negative gives -2, so the offset is +2,
									// toward the side with fewer passing blocks. Equal counts add
									// no node.
									int sum = 0;

									for (int i = -5; i < 0; i++) {
										if (this.world.isBlockLit(basex + i, basey, basez)) {
											sum--;
										}
									}

									for (int ix = 1; ix <= 5; ix++) {
										if (this.world.isBlockLit(basex + ix, basey, basez)) {
											sum++;
										}
									}

									if (sum != 0) {
										// The fourth and fifth constructor values hold the x and z
										// offset, and the sixth holds the tick, which update
										// compares against for the 1200-tick limit.
										this.pendingNodes.add(new BoundingBox3(basex, basey, basez, sum > 0 ? -2 : 2, 0, this.tickCount));
									}
								} else {
									int sum = 0;

									for (int iz = -5; iz < 0; iz++) {
										if (this.world.isBlockLit(basex, basey, basez + iz)) {
											sum--;
										}
									}

									for (int izx = 1; izx <= 5; izx++) {
										if (this.world.isBlockLit(basex, basey, basez + izx)) {
											sum++;
										}
									}

									if (sum != 0) {
										this.pendingNodes.add(new BoundingBox3(basex, basey, basez, 0, sum > 0 ? -2 : 2, this.tickCount));
										continue;
									}
								}

								continue;
							}

							// Reached only for a door that is already known; refreshing its tick
							// keeps it from aging out.
							core.depth = this.tickCount;
						}
					}
				}
			}
		}

		// Each pending node joins the first cluster in list order whose center lies within 32 plus
		// that cluster's radius, which is not always the nearest one; otherwise it becomes a new
		// cluster.
		for (int index = 0; index < this.pendingNodes.size(); index++) {
			BoundingBox3 node = (BoundingBox3)this.pendingNodes.get(index);
			boolean assigned = false;

			for (ButtonLayout cluster : (List<ButtonLayout>) this.chunks) {
				int dist = (int)cluster.center.distSqr(node.x, node.y, node.z);
				if (dist <= (32 + cluster.radius) * (32 + cluster.radius)) {
					cluster.addEntry(node);
					assigned = true;
					break;
				}
			}

			if (!assigned) {
				ButtonLayout cluster = new ButtonLayout(this.world);
				cluster.addEntry(node);
				this.chunks.add(cluster);
				this.active = true;
			}
		}

		// Every pending node has now been placed, so the list starts empty on the next tick.
		this.pendingNodes.clear();
		if (this.tickCount % 400 == 0) {
			this.active = true;
		}
	}

	@Override
	public final void readFromNbt(CompoundTag tag) {
		this.tickCount = tag.getInt(LiteralStrings.strings[894]);
		ListTag list = tag.getList(LiteralStrings.strings[895], 10);

		for (int i = 0; i < list.size(); i++) {
			CompoundTag entry = list.getCompound(i);
			ButtonLayout cluster = new ButtonLayout();
			cluster.minX = entry.getInt(StringTable8.strings[57]);
			cluster.radius = entry.getInt(StringTable8.strings[58]);
			cluster.spawned = entry.getInt(StringTable8.strings[59]);
			cluster.maxX = entry.getInt(StringTable8.strings[60]);
			cluster.lastChecked = entry.getInt(LiteralStrings.strings[894]);
			cluster.nextSpawn = entry.getInt(StringTable8.strings[61]);
			cluster.center.x = entry.getInt(StringTable8.strings[62]);
			cluster.center.y = entry.getInt(StringTable8.strings[63]);
			cluster.center.z = entry.getInt(StringTable8.strings[64]);
			cluster.extent.x = entry.getInt(StringTable8.strings[65]);
			cluster.extent.y = entry.getInt(StringTable8.strings[66]);
			cluster.extent.z = entry.getInt(StringTable8.strings[67]);
			ListTag children = entry.getList(StringTable8.strings[68], 10);

			for (int j = 0; j < children.size(); j++) {
				CompoundTag childTag = children.getCompound(j);
				BoundingBox3 node = new BoundingBox3(
					childTag.getInt(LangStrings.strings[118]),
					childTag.getInt(LiteralStrings.strings[458]),
					childTag.getInt(LangStrings.strings[594]),
					childTag.getInt(StringTable8.strings[69]),
					childTag.getInt(StringTable8.strings[70]),
					childTag.getInt(StringTable8.strings[71])
				);
				cluster.children.add(node);
			}

			ListTag cache = entry.getList(StringConstants3.stringTable[353], 10);

			for (int k = 0; k < cache.size(); k++) {
				CompoundTag cacheTag = cache.getCompound(k);
				cluster.cache.put(cacheTag.getString(LiteralStrings.strings[796]), cacheTag.getInt(LangStrings.strings[785]));
			}

			// The extent sum and radius are restored as saved, not recalculated from the loaded
			// nodes.
			this.chunks.add(cluster);
		}
	}

	/**
	 * Returns the cluster with the smallest squared center distance among those within maxdist
	 * plus their own radius, or null if none qualifies. For example, with radius 32 and maxdist 8,
	 * a point counts when its squared distance is at most 1600, which is 40 blocks.
	 */
	public final ButtonLayout findNearestChunk(int x, int y, int z, int maxdist) {
		ButtonLayout chunk = null;
		float closest = Float.MAX_VALUE;

		for (ButtonLayout other : (List<ButtonLayout>) this.chunks) {
			float dist = other.center.distSqr(x, y, z);
			if (dist < closest && dist <= (float) (maxdist + other.radius) * (maxdist + other.radius)) {
				chunk = other;
				closest = dist;
			}
		}

		return chunk;
	}

	// the same, under the name that the indoor task looks its village up by
	public final ButtonLayout findLayout(int x, int y, int z, int maxdist) {
		return this.findNearestChunk(x, y, z, maxdist);
	}

	/**
	 * Like the other wrappers below, this returns exactly what findNearestChunk returns for the
	 * same arguments.
	 */
	public final ButtonLayout findSpot(int x, int y, int z, int maxdist) {
		return this.findNearestChunk(x, y, z, maxdist);
	}

	public final ButtonLayout findPath(int x, int y, int z, int maxdist) {
		return this.findNearestChunk(x, y, z, maxdist);
	}

	public final ButtonLayout findNearestVillage(int x, int y, int z, int maxdist) {
		return this.findNearestChunk(x, y, z, maxdist);
	}

	public final ButtonLayout createLayout(int x, int y, int z, int maxdist) {
		return this.findNearestChunk(x, y, z, maxdist);
	}
}
