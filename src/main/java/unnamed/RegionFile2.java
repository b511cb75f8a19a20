/*
 * Stores up to 32 by 32 chunks in one file made of 4096-byte sectors. Sector 0 holds 1024 offset
 * entries, each a start sector shifted left 8 bits joined with a sector count, and sector 1 holds
 * 1024 timestamps. Both tables are mirrored in arrays, and sectorFree tracks which sectors are in
 * use. Reads look up the offset, check it and decompress the stored bytes; writes reuse the
 * chunk's sectors, take the first large enough free run, or grow the file. The two synchronized
 * methods share the file pointer of dataFile.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile2
{
    private File backingFile;
    private RandomAccessFile dataFile;
    /**
     * In-memory copy of the header's offset table, indexed by x + z * 32.
     */
    private int[] offsets = new int[1024];
    private int[] timestamps = new int[1024];
    /**
     * One Boolean per sector of the file, true when the sector may be given to a chunk.
     */
    private ArrayList sectorFree;
    /**
     * Counts the header and sector bytes this instance added to the file.
     */
    private int extraBytes;
    private ModelHead EndIQ;
    private ButtonHitTester hitTester;
    private GrowingPlantBlock growingPlant;
    private static byte[] sectorBuffer = new byte[4096];
    private RegistryLoader registry;
    private long lastWrite;

    public RegionFile2(File file)
    {
        extraBytes = 0;
        try
        {

            if (file.exists())
            {
                file.lastModified();
            }

            dataFile = new RandomAccessFile(file, ConstantStrings.stringPool[804]);

            // A file shorter than one sector gets both tables written as 2048 zero ints, 8192
            // bytes, so sectors 0 and 1 exist before the free list is built.
            if (dataFile.length() < 4096L)
            {
                int i;
                for (i = 0; i < 1024; ++i)
                {
                    dataFile.writeInt(0);
                }

                for (i = 0; i < 1024; ++i)
                {
                    dataFile.writeInt(0);
                }

                extraBytes += 8192;
            }

            if ((dataFile.length() & 4095L) != 0L)
            {
                for (int i = 0; i < (dataFile.length() & 4095L); ++i)
                {
                    dataFile.write(0);
                }
            }

            int sectorCount = (int)dataFile.length() / 4096;
            sectorFree = new ArrayList(sectorCount);
            for (int i = 0; i < sectorCount; ++i)
            {
                sectorFree.add(Boolean.valueOf(true));
            }

            // The two header sectors are never handed out for chunk data.
            sectorFree.set(0, Boolean.valueOf(false));
            sectorFree.set(1, Boolean.valueOf(false));
            dataFile.seek(0L);

            int i;
            for (i = 0; i < 1024; ++i)
            {
                int offset = dataFile.readInt();
                offsets[i] = offset;
                // Entries pointing past the file's sectors stay in offsets but claim no sectors,
                // and getChunkInputStream later rejects them. Example: 0x302 starts at sector 3
                // and covers 2, marking sectors 3 and 4 used.
                if (offset != 0 && (offset >> 8) + (offset & 255) <= sectorFree.size())
                {
                    for (int j = 0; j < (offset & 255); ++j)
                    {
                        sectorFree.set((offset >> 8) + j, Boolean.valueOf(false));
                    }
                }
            }

            // After 1024 reads the file pointer sits at byte 4096, so the timestamp table follows
            // without a seek.
            for (i = 0; i < 1024; ++i)
            {
                timestamps[i] = dataFile.readInt();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
     
    private int getOffset(int x, int z)
    {
        // Example: x 3, z 2 gives entry 67.
        return offsets[x + (z << 5)];
    }

    public boolean hasChunk(int x, int z)
    {
        return getOffset(x, z) != 0;
    }

    private void setOffset(int x, int z, int offset) throws IOException
    {
        offsets[x + (z << 5)] = offset;
        // Each entry is 4 bytes, so entry 67 is written at byte 268 of the header.
        dataFile.seek(x + (z << 5) << 2);
        dataFile.writeInt(offset);
    }

    public void close() throws IOException
    {
        if (dataFile != null)
        {
            dataFile.close();
        }
    }
     
    private void writeSector(int sector, byte[] data, int length) throws IOException
    {
        dataFile.seek(sector << 12);
        // The stored length counts the compression byte too, and 2 marks the data as
        // deflate-compressed for getChunkInputStream.
        dataFile.writeInt(length + 1);
        dataFile.writeByte(2);
        dataFile.write(data, 0, length);
    }

    private static boolean isOutOfBounds(int x, int z)
    {
        return x < 0 || x >= 32 || z < 0 || z >= 32;
    }

    /**
     * Returns null for coordinates outside 0 to 31, an empty entry, a range beyond the file, a
     * stored length that is not positive or exceeds the chunk's sectors, an unknown compression
     * byte, or any IOException.
     */
    public final synchronized DataInputStream getChunkInputStream(int x, int z)
    {
        if (isOutOfBounds(x, z))
        {
            return null;
        }
        else
        {
            try
            {
                int offset;
                if ((offset = getOffset(x, z)) == 0)
                {
                    return null;
                }
                else
                {
                    int sectorStart = offset >> 8;
                    int sectorCount = offset & 255;
                    if (sectorStart + sectorCount > sectorFree.size())
                    {
                        return null;
                    }
                    else
                    {
                        dataFile.seek(sectorStart << 12);
                        int length;
                        if ((length = dataFile.readInt()) > sectorCount * 4096)
                        {
                            return null;
                        }
                        else if (length <= 0)
                        {
                            return null;
                        }
                        else
                        {
                            // Type 1 is read as gzip and type 2 as zlib deflate; the array leaves
                            // out the compression byte already read, hence length - 1.
                            byte compression;
                            byte[] data;
                            if ((compression = dataFile.readByte()) == 1)
                            {
                                data = new byte[length - 1];
                                dataFile.read(data);
                                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
                            }
                            else if (compression == 2)
                            {
                                data = new byte[length - 1];
                                dataFile.read(data);
                                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
                            }
                            else
                            {
                                return null;
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                return null;
            }
        }
    }

    public final DataOutputStream getChunkOutputStream(int x, int z)
    {
        // Not synchronized: it only builds the stream chain around a CallbackByteStream for these
        // coordinates, returning null out of bounds.
        return isOutOfBounds(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new CallbackByteStream(this, x, z)));
    }

    public final synchronized void writeChunk(int x, int z, byte[] data, int length)
    {
        try
        {
            int offset = getOffset(x, z);
            int sectorStart = offset >> 8;
            int sectorCount = offset & 255;
            // Five extra bytes hold the length int and the compression byte. Example: length 10000
            // gives 10005 / 4096 = 2, plus 1, so 3 sectors.
            int sectorsNeeded = (length + 5) / 4096 + 1;
            // The count must fit in the offset's low 8 bits; larger chunks are dropped without
            // writing or updating the timestamp.
            if (sectorsNeeded >= 256)
            {
                return;
            }

            // A chunk whose sector count is unchanged is rewritten in place.
            if (sectorStart != 0 && sectorCount == sectorsNeeded)
            {
                writeSector(sectorStart, data, length);
            }
            else
            {
                // The old sectors are freed first so the search below may reuse them; a chunk with
                // no entry has count 0 and frees nothing.
                for (int i = 0; i < sectorCount; ++i)
                {
                    sectorFree.set(sectorStart + i, Boolean.valueOf(true));
                }

                // look for a run of free sectors large enough for the data
                int runStart = sectorFree.indexOf(Boolean.valueOf(true));
                int runLength = 0;
                if (runStart != -1)
                {
                    // First-fit scan: a used sector resets the run, and the next free one starts a
                    // new run at its index.
                    for (int i = runStart; i < sectorFree.size(); ++i)
                    {
                        if (runLength != 0)
                        {
                            if ((Boolean)sectorFree.get(i))
                            {
                                ++runLength;
                            }
                            else
                            {
                                runLength = 0;
                            }
                        }
                        else if ((Boolean)sectorFree.get(i))
                        {
                            runStart = i;
                            runLength = 1;
                        }

                        if (runLength >= sectorsNeeded)
                        {
                            break;
                        }
                    }
                }

                if (runLength >= sectorsNeeded)
                {
                    setOffset(x, z, runStart << 8 | sectorsNeeded);

                    for (int i = 0; i < sectorsNeeded; ++i)
                    {
                        sectorFree.set(runStart + i, Boolean.valueOf(false));
                    }

                    writeSector(runStart, data, length);
                }
                else
                {
                    // no free run: grow the file at its end
                    dataFile.seek(dataFile.length());
                    // The old sector count is the index of the first appended sector.
                    int newSector = sectorFree.size();

                    for (int i = 0; i < sectorsNeeded; ++i)
                    {
                        // Each appended sector is zero-filled from the shared sectorBuffer and
                        // marked used at once.
                        dataFile.write(sectorBuffer);
                        sectorFree.add(Boolean.valueOf(false));
                    }

                    extraBytes += 4096 * sectorsNeeded;
                    writeSector(newSector, data, length);
                    setOffset(x, z, newSector << 8 | sectorsNeeded);
                }
            }

            // MinecraftServer.getTime() is divided by 1000 before storing; the timestamp table
            // starts at byte 4096, with 4 bytes per entry.
            int timestamp = (int)(MinecraftServer.getTime() / 1000L);
            timestamps[x + (z << 5)] = timestamp;
            dataFile.seek(4096 + (x + (z << 5) << 2));
            dataFile.writeInt(timestamp);
        }
        catch (IOException e)
        {
            // Write failures surface as RuntimeException, whereas read failures come back as null.
            throw new RuntimeException(e);
        }
    }
}
