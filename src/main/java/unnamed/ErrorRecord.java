package unnamed;

/**
 * One logging call kept for later: its level, marker, message, arguments, throwable, time, thread
 * name and logger.
 */
public final class ErrorRecord implements ProcessorHook {
   private RandomActionTask header;
   private StructureRoomPiece3 source;
   private Serializer target;
   public Object[] arguments;
   private String key;
   private ReflectiveLoader origin;
   public BoxType detail;
   public String message;
   private TorchBlock3 torch;
   public DelegatingLogger logger;
   public String label;
   public Throwable cause;
   public long timestamp;
   public SerialMarker extra;
}
