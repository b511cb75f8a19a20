/*
 * Declares seven private fields, including raw bytes and a long timestamp, without methods.
 */
package unnamed;

public final class PackedMeshData
{
    private ChunkedResponseThread indexData;
    private SystemInfo geometry;
    private FloatValue extraData;
    private StateHolder2 textureData;
    private KeyedValueLookup modelInfo;
    private byte[] rawBytes;
    private long timestamp;
}
