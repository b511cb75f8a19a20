package unnamed;

public interface ChunkWriter {
    /**
     * Writes length samples starting at offset. May throw PlayerException.
     */
    void writeShorts(short[] samples, int offset, int length) throws PlayerException;
    
    void flush();
    
    void finish();
    
    void addChunk(PathFinder chunk);
    
    int size();

    /** Hook that a world hands its pending refresh to, with the target path; the code gives it no work. */
    static void addChunk(String path, ServerWorld world) {
    }
}
