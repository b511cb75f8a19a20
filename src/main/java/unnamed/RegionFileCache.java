/*
 * Returns read and write streams for single chunks, each backed by a region file that is shared
 * through one static map. Both stream methods go through a synchronized lookup. That lookup builds
 * the file path from the chunk coordinates divided by 32, and on a miss it creates the directory
 * and a new region file.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RegionFileCache
{
    private SyncedAnimation streamOwner;
    private static Map regionFiles;
    
    public static DataInputStream getInputStream(final File file, final int chunkX, final int chunkZ) {
        final RegionFile2 regionFile = getRegionFile(file, chunkX, chunkZ);
        // Masking with 0x1F gives the chunk's position inside its 32-by-32 region. For example,
        // chunkX 70 is region 2 at local 6, and chunkX -1 is region -1 at local 31.
        return regionFile.getChunkInputStream(chunkX & 0x1F, chunkZ & 0x1F);
    }
    
    private static synchronized RegionFile2 getRegionFile(final File file, final int chunkX, final int chunkZ) {
        final File regionDir = new File(file, StringTable8.strings[535]);
        final File regionPath = new File(regionDir, StringTable12.strings[723] + (chunkX >> 5) + LiteralStrings.strings[24] + (chunkZ >> 5) + StringTable12.strings[173]);
        final RegionFile2 cached;
        if ((cached = (RegionFile2) RegionFileCache.regionFiles.get(regionPath)) != null) {
            return cached;
        }
        if (!regionDir.exists()) {
            regionDir.mkdirs();
        }
        // Once 256 files are cached, every one of them is closed and dropped before the new file
        // is added.
        if (RegionFileCache.regionFiles.size() >= 256) {
            clearCache();
        }
        final RegionFile2 created = new RegionFile2(regionPath);
        RegionFileCache.regionFiles.put(regionPath, created);
        return created;
    }
    
    public static DataOutputStream getOutputStream(final File file, final int chunkX, final int chunkZ) {
        final RegionFile2 regionFile = getRegionFile(file, chunkX, chunkZ);
        return regionFile.getChunkOutputStream(chunkX & 0x1F, chunkZ & 0x1F);
    }
    
    public static synchronized void clearCache() {
        final Iterator<RegionFile2> iterator = RegionFileCache.regionFiles.values().iterator();
        while (iterator.hasNext()) {
            try {
                final RegionFile2 regionFile2;
                // Null entries are skipped, and a failed close is printed without stopping the
                // loop. The map is cleared afterwards in every case.
                if ((regionFile2 = iterator.next()) != null) {
                    regionFile2.close();
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        RegionFileCache.regionFiles.clear();
    }
    
    static {
        RegionFileCache.regionFiles = new HashMap();
    }
}
