package unnamed;

/**
 * Declares fields only; logger is the single one reachable from outside this class.
 */
public final class ErrorRecord implements ProcessorHook {
   private RandomActionTask header;
   private StructureRoomPiece3 source;
   private Serializer target;
   private Object[] arguments;
   private String key;
   private ReflectiveLoader origin;
   private BoxType detail;
   private String message;
   private TorchBlock3 torch;
   public DelegatingLogger logger;
   private String label;
   private Throwable cause;
   private long timestamp;
   private SerialMarker extra;
}
