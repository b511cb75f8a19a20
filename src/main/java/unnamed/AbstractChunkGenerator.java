/*
 * Keeps one world's structure starts in a map keyed by packed chunk coordinates and mirrors them
 * in a saved-data record so they survive reloads. Every public path first calls loadChunkData,
 * which fetches or creates the record named by getFileName once and rebuilds the map from it.
 * generate asks the subclass hooks canGenerateAt and createChunk about chunks not yet in the map,
 * then caches and stores the result. spawnInRange hands each valid start overlapping a chunk-sized
 * area to pruneComponents and re-stores it, while findChunkAt and findNearestPoint only search the
 * cached starts.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AbstractChunkGenerator extends RandomSeedGenerator {
	/**
	 * Filled by loadChunkData and generate under the key IntPair2.pack(chunkX, chunkZ), and read
	 * by every lookup.
	 */
	public Map chunks = new HashMap();
	// The same map under the name the chunk providers read.
	public Map structureMap = chunks;
	private PauseScreen structureGenerator;
	private ParallelIntSorter sorter;
	/**
	 * Stays null until the first loadChunkData call, and storeChunk depends on it being set.
	 */
	private KeyedProperty chunkData;

	public final boolean spawnInRange(World world, Random rand, int chunkX, int chunkZ) {
		this.loadChunkData(world); 
		
		// Moves the area half a chunk past the chunk origin. For chunkX = 2 this gives (2 << 4) +
		// 8 = 40, so the box spans blocks 40 to 55.
		int blockPosX = (chunkX << 4) + 8;
		int blockPosZ = (chunkZ << 4) + 8;
		
		boolean generated = false;
		
		Iterator iterator = this.chunks.values().iterator();
		
        while(iterator.hasNext()) {
        	StructureStart structure;
        	if((structure = (StructureStart) iterator.next()).isValid() && structure.generatorState.intersectsXZ(blockPosX, blockPosZ, blockPosX + 15, blockPosZ + 15)) { 
        		structure.pruneComponents(world, rand, new BoundingBox(blockPosX, blockPosZ, blockPosX + 15, blockPosZ + 15));
        		generated = true;
        		// Uses the start's own chunk coordinates rather than the ones passed in, so its
        		// existing record entry is overwritten and flushed once for each overlapping
        		// start.
        		this.storeChunk(structure.chunkX, structure.chunkZ, structure);
        	} 
        }	
		
		return generated;
	}

	public final boolean generateStructures(World world, Random rand, int chunkX, int chunkZ) {
		return this.spawnInRange(world, rand, chunkX, chunkZ);
	}

	public final boolean populate(World world, Random rand, int chunkX, int chunkZ) {
		return this.spawnInRange(world, rand, chunkX, chunkZ);
	}
	
	/**
	 * Serializes the start under its coordinates and flushes at once, so chunkData must already
	 * have been loaded.
	 */
	private void storeChunk(int chunkX, int chunkZ, StructureStart structure) {
		this.chunkData.writeAt(structure.writeToNbt(chunkX, chunkZ), chunkX, chunkZ);
		this.chunkData.flush();
	}
	
	/**
	 * Returning null here makes findNearestPoint return null whenever no valid start is cached.
	 */
	public List getCandidatePoints() { return null; }

	public abstract String getFileName();
	
	public abstract boolean canGenerateAt(int chunkX, int chunkZ);

	public abstract StructureStart createChunk(int chunkX, int chunkZ);
	
	/**
	 * Runs its body only once per instance, and later calls return at once, even when given a
	 * different world.
	 */
	public final void loadChunkData(World world) {
		if(this.chunkData == null) {
			this.chunkData = (KeyedProperty) world.getSavedData(KeyedProperty.class, this.getFileName());
			
			// A new record has nothing to read, so it is only registered with the world under the
			// same name.
			if(this.chunkData == null) {
				this.chunkData = new KeyedProperty(this.getFileName());
				world.saveData(this.getFileName(), this.chunkData);
				return;
			}
			
			CompoundTag compound;
			Iterator keyIterator = (compound = this.chunkData.value).getKeys().iterator();
			
			while(keyIterator.hasNext()) {
				String key = (String) keyIterator.next();
				Tag nbtBase;
				CompoundTag data;
				
				// 10 is the compound tag type
				if((nbtBase = compound.getTag(key)).getId() == 10 && (data= (CompoundTag)nbtBase).hasKey(StringTable4.strings[26]) && data.hasKey(StringTable4.strings[27])) {
					int chunkX, chunkZ;
					chunkX = data.getInt(StringTable4.strings[26]);
					chunkZ = data.getInt(StringTable4.strings[27]);
					
					StructureStart structure;
					// Starts for which createEntity returns null are dropped and never enter the
					// map.
					if((structure = EntityRegistry2.createEntity(data, world)) != null) {
						this.chunks.put(IntPair2.pack(chunkX, chunkZ), structure);
					}
				}
			}
		}
	}
	
	public final void prepareStructures(World world) {
		this.loadChunkData(world);
	}

	public final GridPosition playSound(World world, int posX, int posY, int posZ) {
		return this.findNearestStructure(world, posX, posY, posZ);
	}

	public final StructureStart getStructureAt(int posX, int posY, int posZ) {
		return this.findChunkAt(posX, posY, posZ);
	}

	/**
	 * Each start's XZ bounds are first tested against a single column, and then one of its
	 * component boxes must contain the full 3D point. The first match in HashMap iteration order
	 * is returned.
	 */
	public final StructureStart findChunkAt(int posX, int posY, int posZ) {
		Iterator iterator = this.chunks.values().iterator();
		
		while(iterator.hasNext()) {
			StructureStart start;
			if((start = (StructureStart) iterator.next()).isValid() && start.generatorState.intersectsXZ(posX, posZ, posX, posZ)) {
				Iterator componentIterator = start.components.iterator();
				
				while(componentIterator.hasNext()) {
					PieceRegistry pieceUtil;
			        if((pieceUtil = (PieceRegistry) componentIterator.next()).boundingBox.contains(posX, posY, posZ)) {
			           return start;
			        }
				}
			}
		}	
		
		return null;
	}
	
	public final GridPosition findNearestStructure(World world, int posX, int posY, int posZ) {
		return this.findNearestPoint(world, posX, posY, posZ);
	}

	public final GridPosition findNearestPoint(World world, int posX, int posY, int posZ) {
		this.seedSource = world;
		this.world = world;
		this.generatorWorld = world;
		this.loadChunkData(world);

		// Chunk-dependent seed derived from the world seed
		this.random.setSeed(world.chunkCache.getSeed());

		long xMultiplier = this.random.nextLong();
		long zMultiplier = this.random.nextLong();
		
		// The shift gives chunk coordinates and rounds toward negative infinity, so posX = -17
		// gives -2.
		long xSeed = (long)(posX >> 4) * xMultiplier;

		long zSeed = (long)(posZ >> 4) * zMultiplier;
		
		this.random.setSeed(xSeed ^ zSeed ^ world.chunkCache.getSeed());
		
		// Generates the caller's own chunk so that a start there is cached before the search.
		this.generate(world, posX >> 4, posZ >> 4, 0, 0, null);
		
		double dist = Double.MAX_VALUE;
		GridPosition point = null;
		
		Iterator iterator = this.chunks.values().iterator();
		
		while(iterator.hasNext()) {
			StructureStart chunk;
			if((chunk = (StructureStart) iterator.next()).isValid()) {
				// Distance is measured to the centre of the first component, so a valid start
				// needs at least one component.
				PieceRegistry piece = (PieceRegistry) chunk.components.get(0);
				
				GridPosition pos = piece.getCenter();
				int x = pos.gridX - posX;
				int y = pos.gridY - posY;
				int z = pos.gridZ - posZ;
				
				double dist1;
				// The squared distance is built in int before it becomes a double. Offsets of 3, 4
				// and 0 give 25.
				if((dist1 = (double) (x * x + y * y + z * z)) < dist) {
					dist = dist1;
					point = pos;
				}
			}
		}
		
		if(point != null) {
			return point;
		} else {
			List points;
			if((points = this.getCandidatePoints()) != null) {
				GridPosition point1 = null;
				
				iterator = points.iterator();
				
				while(iterator.hasNext()) {
					GridPosition pos = (GridPosition) iterator.next();
					
					int x = pos.gridX - posX;
					int y = pos.gridY - posY;
					int z = pos.gridZ - posZ;
					
					double dist1;
					// dist is still Double.MAX_VALUE here, so the first candidate always wins, and
					// an empty list returns null.
					if((dist1 = (double) (x * x + y * y + z * z)) < dist) {
						dist = dist1;
						point1 = pos;
					}
				}
				
				return point1;
			} else {
				return null;
			}
		}
	}
	
	@Override
	public final void generate(World world, int chunkX, int chunkZ, int offsetX, int offsetZ, Block[] blocks) {
		this.loadChunkData(world);
		
		// A chunk rejected by canGenerateAt gets no map entry, so it is tested again on every
		// later call.
		if(!this.chunks.containsKey(IntPair2.pack(chunkX, chunkZ))) {
			// Advances the shared random by one draw before the hooks run.
			this.random.nextInt();
			
			try {
				if(this.canGenerateAt(chunkX, chunkZ)) {
					StructureStart chunk = this.createChunk(chunkX, chunkZ);
					
					this.chunks.put(IntPair2.pack(chunkX, chunkZ), chunk);
					
					this.storeChunk(chunkX, chunkZ, chunk);
				}
			} catch (Throwable throwable) {
				// Any throwable from the hooks or from storage is wrapped in a crash report with
				// the chunk coordinates and rethrown. If createChunk throws, nothing is put into
				// the map.
				CrashReport report = CrashReport.report(throwable, StringConstants.strings[499]);
				CrashReportSection crashReport2 = report.addEntry(StringConstants.strings[500], 1);
				crashReport2.addDetail(StringConstants.strings[501], new ChunkCheckTask(this, chunkX, chunkZ));
				crashReport2.addDetail(StringConstants.strings[502], String.format(StringTable11.strings[563], chunkX, chunkZ));
				crashReport2.addDetail(StringConstants.strings[503], new StringValueCallable2(this, chunkX, chunkZ));
				crashReport2.addDetail(StringConstants.strings[504], new ClassNameSupplier(this));
				throw new ReportedException(report);
			}
		}
	}
}
