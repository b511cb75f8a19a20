package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Finds a walking path through a cached part of the world, by A* over block positions. A point is
 * the lowest corner of a box of the entity's size in whole blocks; it is free while nothing in the
 * box blocks movement. From a point the entity steps to a side neighbour on the same level or one
 * block up, or drops at most three blocks.
 */
public final class SweepTracer {
	private TileSampler region;
	private boolean swim;
	private boolean passDoors;
	private Map<PathPoint, PathPoint> points = new HashMap<PathPoint, PathPoint>();
	private static final int[][] SIDES = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

	/**
	 * The first option comes in the callers' form and is not read here, nor is the door-opening
	 * one; a mob that may pass closed doors (the zombie) paths through a wooden door.
	 */
	public SweepTracer(TileSampler region, boolean firstOption, boolean passDoors, boolean openDoors, boolean swim) {
		this.region = region;
		this.swim = swim;
		this.passDoors = passDoors;
	}

	/**
	 * 1 when the box at (x, y, z) is free, -1 when it is free but holds water that the entity may
	 * swim in, 0 when something blocks it.
	 */
	public static int traceSweep(Entity entity, int x, int y, int z, PathPoint size, boolean passDoors, boolean openDoors, boolean swim) {
		return trace(entity.world, x, y, z, size, swim, passDoors);
	}

	private static int trace(TileSampler region, int x, int y, int z, PathPoint size, boolean swim, boolean passDoors) {
		int result = 1;
		for (int i = x; i < x + size.x; ++i) {
			for (int j = y; j < y + size.y; ++j) {
				for (int k = z; k < z + size.z; ++k) {
					Block block = region.sampleTile(i, j, k);
					Material3 material = block.material;
					if (passDoors && block == Blocks.wooden_door) {
						continue;
					} else if (material.isLiquid()) {
						if (!swim || material == Material3.lava) {
							return 0;
						}
						result = -1;
					} else if (material.blocksMovement()) {
						return 0;
					}
				}
			}
		}
		return result;
	}

	public VertexCursor sweep(Entity entity, Entity target, float range) {
		return sweep(entity, MathHelper2.floorDouble(target.posX), MathHelper2.floorDouble(target.boundingBox.minY), MathHelper2.floorDouble(target.posZ), range);
	}

	/**
	 * The path from the entity toward the block (x, y, z), ending at the nearest point reached when
	 * the block itself cannot be; null when the entity cannot move at all.
	 */
	public VertexCursor sweep(Entity entity, int x, int y, int z, float range) {
		this.points.clear();
		PathPoint size = new PathPoint(MathHelper2.floorFloat(entity.width + 1.0F), MathHelper2.floorFloat(entity.height + 1.0F), MathHelper2.floorFloat(entity.width + 1.0F));
		PathPoint start = this.point(MathHelper2.floorDouble(entity.boundingBox.minX), MathHelper2.floorDouble(entity.boundingBox.minY), MathHelper2.floorDouble(entity.boundingBox.minZ));
		// The end is the corner that puts the box's middle on the target block.
		PathPoint end = this.point(MathHelper2.floorDouble(x + 0.5D - size.x / 2.0D), y, MathHelper2.floorDouble(z + 0.5D - size.z / 2.0D));
		PriorityQueue<PathPoint> open = new PriorityQueue<PathPoint>(64, new Comparator<PathPoint>() {
			@Override
			public int compare(PathPoint a, PathPoint b) {
				return Float.compare(a.heuristic, b.heuristic);
			}
		});
		start.cost = 0.0F;
		start.totalCost = start.distanceTo(end);
		start.heuristic = start.totalCost;
		start.index = 0;
		open.add(start);
		PathPoint nearest = start;
		while (!open.isEmpty()) {
			PathPoint current = open.poll();
			if (current.equals(end)) {
				return this.build(current);
			}
			if (current.totalCost < nearest.totalCost) {
				nearest = current;
			}
			current.closed = true;
			for (int[] side : SIDES) {
				PathPoint next = this.step(current, side[0], side[1], size);
				if (next == null || next.closed || next.distanceTo(start) > range) {
					continue;
				}
				float cost = current.cost + current.distanceTo(next);
				if (!next.isAssigned() || cost < next.cost) {
					// A point already queued is taken out first, so the queue never holds a stale key.
					if (next.isAssigned()) {
						open.remove(next);
					}
					next.parent = current;
					next.cost = cost;
					next.totalCost = next.distanceTo(end);
					next.heuristic = cost + next.totalCost;
					next.index = 0;
					open.add(next);
				}
			}
		}
		return nearest == start ? null : this.build(nearest);
	}

	private PathPoint step(PathPoint from, int dx, int dz, PathPoint size) {
		int x = from.x + dx;
		int y = from.y;
		int z = from.z + dz;
		if (trace(this.region, x, y, z, size, this.swim, this.passDoors) == 0) {
			// A step up needs room above both the point left and the point reached.
			if (trace(this.region, x, y + 1, z, size, this.swim, this.passDoors) == 0 || trace(this.region, from.x, from.y + 1, from.z, size, this.swim, this.passDoors) == 0) {
				return null;
			}
			return this.point(x, y + 1, z);
		}
		int drop = 0;
		while (y > 0 && trace(this.region, x, y - 1, z, size, this.swim, this.passDoors) == 1) {
			if (++drop > 3) {
				return null;
			}
			--y;
		}
		return this.point(x, y, z);
	}

	private PathPoint point(int x, int y, int z) {
		PathPoint key = new PathPoint(x, y, z);
		PathPoint known = this.points.get(key);
		if (known == null) {
			this.points.put(key, key);
			known = key;
		}
		return known;
	}

	private VertexCursor build(PathPoint last) {
		List<PathPoint> path = new ArrayList<PathPoint>();
		for (PathPoint p = last; p != null; p = p.parent) {
			path.add(p);
		}
		Collections.reverse(path);
		return new VertexCursor(path.toArray(new PathPoint[path.size()]));
	}
}
