/*
 * Records log calls as ErrorRecord entries on a queue supplied by its creator. Every public
 * logging method picks a level and passes through logWithLevel to log, which stamps the record
 * with the current time, the calling thread's name and the parent logger, then appends it to the
 * queue.
 */
package unnamed;

import java.util.Queue;

public final class QueueLogger implements Logger2 {

  private Queue<ErrorRecord> queue;
  private DelegatingLogger parent;
  private String name;

  @Override
  public final void logInfo(String s) {
    logWithLevel(BoxType.INFO, s, null, null);
  }

  @Override
  public final void logDebug(String s, Object o) {
    // logDebug, logTrace, logMessage, logFormat and logFatal all record at FATAL; logNotice
    // records at WARN.
    logWithLevel(BoxType.FATAL, s, new Object[]{ o }, null);
  }

  @Override
  public final void logWarn(String s, Throwable t) {
    logWithLevel(BoxType.WARN, s, null, t);
  }

  @Override
  public final void logError(String s, Throwable t) {
    logWithLevel(BoxType.ERROR, s, null, t);
  }

  /**
   * logWithLevel always passes a null marker, so record.extra is null for every record from this
   * class.
   */
  private void log(
    BoxType level,
    SerialMarker marker,
    String message,
    Object[] args,
    Throwable throwable
  ) {
    ErrorRecord record = new ErrorRecord();
    record.timestamp = System.currentTimeMillis();
    record.detail = level;
    record.logger = parent;
    record.extra = marker;
    record.message = message;
    record.label = Thread.currentThread().getName();
    record.arguments = args;
    record.cause = throwable;
    // queue.add runs on the caller's thread, so concurrent use depends on the Queue passed in.
    queue.add(record);
  }

  @Override
  public final void logTrace(String msg, Throwable t) {
    logWithLevel(BoxType.FATAL, msg, null, t);
  }

  private void logWithLevel(
    BoxType level,
    String msg,
    Object[] params,
    Throwable t
  ) {
    log(level, null, msg, params, t);
  }

  @Override
  public final String getLoggerName() {
    return name;
  }

  @Override
  public final void logMessage(String s) {
    logWithLevel(BoxType.FATAL, s, null, null);
  }

  @Override
  public final void logFormat(String msg, Object p1, Object p2) {
    logWithLevel(BoxType.FATAL, msg, new Object[]{ p1, p2 }, null);
  }

  @Override
  public final void logFatal(String msg) {
    logWithLevel(BoxType.FATAL, msg, null, null);
  }

  @Override
  public final void logNotice(String msg) {
    logWithLevel(BoxType.WARN, msg, null, null);
  }

  @Override
  public final boolean isEnabled() {
    // No level is filtered out.
    return true;
  }

  private IndexedItem marker;

  public QueueLogger(DelegatingLogger parent, Queue<ErrorRecord> target) {
    this.parent = parent;
    // The name is read from the parent once, at construction.
    this.name = parent.getLoggerName();
    this.queue = target;
  }

}
