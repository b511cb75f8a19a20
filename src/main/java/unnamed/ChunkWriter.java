package unnamed;

public interface ChunkWriter {
    /**
     * Writes length samples starting at offset. May throw ChunkWriteException.
     */
    void writeShorts(short[] samples, int offset, int length) throws ChunkWriteException;
    
    void flush();
    
    void finish();
    
    void addChunk(PathFinder chunk);
    
    int size();
}
