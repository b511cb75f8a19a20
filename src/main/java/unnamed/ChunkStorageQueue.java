/*
 * Queues serialized chunks for writing through RegionFileCache and reads chunks back, preferring a
 * still-queued tag over the file's copy. draw turns a chunk into a root CompoundTag and passes it
 * to addToSaveQueue, which also registers this object with TaskPumpThread. isAvailable then writes
 * one queued entry per call, and flush repeats it until the queue is empty. crop and readChunk do
 * the reverse: they find a tag, check its structure and rebuild a WorldChunk with its sections,
 * entities, tile entities and scheduled ticks. The queue and pendingKeys are shared between
 * threads and guarded by lock.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkStorageQueue implements TileRenderer, Availability {

   private FileLoadHandler world;
   private MipmapTexture pos;
   /**
    * Guards both queue and pendingKeys; every read or change of either happens while holding it.
    */
   private Object lock = new Object();
   private File file;
   private MessageConnection buffer;
   /**
    * FIFO of QueuedSave entries, with at most one per chunk position; isAvailable always takes the
    * entry at index 0.
    */
   private List queue = new ArrayList();
   private static Logger logger = LogManager.getLogger();
   private StructurePiece reader;
   /**
    * Holds the owner positions of the entries in queue, so a contains check can skip the linear
    * scan when no save is pending for a chunk.
    */
   private Set pendingKeys = new HashSet();


   /**
    * Adds or replaces the pending save for a chunk position, keeping queue and pendingKeys
    * consistent; replacing keeps the entry's place in the FIFO, so a chunk saved repeatedly is
    * written once with its newest tag.
    */
   private void addToSaveQueue(IntPair2 chunkPos, CompoundTag tag) {
      synchronized(this.lock) {
         // a save already queued for this chunk is replaced in place
         if(this.pendingKeys.contains(chunkPos)) {
            for(int i = 0; i < this.queue.size(); ++i) {
               if(((QueuedSave)this.queue.get(i)).owner.equals(chunkPos)) {
                  this.queue.set(i, new QueuedSave(chunkPos, tag));
                  return;
               }
            }
         }

         this.queue.add(new QueuedSave(chunkPos, tag));
         this.pendingKeys.add(chunkPos);
         // Registers this queue with the shared pump at most once, incrementing its lastTickTime
         // each time it is added.
         TaskPumpThread pump = TaskPumpThread.instance;
         if(!pump.tasks.contains(this)) {
            pump.lastTickTime += 1L;
            pump.tasks.add(this);
         }

      }
   }

   @Override
   public final WorldChunk crop(World world, int chunkX, int chunkZ) {
      CompoundTag tag = null;
      IntPair2 chunkPos = new IntPair2(chunkX, chunkZ);
      // A tag still waiting in the save queue is newer than the file contents, so it is looked up
      // first, under the lock.
      synchronized(this.lock) {
         if(this.pendingKeys.contains(chunkPos)) {
            for(int i = 0; i < this.queue.size(); ++i) {
               if(((QueuedSave)this.queue.get(i)).owner.equals(chunkPos)) {
                  tag = ((QueuedSave)this.queue.get(i)).handler;
                  break;
               }
            }
         }
      }

      if(tag == null) {
         DataInputStream stream = RegionFileCache.getInputStream(this.file, chunkX, chunkZ);
         // No stream means the region file holds nothing for this chunk, so the chunk is treated
         // as absent.
         if(stream == null) {
            return null;
         }

         tag = ResourceEntry3.readTag(stream, BitCounter.EMPTY);
      }

      WorldChunk chunk;
      // Type ids follow NBT: 10 is a compound and 9 is a list; both must be present before
      // readChunk runs.
      if(tag.hasKeyOfType(LiteralStrings.strings[442], 10)) {
         if(tag.getCompound(LiteralStrings.strings[442]).hasKeyOfType(LiteralStrings.strings[446], 9)) {
            chunk = readChunk(world, tag.getCompound(LiteralStrings.strings[442]));
            // If the stored coordinates do not match the requested ones, the error is logged, the
            // requested coordinates are written into the tag, and the chunk is rebuilt so it is
            // placed where it was asked for.
            if(!chunk.isAt(chunkX, chunkZ)) {
               logger.error(LiteralStrings.strings[443] + chunkX + LiteralStrings.strings[444] + chunkZ + LiteralStrings.strings[448] + chunkX + LiteralStrings.strings[310] + chunkZ + LiteralStrings.strings[449] + chunk.chunkX + LiteralStrings.strings[310] + chunk.chunkZ + LiteralStrings.strings[56]);
               tag.getCompound(LiteralStrings.strings[442]).putInt(LiteralStrings.strings[450], chunkX);
               tag.getCompound(LiteralStrings.strings[442]).putInt(LiteralStrings.strings[451], chunkZ);
               chunk = readChunk(world, tag.getCompound(LiteralStrings.strings[442]));
            }

            return chunk;
         } else {
            logger.error(LiteralStrings.strings[443] + chunkX + LiteralStrings.strings[444] + chunkZ + LiteralStrings.strings[447]);
            return null;
         }
      } else {
         logger.error(LiteralStrings.strings[443] + chunkX + LiteralStrings.strings[444] + chunkZ + LiteralStrings.strings[445]);
         return null;
      }
   }

   /**
    * Builds a WorldChunk from the inner level compound; it reads the coordinates, height map,
    * flags and save time, then the sections, biomes, entities, tile entities and pending block
    * updates.
    */
   private static WorldChunk readChunk(World world, CompoundTag levelTag) {
      int chunkX = levelTag.getInt(LiteralStrings.strings[450]);
      int chunkZ = levelTag.getInt(LiteralStrings.strings[451]);
      WorldChunk chunk;
      (chunk = new WorldChunk(world, chunkX, chunkZ)).heightMap = levelTag.getIntArray(LiteralStrings.strings[454]);
      chunk.terrainPopulated = levelTag.getBoolean(LiteralStrings.strings[455]);
      chunk.lightValid = levelTag.getBoolean(LiteralStrings.strings[456]);
      chunk.lastSaveTime = levelTag.getLong(LiteralStrings.strings[457]);
      ListTag sectionList = levelTag.getList(LiteralStrings.strings[446], 10);
      // Sections are indexed by the stored section Y byte, so the values 0 to 15 fill this array;
      // sections missing from the list stay null.
      BlockStorage[] sections = new BlockStorage[16];
      // Whether the per-section data under strings[463] is loaded depends on the world's chunk
      // loader having lighting enabled, the same flag draw uses.
      boolean hasSky = !world.chunkLoader.lightingDisabled;

      for(int i = 0; i < sectionList.size(); ++i) {
         CompoundTag sectionTag;
         byte sectionY = (sectionTag = sectionList.getCompound(i)).getByte(LiteralStrings.strings[458]);
         BlockStorage storage;
         (storage = new BlockStorage(sectionY << 4, hasSky)).blockIds = sectionTag.getByteArray(LiteralStrings.strings[459]);
         // The strings[460] array is optional (type 7 is a byte array), so it is only set when the
         // tag has it.
         if(sectionTag.hasKeyOfType(LiteralStrings.strings[460], 7)) {
            storage.overflow = new PackedNibbleArray(sectionTag.getByteArray(LiteralStrings.strings[460]), 4);
         }

         storage.blockLight = new PackedNibbleArray(sectionTag.getByteArray(LiteralStrings.strings[461]), 4);
         storage.skyLight = new PackedNibbleArray(sectionTag.getByteArray(LiteralStrings.strings[462]), 4);
         if(hasSky) {
            storage.extraData = new PackedNibbleArray(sectionTag.getByteArray(LiteralStrings.strings[463]), 4);
         }

         // recount is called once all the arrays of the section have been assigned.
         storage.recount();
         sections[sectionY] = storage;
      }

      chunk.sections = sections;
      if(levelTag.hasKeyOfType(LiteralStrings.strings[464], 7)) {
         chunk.biomes = levelTag.getByteArray(LiteralStrings.strings[464]);
      }

      ListTag entityList;
      if((entityList = levelTag.getList(LiteralStrings.strings[465], 10)) != null) {
         for(int i = 0; i < entityList.size(); ++i) {
            CompoundTag entityTag = entityList.getCompound(i);
            Entity entity = ClassRegistry.createFromTag(entityTag, world);
            // hasEntities is set for any entity entry, even one the registry cannot create.
            chunk.hasEntities = true;
            if(entity != null) {
               chunk.addEntity(entity);
               Entity rider = entity;

               // walk the chain of nested mounts stored inside the entity tag
               for(CompoundTag current = entityTag; current.hasKeyOfType(LiteralStrings.strings[474], 10); current = current.getCompound(LiteralStrings.strings[474])) {
                  Entity mount;
                  if((mount = ClassRegistry.createFromTag(current.getCompound(LiteralStrings.strings[474]), world)) != null) {
                     chunk.addEntity(mount);
                     rider.addPassenger(mount);
                  }

                  rider = mount;
               }
            }
         }
      }

      ListTag tileEntityList;
      if((tileEntityList = levelTag.getList(LiteralStrings.strings[466], 10)) != null) {
         for(int i = 0; i < tileEntityList.size(); ++i) {
            CompoundTag tileEntityTag = tileEntityList.getCompound(i);
            TileEntityBase tileEntity;
            if((tileEntity = TileEntityBase.createFromNbt(tileEntityTag)) != null) {
               chunk.addTileEntity(tileEntity);
            }
         }
      }

      ListTag tickList;
      // Ticks are read only when the key holds a list, so a chunk saved without pending updates
      // schedules nothing.
      if(levelTag.hasKeyOfType(LiteralStrings.strings[473], 9) && (tickList = levelTag.getList(LiteralStrings.strings[473], 10)) != null) {
         for(int i = 0; i < tickList.size(); ++i) {
            CompoundTag tickTag = tickList.getCompound(i);
            world.scheduleBlockUpdateFromLoad(tickTag.getInt(LiteralStrings.strings[468]), tickTag.getInt(LiteralStrings.strings[469]), tickTag.getInt(LiteralStrings.strings[470]), Block.getBlockById(tickTag.getInt(LiteralStrings.strings[467])), tickTag.getInt(LiteralStrings.strings[471]), tickTag.getInt(LiteralStrings.strings[472]));
         }
      }

      return chunk;
   }

   @Override
   public final boolean isAvailable() {
      QueuedSave entry;
      synchronized(this.lock) {
         if(this.queue.isEmpty()) {
            return false;
         }

         entry = (QueuedSave)this.queue.get(0);
      }

      // The write happens outside the lock so that other threads can keep queuing saves while the
      // I/O runs.
      if(entry != null) {
         try {
            DataOutputStream stream = RegionFileCache.getOutputStream(this.file, entry.owner.x, entry.owner.y);
            ResourceEntry3.writeTag(entry.handler, stream);
            stream.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      synchronized(this.lock) {
         // The entry is removed only if it is still the same object at the head; if addToSaveQueue
         // replaced it during the write, the newer tag stays queued and is written on the next
         // call.
         if(!this.queue.isEmpty() && this.queue.get(0) == entry) {
            this.queue.remove(0);
            this.pendingKeys.remove(entry.owner);
         }
      }

      return true;
   }

   @Override
   public final void flush() {
      while(this.isAvailable()) {
         ;
      }

   }

   /**
    * The file is passed to RegionFileCache on every read and write.
    */
   public ChunkStorageQueue(File file) {
      this.file = file;
   }

   @Override
   public final void draw(World world, WorldChunk chunk) {
      world.saveWorldInfo();

      try {
         CompoundTag rootTag = new CompoundTag();
         CompoundTag levelTag = new CompoundTag();
         rootTag.putCompound(LiteralStrings.strings[442], levelTag);
         levelTag.putByte(LiteralStrings.strings[452], (byte)1);
         levelTag.putInt(LiteralStrings.strings[450], chunk.chunkX);
         levelTag.putInt(LiteralStrings.strings[451], chunk.chunkZ);
         levelTag.putLong(LiteralStrings.strings[453], world.chunkCache.getWorldTime());
         levelTag.putIntArray(LiteralStrings.strings[454], chunk.heightMap);
         levelTag.putBoolean(LiteralStrings.strings[455], chunk.terrainPopulated);
         levelTag.putBoolean(LiteralStrings.strings[456], chunk.lightValid);
         levelTag.putLong(LiteralStrings.strings[457], chunk.lastSaveTime);
         BlockStorage[] sections = chunk.sections;
         ListTag sectionList = new ListTag();
         boolean hasSky = !world.chunkLoader.lightingDisabled;

         for(int i = 0; i < sections.length; ++i) {
            BlockStorage storage;
            if((storage = sections[i]) != null) {
               CompoundTag sectionTag = new CompoundTag();
               // The section Y byte is the storage base divided by 16, for example 48 >> 4 = 3;
               // readChunk uses it as the array index.
               sectionTag.putByte(LiteralStrings.strings[458], (byte)(storage.size >> 4));
               sectionTag.putByteArray(LiteralStrings.strings[459], storage.blockIds);
               if(storage.overflow != null) {
                  sectionTag.putByteArray(LiteralStrings.strings[460], storage.overflow.data);
               }

               sectionTag.putByteArray(LiteralStrings.strings[461], storage.blockLight.data);
               sectionTag.putByteArray(LiteralStrings.strings[462], storage.skyLight.data);
               // When lighting is disabled, a zero-filled array the length of the sky-light data
               // is written so the section keeps the same set of keys.
               if(hasSky) {
                  sectionTag.putByteArray(LiteralStrings.strings[463], storage.extraData.data);
               } else {
                  sectionTag.putByteArray(LiteralStrings.strings[463], new byte[storage.skyLight.data.length]);
               }

               sectionList.add(sectionTag);
            }
         }

         levelTag.putList(LiteralStrings.strings[446], sectionList);
         levelTag.putByteArray(LiteralStrings.strings[464], chunk.biomes);
         // hasEntities is reset and set again only if at least one entity writes itself through
         // canSaveAsPassenger.
         chunk.hasEntities = false;
         ListTag entityList = new ListTag();

         for(int i = 0; i < chunk.entityLists.length; ++i) {
            for(Iterator iterator = chunk.entityLists[i].iterator(); iterator.hasNext();) {
               Entity entity = (Entity)iterator.next();
               CompoundTag entityTag = new CompoundTag();
               if(entity.canSaveAsPassenger(entityTag)) {
                  chunk.hasEntities = true;
                  entityList.add(entityTag);
               }
            }
         }

         levelTag.putList(LiteralStrings.strings[465], entityList);
         ListTag tileEntityList = new ListTag();

         for(TileEntityBase tileEntity : (Collection<TileEntityBase>)chunk.tileEntities.values()) {
            CompoundTag tileEntityTag = new CompoundTag();
            tileEntity.writeToNbt(tileEntityTag);
            tileEntityList.add(tileEntityTag);
         }

         levelTag.putList(LiteralStrings.strings[466], tileEntityList);
         List pendingTicks;
         // The tick list is written only when the world returns pending updates for this chunk;
         // otherwise the key is left out, which readChunk accepts.
         if((pendingTicks = world.getPendingBlockUpdates(chunk, false)) != null) {
            long worldTime = world.chunkCache.getTotalWorldTime();
            ListTag tickList = new ListTag();

            for(ScheduledTick2 tick : (List<ScheduledTick2>)pendingTicks) {
               CompoundTag tickTag = new CompoundTag();
               tickTag.putInt(LiteralStrings.strings[467], Block.getIdFromBlock(tick.block));
               tickTag.putInt(LiteralStrings.strings[468], tick.posX);
               tickTag.putInt(LiteralStrings.strings[469], tick.posY);
               tickTag.putInt(LiteralStrings.strings[470], tick.posZ);
               // tick time is stored relative to the current world time
               tickTag.putInt(LiteralStrings.strings[471], (int)(tick.time - worldTime));
               tickTag.putInt(LiteralStrings.strings[472], tick.priority);
               tickList.add(tickTag);
            }

            levelTag.putList(LiteralStrings.strings[473], tickList);
         }

         // Queuing replaces any earlier unsaved tag for this chunk, so crop sees this version
         // before it reaches the file.
         this.addToSaveQueue(chunk.getChunkPos(), rootTag);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
