package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tag trees written compressed and read back: the world's data file in its save folder
 * (DiskCache), the tags that packets carry, and the reading rules.
 */
public class NbtStorageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CompoundTag bundle(int size) {
        CompoundTag bundle = new CompoundTag();
        bundle.setInteger("int", size);
        bundle.setString("string", "text");
        bundle.setDouble("double", 0.5D);
        bundle.setByteArray("bytes", new byte[size]);
        bundle.setIntArray("ints", new int[] {1, 2, 3});
        ListTag list = new ListTag();
        list.add(new CompoundTag());
        bundle.setTag("list", list);
        return bundle;
    }

    private static StateRecord2 record(long size, CompoundTag bundle) {
        CompoundTag tag = new CompoundTag();
        tag.setLong(LiteralStrings.strings[547], size);
        tag.setTag(LiteralStrings.strings[512], bundle);
        return new StateRecord2(tag);
    }

    @Test
    public void worldDataIsSavedCompressedAndLoadedBack() throws IOException {
        DiskCache save = new DiskCache(this.folder.getRoot(), "world", false);
        save.save(record(4096L, bundle(7)));
        DataInputStream file = new DataInputStream(new FileInputStream(new File(save.rootDir, ConstantStrings.stringPool[380])));
        assertEquals(0x1f8b, file.readUnsignedShort());
        file.close();

        StateRecord2 loaded = save.load();
        assertEquals(4096L, loaded.getSizeBytes());
        assertEquals(bundle(7), loaded.getBundle());
    }

    @Test
    public void damagedDataFileFallsBackToTheBackup() throws IOException {
        DiskCache save = new DiskCache(this.folder.getRoot(), "world", false);
        save.save(record(1L, bundle(1)));
        save.save(record(2L, bundle(2)));
        FileOutputStream damaged = new FileOutputStream(new File(save.rootDir, ConstantStrings.stringPool[380]));
        damaged.write(new byte[] {1, 2, 3});
        damaged.close();
        assertEquals(1L, save.load().getSizeBytes());
    }

    @Test
    public void packetTagIsCompressedAndAbsentTagStaysAbsent() {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeNbt(bundle(3));
        buf.writeNbt(null);
        assertEquals(bundle(3), buf.readNbt());
        assertNull(buf.readNbt());
        assertEquals(0, buf.readableBytes());
    }

    @Test
    public void packetTagOverItsSizeLimitIsRefused() {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeNbt(bundle(2200000));
        try {
            buf.readNbt();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith(StringTable7.strings[872]));
        }
    }

    @Test(expected = IOException.class)
    public void rootThatIsNoCompoundIsRefused() throws IOException {
        ResourceEntry3.readRoot(new DataInputStream(new ByteArrayInputStream(new byte[] {0})), BitCounter.EMPTY);
    }
}
