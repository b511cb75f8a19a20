/*
 * Builds one titled section of a crash report. Details are gathered as key/value entries, and
 * callables are evaluated at once so that a failing lookup records its exception instead of
 * aborting the report. appendDetails then writes the title, each entry in order and any stack
 * trace into a caller's StringBuilder. Static helpers format a world position as block, chunk and
 * region coordinates, and add a block's id, metadata and position as guarded details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class CrashReportSection {
    private CrashReport report;
    private String title;
    /**
     * Entries keep insertion order, and a repeated key adds a second entry rather than replacing
     * the first.
     */
    private List entries = new ArrayList();
    public StackTraceElement[] stackTrace = new StackTraceElement[0];

    public CrashReportSection(CrashReport crashReport, String title) {
        super();
        this.title = title;
    }

    /**
     * Stores the callable's result under key; any Throwable, Errors included, is stored as the
     * value instead, so a broken detail still leaves an entry.
     */
    public final void tryRun(String key, Callable callable) {
        try {
            addDetail(key, callable.call());
        } catch (Throwable t) {
            addDetail(key, t);
        }
    }

    public final void appendDetails(StringBuilder output) {
        output.append(StringConstants3.stringTable[551]).append(this.title).append(StringConstants3.stringTable[552]);
        output.append(StringConstants3.stringTable[553]);
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ErrorDetail detail = (ErrorDetail) it.next();
            output.append(StringConstants3.stringTable[554]);
            output.append(detail.name);
            output.append(LangStrings.strings[386]);
            output.append(detail.message);
        }
        // The array starts empty, so this part prints only after a caller assigns a non-empty
        // trace.
        if (this.stackTrace != null && this.stackTrace.length > 0) {
            output.append(StringConstants3.stringTable[555]);
            StackTraceElement[] elements = this.stackTrace;
            int count = elements.length;
            for (int i = 0; i < count; i++) {
                StackTraceElement element = elements[i];
                output.append(StringConstants3.stringTable[556]);
                output.append(element.toString());
            }
        }
    }

    /**
     * Each of the three parts has its own try block, so a failure in one falls back to fixed text
     * without losing the others.
     */
    public static String formatBlockPos(int x, int y, int z) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(String.format(StringConstants3.stringTable[546], x, y, z));
        } catch (Throwable e) {
            sb.append(StringConstants3.stringTable[547]);
        }
        sb.append(LiteralStrings.strings[310]);
        try {
            // Arithmetic shifts round toward negative infinity, so negative coordinates land in
            // the right chunk: x = -1 gives chunk -1 and local 15, x = 17 gives chunk 1 and local
            // 1.
            int chunkX = x >> 4;
            int chunkZ = z >> 4;
            int localX = x & 15;
            int localY = y >> 4;
            int localZ = z & 15;
            // Chunk bounds run from chunkX << 4 to ((chunkX + 1) << 4) - 1, so chunk 1 covers
            // blocks 16 to 31.
            sb.append(String.format(StringConstants3.stringTable[548], localX, localY, localZ, chunkX, chunkZ, chunkX << 4, chunkZ << 4, (chunkX + 1 << 4) - 1, (chunkZ + 1 << 4) - 1));
        } catch (Throwable e) {
            sb.append(StringConstants3.stringTable[549]);
        }
        sb.append(LiteralStrings.strings[310]);
        try {
            // A region spans 512 blocks, or 32 chunks: x = 600 gives region 1, chunks 32 to 63 and
            // blocks 512 to 1023.
            int region1 = x >> 9;
            int region2 = z >> 9;
            sb.append(String.format(StringConstants3.stringTable[550], region1, region2, region1 << 5, region2 << 5, (region1 + 1 << 5) - 1, (region2 + 1 << 5) - 1, region1 << 9, region2 << 9, (region1 + 1 << 9) - 1, (region2 + 1 << 9) - 1));
        } catch (Throwable e) {
            sb.append(StringConstants3.stringTable[547]);
        }
        return sb.toString();
    }

    /**
     * Each detail goes through its own callable, so a failure while describing the block, its
     * metadata or its position replaces only that entry.
     */
    public static void addBlockDetails(CrashReportSection section, int x, int y, int z, Block block, int metadata) {
        int id = Block.getIdFromBlock(block);
        section.tryRun(StringConstants3.stringTable[557], new SafeDescriber(id, block));
        section.tryRun(StringConstants3.stringTable[558], new BinaryStringTask(metadata));
        section.tryRun(StringConstants3.stringTable[559], new IndexedTask(x, y, z));
    }

    public final void addDetail(String key, Object value) {
        this.entries.add(new ErrorDetail(key, value));
    }

    /**
     * A statically Callable argument selects this overload, so the callable is run rather than
     * stored as the value.
     */
    public final void addDetail(String key, Callable callable) {
        tryRun(key, callable);
    }

    /**
     * The name that the particle code uses for addDetail.
     */
    public final void addEntry(String key, Callable callable) {
        addDetail(key, callable);
    }

    /**
     * Flooring maps a fractional position to the block that contains it, so -0.5 becomes block -1.
     */
    public static String formatPosition(double x, double y, double z) {
        return String.format(StringConstants3.stringTable[545], x, y, z, formatBlockPos(MathHelper.floorDouble(x), MathHelper.floorDouble(y), MathHelper.floorDouble(z)));
    }

}
