/*
 * Rebuilds chunk render jobs within a time budget measured in nanoseconds. Each tryRemoveBlock
 * call scans the grid's sparse cache, rebuilds cheap jobs at once, and processes the cheapest
 * remaining job plus any of similar cost until the deadline. A job that does not finish is kept in
 * currentJob and resumed first on the next call. timeBudget is then retuned from how many jobs
 * finished, and onUpdate or flush finish any carried-over job with no deadline.
 */
package unnamed;

import java.util.List;

public final class ThrottledPathProcessor implements WorldListener {

	private long timestamp;
	private long lastStartTime = 0;
	/**
	 * Starts at 10,000,000 ns, which is 10 ms, since it is added to System.nanoTime values.
	 */
	private long timeBudget = 10000000L;
	private ChunkRenderList currentJob = null;
	private int completedCount = 0;
	private int pendingCount = 0;
	private ExpressionParser expressionParser;

	/**
	 * Needs lastStartTime to be set by tryRemoveBlock first. An unfinished job is kept as
	 * currentJob to resume later, and a finished one gets its display lists swapped.
	 */
	private boolean tryProcessJob(ChunkRenderList job) {
		long deadline = lastStartTime + timeBudget;
		job.active = false;
		boolean completed = job.updateChunk(deadline);
		if (!completed) {
			currentJob = job;
			return false;
		} else {
			job.swapDisplayLists();
			currentJob = null;
			return true;
		}
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final RenderChunk findPath(World world, List items, int x, int y, int z, int layer) {
		return new ChunkRenderList(world, items, x, y, z, layer);
	}

	@Override
	public final void onWorldUnload() {
	}

	@Override
	public final void onChunkLoaded() {
	}

	@Override
	public final void onUpdate() {
		// rebuildChunk finishes the carried-over job outright, without a deadline.
		if (this.currentJob != null) {
			this.currentJob.rebuildChunk();
			this.currentJob = null;
		}
	}

	@Override
	public final void onWorldLoad() {
	}

	@Override
	public final void onBlockAdded(WorldGridRenderer grid, LivingEntity entity) {
	}

	@Override
	public final boolean tryRemoveBlock(WorldGridRenderer grid, LivingEntity entity, boolean flushAll) {
		lastStartTime = System.nanoTime();
		long deadline = lastStartTime + timeBudget;

		int budget = Config2.getBaseBudget();
		// budget is only the target count used below to retune timeBudget. Tripling it when the
		// entity is out of view lets more completions pass before the time budget shrinks.
		if (Config2.isPriorityMode() && !grid.isInView(entity)) {
			budget *= 3;
		}
		completedCount = 0;
		outer:
		do {
			pendingCount = 0;
			LivingEntity target = entity;
			WorldGridRenderer gridCopy = grid;
			ThrottledPathProcessor processor = this;
			pendingCount = 0;
			boolean completed = true;
			// A job left over from an earlier pass is resumed first. If there is none, completed
			// stays true so new jobs can start.
			if (processor.currentJob != null) {
				processor.pendingCount++;
				if (completed = processor.tryProcessJob(processor.currentJob)) {
					processor.completedCount++;
				}
			}
			SparseList cache;
			if ((cache = gridCopy.cache).backing.size() > 0) {
				ChunkRenderList best = null;
				float bestCost = Float.MAX_VALUE;
				int bestIndex = -1;
				SparseList slots;
				for (int slot = 0; slot < (slots = gridCopy.cache).backing.size(); slot++) {
					ChunkRenderList job;
					if ((job = (ChunkRenderList) gridCopy.cache.get(slot)) != null) {
						processor.pendingCount++;
						if (!job.active) {
							gridCopy.cache.set(slot, null);
						} else {
							float cost;
							// Jobs costing 256 or less are rebuilt at once when culling is
							// enabled, outside the deadline check.
							if ((cost = job.estimateCost((Entity) target)) <= 256.0F && WorldGridRenderer.isCullingEnabled()) {
								job.rebuildChunk();
								job.active = false;
								gridCopy.cache.set(slot, null);
								processor.completedCount++;
							} else {
								// Non-priority jobs count four times their cost. For example, a
								// priority job at 1000 beats a non-priority job at 300, which
								// counts as 1200.
								if (!job.priority) {
									cost *= 4.0F;
								}
								if (best == null) {
									best = job;
									bestCost = cost;
									bestIndex = slot;
								} else if (cost < bestCost) {
									best = job;
									bestCost = cost;
									bestIndex = slot;
								}
							}
						}
					}
				}
				// A new job starts only when nothing is carried over or the carried job has just
				// finished.
				if (processor.currentJob == null || completed) {
					if (best != null) {
						gridCopy.cache.set(bestIndex, null);
						if (!processor.tryProcessJob(best)) {
							// In a do-while, continue jumps to the loop condition, so an
							// unfinished job ends this pass and stays in currentJob.
							continue;
						}
						processor.completedCount++;
						if (System.nanoTime() > processor.lastStartTime + processor.timeBudget) {
							continue;
						}
						// Jobs whose adjusted cost is within a fifth of the best cost are handled
						// in the same pass. For example, with bestCost 1000 the tolerance is 200,
						// so costs above 800 and below 1200 qualify.
						float tolerance = bestCost / 5.0F;
						SparseList sparse;
						for (int slot2 = 0; slot2 < (sparse = gridCopy.cache).backing.size(); slot2++) {
							ChunkRenderList job;
							if ((job = (ChunkRenderList) gridCopy.cache.get(slot2)) != null) {
								float altCost = job.estimateCost((Entity) target);
								if (!job.priority) {
									altCost *= 4.0F;
								}
								float diff;
								if ((diff = Math.abs(altCost - bestCost)) < tolerance) {
									gridCopy.cache.set(slot2, null);
									if (!processor.tryProcessJob(job)) {
										continue outer;
									}
									processor.completedCount++;
									if (System.nanoTime() > processor.lastStartTime + processor.timeBudget) {
										break;
									}
								}
							}
						}
					}
					// If the scan found no non-null jobs, the cache is emptied.
					if (processor.pendingCount == 0) {
						gridCopy.cache.clear();
					}
					SparseList sparse2;
					SparseList sparse3;
					// The cache is compacted when it has over 100 slots and fewer than four fifths
					// are live; with 200 slots that means fewer than 160. Live entries shift to
					// the front in order, and the tail is removed from the end.
					if ((sparse2 = gridCopy.cache).backing.size() > 100 && processor.pendingCount < ((sparse3 = gridCopy.cache).backing.size() << 2) / 5) {
						int writeIndex = 0;
						SparseList sparse4;
						for (int readIndex = 0; readIndex < (sparse4 = gridCopy.cache).backing.size(); readIndex++) {
							Object value;
							if ((value = gridCopy.cache.get(readIndex)) != null) {
								if (readIndex != writeIndex) {
									gridCopy.cache.set(writeIndex, value);
								}
								writeIndex++;
							}
						}
						SparseList sparse5;
						for (int tailIndex = (sparse5 = gridCopy.cache).backing.size() - 1; tailIndex >= writeIndex; tailIndex--) {
							gridCopy.cache.remove(tailIndex);
						}
					}
				}
			}
		} while (pendingCount > 0 && System.nanoTime() - deadline < 0L);

		// Adjust the time budget according to how many jobs were completed
		if (pendingCount > 0) {
			// For example, with budget 5 and 3 pending jobs, min is 3, so 4 completions shrink the
			// budget by 0.8 ms and 2 grow it by 0.4 ms.
			int min = Math.min(budget, pendingCount);
			if (completedCount > min) {
				timeBudget -= 800000L;
			}
			if (completedCount < min) {
				timeBudget += 400000L;
			}
		} else {
			// With nothing pending the budget ends below zero, and the clamp below sets it to 0.
			timeBudget = 0L;
			timeBudget -= 200000L;
		}
		if (timeBudget < 0L) {
			timeBudget = 0L;
		}

		// Immediate rebuilds of cheap jobs count as completions here as well.
		if (completedCount > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finishes any carried-over job the same way onUpdate does.
	 */
	@Override
	public final void flush() {
		onUpdate();
	}
}
