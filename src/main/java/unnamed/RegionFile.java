/*
 * Holds the state of a region file: an open random-access file, sector and timestamp tables, a
 * current sector index and named integer constants. The class declares no methods.
 */
package unnamed;

import java.io.RandomAccessFile;

public class RegionFile
{
    private RandomAccessFile file;
    private EntitySpawnPacket sectorTable;
    private RuntimeInfo timestamps;
    private static int SECTOR_LIMIT = 1;
    private static int STATUS_PRESENT = 2;
    private static int STATUS_EMPTY = 0;
    private static int VERSION_GZIP = 6;
    private static int VERSION_ZLIB = 2;
    private static int VERSION_DEFLATE = 1;
    private static int HEADER_SECTORS = 4;
    private static int COMPRESSION_NONE = 0;
    private int sectorIndex;
    private static int HEADER_SIZE = 3;
    private static int CHUNK_HEADER_SIZE = 5;
}
