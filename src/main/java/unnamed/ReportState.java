/*
 * Adds private state fields to RuntimeConfig and declares no methods of its own.
 */
package unnamed;

public final class ReportState extends RuntimeConfig {
   private int count;
   private ButtonWidget3 cursor;
   private int offset;
   private boolean dirty;
   private ParallelQuickSortTask2 filter;
   private StringBuffer builder;
   private boolean closed;
}
