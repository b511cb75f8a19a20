/*
 * Converts one named world's region files to a new chunk encoding. It scans the world root and two
 * subfolders, and each folder gets its own biome source. Every chunk is re-encoded through
 * ChunkCodec into a sibling output file, and progress is reported on one 0–100 scale across all
 * files. A shared conversionFailed flag is reset by register and set by convertRegions. Only if no
 * file failed does register mark the record with format 19133, rename the level file and write the
 * record back. isLoaded and listResources use the same 19132/19133 flags to tell old-format worlds
 * from converted ones.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldFormatConverter extends FileSaveStorage {
   private static Logger logger = LogManager.getLogger();
   private boolean conversionFailed;

   private void collectChunkFiles(File dir, Collection files) {
      File[] found;
      // If that subfolder is missing, listFiles returns null and nothing is added.
      if((found = (new File(dir, StringTable11.strings[535])).listFiles(new ExtensionFilter(this))) != null) {
         Collections.addAll(files, found);
      }

   }

   @Override
   public final boolean register(String name, LogSink2 progress) {
      progress.logCount(0);
      ArrayList rootRegions = new ArrayList();
      ArrayList firstSubRegions = new ArrayList();
      ArrayList secondSubRegions = new ArrayList();
      File worldDir = new File(this.directory, name);
      File firstSubDir = new File(worldDir, StringConstants3.stringTable[729]);
      File secondSubDir = new File(worldDir, StringConstants3.stringTable[730]);
      logger.info(StringTable11.strings[169]);
      // The root is scanned without an exists check, because collectChunkFiles already tolerates a
      // missing folder.
      this.collectChunkFiles(worldDir, rootRegions);
      if(firstSubDir.exists()) {
         this.collectChunkFiles(firstSubDir, firstSubRegions);
      }

      if(secondSubDir.exists()) {
         this.collectChunkFiles(secondSubDir, secondSubRegions);
      }

      // One total is shared by all three passes, and each pass gets the earlier file count as its
      // starting offset. Together they fill a single 0–100 range.
      int total = rootRegions.size() + firstSubRegions.size() + secondSubRegions.size();
      logger.info(StringTable11.strings[170] + total);
      BiomeGenerator generator;
      StateRecord2 record;
      // Only the root folder's biome source depends on the record's mode. The two subfolders
      // always get constant fills.
      if((record = this.getResource(name)).getMode() == NamedEnumRegistry.secondary) {
         generator = new ConstantFillProvider(Biome.biomeA, 0.5F);
      } else {
         generator = new BiomeGenerator(record.getTimestamp(), record.getMode());
      }

      // Reset here so that only failures from this call can stop the record update.
      this.conversionFailed = false;
      this.convertRegions(new File(worldDir, StringTable11.strings[535]), rootRegions, generator, 0, total, progress);
      this.convertRegions(new File(firstSubDir, StringTable11.strings[535]), firstSubRegions, new ConstantFillProvider(Biome.biomeB, 0.0F), rootRegions.size(), total, progress);
      this.convertRegions(new File(secondSubDir, StringTable11.strings[535]), secondSubRegions, new ConstantFillProvider(Biome.biomeC, 0.0F), rootRegions.size() + firstSubRegions.size(), total, progress);
      if(this.conversionFailed) {
         // Returning early leaves the flags at their old value, so the world still looks
         // unconverted. Output chunks already written stay on disk.
         return false;
      }
      // 19133 marks the converted format, so listResources will no longer flag this world as
      // outdated.
      record.resetFlags(19133);
      if(record.getMode() == NamedEnumRegistry.defaultEntry) {
         record.setMode(NamedEnumRegistry.primary);
      }

      File saveDir;
      // A missing or unrenamable level file is only logged and does not fail the conversion.
      if(!(saveDir = new File(this.directory, name)).exists()) {
         logger.warn(StringTable11.strings[171]);
      } else {
         File levelFile;
         if(!(levelFile = new File(saveDir, ConstantStrings.stringPool[380])).exists()) {
            logger.warn(StringTable11.strings[171]);
         } else if(!levelFile.renameTo(new File(saveDir, StringTable11.strings[172]))) {
            logger.warn(StringTable11.strings[171]);
         }
      }

      FileSystemAccess access;
      (access = this.openStream(name, false)).setRoot(record);
      return true;
   }

   @Override
   public final void reload() {
      RegionFileCache.clearCache();
   }

   private void convertRegions(File targetDir, Iterable sources, BiomeGenerator generator, int done, int total, LogSink2 progress) {
      for(File source : (Iterable<File>) sources) {
         int doneCopy = done;
         RegionFile2 input = null;
         RegionFile2 output = null;

         try {
            String fileName = source.getName();
            input = new RegionFile2(source);
            // Drops as many trailing characters as LangStrings.strings[582] has, then appends
            // StringTable11.strings[173].
            output = new RegionFile2(new File(targetDir, fileName.substring(0, fileName.length() - LangStrings.strings[582].length()) + StringTable11.strings[173]));

            // Each region file covers a 32×32 grid of chunks.
            for(int x = 0; x < 32; ++x) {
               for(int z = 0; z < 32; ++z) {
                  // Chunks already present in the output are skipped, so rerunning after a partial
                  // conversion does not redo them.
                  if(input.hasChunk(x, z) && !output.hasChunk(x, z)) {
                     DataInputStream in;
                     if((in = input.getChunkInputStream(x, z)) == null) {
                        logger.warn(StringTable11.strings[174]);
                     } else {
                        CompoundTag root = ResourceEntry3.load(in, BitCounter.EMPTY);
                        in.close();
                        // Only the level compound is carried over, and any other tags in the old
                        // root are dropped.
                        CompoundTag level = root.getCompound(LiteralStrings.strings[442]);
                        ChunkHeader chunk = ChunkCodec.readChunk(level);
                        CompoundTag newRoot = new CompoundTag();
                        CompoundTag newLevel = new CompoundTag();
                        newRoot.setCompound(LiteralStrings.strings[442], newLevel);
                        ChunkCodec.writeChunk(chunk, newLevel, generator);
                        DataOutputStream out = output.getChunkOutputStream(x, z);
                        ResourceEntry3.write((Tag)newRoot, (DataOutput)out);
                        out.close();
                     }
                  }
               }

               // progress within the current file, counted per row of 32 chunks
               int before = (int)Math.round(100.0D * (doneCopy << 10) / (total << 10));
               int after;
               // Each file counts as 1024 chunks and each row as 32. With total 4, done 1 and x 0,
               // before is round(100·1024/4096) = 25 and after is round(100·1056/4096) = 26, so 26
               // is logged.
               if((after = (int)Math.round(100.0D * ((x + 1 << 5) + (doneCopy << 10)) / (total << 10))) > before) {
                  progress.logCount(after);
               }
            }

            input.close();
            output.close();
         } catch (IOException e) {
            e.printStackTrace();
            // A failed file marks the whole conversion as failed, but the loop still moves on to
            // the remaining files.
            this.conversionFailed = true;
            try {
               input.close();
               output.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         }

         ++done;
         // After each file, successful or not, progress is snapped to whole files done.
         progress.logCount((int)Math.round(100.0D * done / total));
      }

   }

   @Override
   public final boolean isLoaded(String name) {
      StateRecord2 record;
      // True when a record exists and is not yet in format 19133.
      return (record = this.getResource(name)) != null && record.getFlags() != 19133;
   }

   @Override
   public final FileSystemAccess openStream(String name, boolean flag) {
      return new FolderPack(this.directory, name, flag);
   }

   public WorldFormatConverter(File directory) {
      super(directory);
   }

   @Override
   public final List listResources() throws ConfigException {
      if(this.directory != null && this.directory.exists() && this.directory.isDirectory()) {
         ArrayList entries = new ArrayList();
         File[] children = this.directory.listFiles();
         File[] files;
         int count = (files = children).length;

         for(int i = 0; i < count; ++i) {
            File child = files[i];
            if(child.isDirectory()) {
               String dirName = child.getName();
               StateRecord2 record = this.getResource(dirName);
               // Worlds without a record, or with any other format flag, are left out of the list.
               if(record != null && (record.getFlags() == 19132 || record.getFlags() == 19133)) {
                  // Format 19132 marks an unconverted world.
                  boolean outdated = record.getFlags() != 19133;
                  String title;
                  // A null or empty title falls back to the directory name.
                  if((title = record.getTitle()) == null || MathHelper2.isNullOrEmpty(title)) {
                     title = dirName;
                  }

                  entries.add(new SortableEntry(dirName, title, record.getLastAccess(), 0L, record.getSource(), outdated, record.isLocked(), record.isVisible()));
               }
            }
         }

         return entries;
      } else {
         throw new ConfigException(StringTable11.strings[168]);
      }
   }
}
