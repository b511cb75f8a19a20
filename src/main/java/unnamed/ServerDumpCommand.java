/*
 * Runs a two-word console command that brackets a profiling session on the server and writes it to
 * a text file. The start word raises the server's profilingRequested flag and saves a start time
 * and tick counter in fields, and the stop word reads those fields back. Stop writes a dated
 * report with the totals, an average rate and a recursive tree from appendTree, then clears the
 * profiler's recording flag and tells operators the totals.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ServerDumpCommand extends AbstractArgumentParser {
  /**
   * Tick counter saved by start. Stop subtracts it from the current counter to get the number of
   * ticks profiled.
   */
  private int startIndex;
  private Bucket config;
  private static Logger logger = LogManager.getLogger();
  /**
   * Server time saved by start. A stop with no prior start measures from zero or from an older
   * session.
   */
  private long startTime;
  private TextureDownloader tracker;
  
  @Override
  public final String getName3() {
    return LangStrings.strings[213];
  }
  
  /**
   * Writes one line per profiler child of path and recurses into each child with depth one higher,
   * which builds an indented tree in builder.
   */
  private void appendTree(final int depth, final String path, final StringBuilder builder) {
    List entries;
    // Nothing is written for a path with no child list or with fewer than three entries.
    if((entries = MinecraftServer.getProfiler().profiler.getChildren(path)) != null && entries.size() >= 3)
      for(int index = 1; index < entries.size(); ++index) {
        final SortedLabel entry = (SortedLabel)entries.get(index);
        builder.append(String.format(LangStrings.strings[417], depth));
        for(int count2 = 0; count2 < depth; ++count2)
          builder.append(LiteralStrings.strings[179]);
        builder.append(entry.label);
        builder.append(LangStrings.strings[418]);
        builder.append(String.format(LangStrings.strings[412], entry.weight));
        builder.append(LangStrings.strings[419]);
        builder.append(String.format(LangStrings.strings[412], entry.size));
        builder.append(LangStrings.strings[420]);
        // Entries with this label are printed but not descended into.
        if(!entry.label.equals(LangStrings.strings[421])) {
          try {
            this.appendTree(depth + 1, path + LiteralStrings.strings[24] + entry.label, builder);
          } catch(final Exception e) {
            // A failure inside a subtree is written into the report in place of that subtree, so
            // the rest of the tree and the file are still produced.
            builder.append(LangStrings.strings[422] + e + LangStrings.strings[423]);
          }
        }
      }
  }
  
  @Override
  public final String getUsage() {
    return LangStrings.strings[395];
  }
  
  @Override
  public final List complete(final String[] args) {
    if(args.length == 1)
      return complete(args, LangStrings.strings[396], LangStrings.strings[398]);
    return null;
  }
  
  /**
   * Picks one of fourteen fixed header messages by nanoTime modulo 14. For example, a nanoTime of
   * 30 gives index 2.
   */
  private static String pickRandomMessage() {
    final String[] messages = {
      LangStrings.strings[424],
      LangStrings.strings[425],
      LangStrings.strings[426],
      LangStrings.strings[427],
      LangStrings.strings[428],
      LangStrings.strings[429],
      LangStrings.strings[430],
      LangStrings.strings[431],
      LangStrings.strings[432],
      LangStrings.strings[433],
      LangStrings.strings[434],
      LangStrings.strings[435],
      LangStrings.strings[436],
      LangStrings.strings[437]};
    try {
      return messages[(int)(System.nanoTime() % 14L)];
    } catch(final Throwable e) {
      // nanoTime may be negative, which gives a negative remainder and an out-of-range index. That
      // exception is caught here and the fallback message is returned.
      return LangStrings.strings[438];
    }
  }
  
  @Override
  public final void execute(final CommandSender sender, final String[] args) {
    // Any argument count other than one, or an unknown word, ends in the usage exception at the
    // bottom.
    if(args.length == 1) {
      if(args[0].equals(LangStrings.strings[396])) {
        this.notifyOperators(sender, this, LangStrings.strings[397], new Object[0]);
        MinecraftServer server;
        (server = MinecraftServer.getProfiler()).profilingRequested = true;
        this.startTime = MinecraftServer.getTime();
        MinecraftServer server2;
        this.startIndex = (server2 = MinecraftServer.getProfiler()).tickCounter;
        return;
      }
      if(args[0].equals(LangStrings.strings[398])) {
        // Stopping is refused unless the profiler's recording flag is set.
        if(!MinecraftServer.getProfiler().profiler.recording)
          throw new FormatException(LangStrings.strings[399]);
        final long now = MinecraftServer.getTime();
        final MinecraftServer server;
        final int endIndex = (server = MinecraftServer.getProfiler()).tickCounter;
        // Start at tick 100 and time 5000 with a stop at tick 300 and time 15000 gives an elapsed
        // of 10000 and a count of 200.
        final long elapsed = now - this.startTime;
        final int count = endIndex - this.startIndex;
        final int countCopy = count;
        final long elapsed1 = elapsed;
        final ServerDumpCommand self = this;
        // The report goes in the directory from getFile, named with a prefix, the formatted
        // current date and a suffix. Parent directories are created first so the writer can open
        // the file.
        File file;
        (file = new File(MinecraftServer.getProfiler().getFile(LangStrings.strings[213]), LangStrings.strings[401] + new SimpleDateFormat(LangStrings.strings[282]).format(new Date()) + LangStrings.strings[402])).getParentFile().mkdirs();
        FileWriter writer = null;
        try {
          final FileWriter fileWriter = writer = new FileWriter(file);
          final int count3 = countCopy;
          final long elapsed2 = elapsed1;
          final ServerDumpCommand self1 = self;
          StringBuilder builder;
          (builder = new StringBuilder()).append(LangStrings.strings[404]);
          builder.append(LangStrings.strings[405]);
          builder.append(pickRandomMessage());
          builder.append(LangStrings.strings[406]);
          builder.append(LangStrings.strings[407]).append(elapsed2).append(LangStrings.strings[408]);
          builder.append(LangStrings.strings[409]).append(count3).append(LangStrings.strings[410]);
          // Rate is count divided by elapsed/1000, so 200 over 10000 gives 20.0, printed beside
          // the constant 20. Because the division is in float, an elapsed of zero yields Infinity
          // or NaN rather than an exception.
          builder.append(LangStrings.strings[411]).append(String.format(LangStrings.strings[412], count3 / (elapsed2 / 1000.0F))).append(LangStrings.strings[413]).append(20).append(LangStrings.strings[414]);
          builder.append(LangStrings.strings[415]);
          self1.appendTree(0, LiteralStrings.strings[970], builder);
          builder.append(LangStrings.strings[416]);
          fileWriter.write(builder.toString());
          writer.close();
        } catch(final Throwable e) {
          // Write and close failures are only logged, and the command still goes on.
          logger.error(LangStrings.strings[403] + file, e);
        } finally {
          if(writer != null) {
            try {
              writer.close();
            } catch(final Throwable e2) {
              logger.error(LangStrings.strings[403] + file, e2);
            }
          }
        }
        // Recording is cleared whether or not the file was written, so a second stop is refused
        // until recording is set again.
        MinecraftServer.getProfiler().profiler.recording = false;
        this.notifyOperators(sender, this, LangStrings.strings[400], new Object[] {elapsed / 1000.0F, count});
        return;
      }
    }
    throw new TranslatedException(LangStrings.strings[395]);
  }
  
  @Override
  public final int getFlags() {
    return 3;
  }
}
