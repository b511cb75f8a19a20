/*
 * Produces a runtime description string from Java system properties and, in one case, from the
 * file system. getRuntimeInfo returns an override property when it is set; otherwise
 * buildRuntimeInfo joins two properties and a suffix. The suffix comes from regex matches on two
 * canonical paths. The many instance fields are not read by these static methods.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RuntimeInfo {
   private DisplaySettings sourceFactory;
   private ScoreboardCommand propertyResolver;
   private ShadowRenderer primaryWriter;
   private ShadowRenderer secondaryWriter;
   private ObjectIndexRegistry bufferPool;
   private int sequenceNumber;
   private static int minimumLevel = 0;
   private static int maxDepth = 10;
   private PrintWriter logWriter;
   private static int flushInterval = 7;
   private static int threadCount = 2;
   private static int batchSize = 1;
   public int bitFlags;
   private RegionFile regionFile;
   private int pendingCount;
   private XmlConstants xmlConstants;
   private SaveData saveData;
   private short[] tableData;
   private GuiTextField flushPolicy;
   private IndexedEntries sinkFactory;
   private int eventCount;
   private String hostName;
   private int lastIndex;
   private int maxQueueSize;
   private GameObjectType timerTask;
   private boolean isClosed;
   private String instanceName;
   private float loadFactor;
   private boolean isStarted;
   private NoiseChunkGenerator executorService;
   private IdentifiedItem identifiedItem;
   private InputStream inputStream;
   private CaveGenerator caveGenerator;
   private ShrubBlock shrub;
   private int entryCounter;
   private BiomeForest biome;
   private ChunkWriter hashIndex;
   private PathFinder entryQueue;
   private AbstractEntityContext listDepth;
   private boolean isDisposed;
   private boolean isPaused;
   private ConnectionDialog localCache;
   private ButtonFactory connectionPool;
   private boolean ready;
   private String errorMessage;
   private ViewportStateAdapter viewport;
   private static int defaultPoolSize = 20;
   private static String fallbackLoggerName = "NA/SubstituteLogger";
   private LimitedStringTag limitedTag;
   private static int warnThreshold = 30;
   private static int infoThreshold = 10;
   private TableModelBridge tableModel;
   private static int initialState = 0;
   private static int maxEntries = 40;
   private InheritableThreadLocal<Map<String, String>> threadMdc;
   private UnsupportedText unsupported;
   private SystemUtil systemUtil;
   private ParseError parseError;
   private SignRenderer contextStack;
   private SeekTargetTask seekTask;
   private static String placeholderToken = "{}";
   private static char escapeChar = '\\';
   private CompressionContext compression;
   private BubbleEntity parameterArray;
   private ButtonFactory buttonFactory;
   private static char openBrace = '{';
   private TempDirectory tempDirectory;
   private static char closeBrace = '}';

   /**
    * The result is firstProperty, a separator, secondProperty, the same separator, then suffix.
    * The suffix stays at its default unless secondProperty equals one table entry and both path
    * patterns match.
    */
   private static String buildRuntimeInfo() {
      String firstProperty = System.getProperty(LangStrings.strings[866]);
      String secondProperty = System.getProperty(LiteralStrings.strings[775]);
      String suffix = StringConstants3.stringTable[783];
      // equals is called on the table constant, so a null secondProperty skips this branch instead
      // of throwing.
      if (StringTable9.strings[470].equals(secondProperty)) {
         String canonicalPath;
         try {
            // The canonical path resolves relative parts and links before matching. A mismatch
            // throws IOException, which the catch below turns back into the default suffix.
            canonicalPath = (new File(StringTable9.strings[471])).getCanonicalPath();
            Matcher pathMatcher;
            if (!(pathMatcher = Pattern.compile(StringTable9.strings[472]).matcher(canonicalPath)).matches()) {
               throw new IOException(StringTable9.strings[473] + canonicalPath);
            }

            File versionDir;
            // If the first candidate directory is missing, the second is used without an existence
            // check. Its canonical path must still match the pattern.
            if (!(versionDir = new File(StringTable9.strings[474])).exists()) {
               versionDir = new File(StringTable9.strings[475]);
            }

            String versionDirPath = versionDir.getCanonicalPath();
            Matcher versionMatcher;
            if (!(versionMatcher = Pattern.compile(StringTable9.strings[476]).matcher(versionDirPath)).matches()) {
               throw new IOException(StringTable9.strings[477] + versionDirPath);
            }

            String version;
            int major;
            // Group 1 picks the version form. For the second table value with group 2 "8", version
            // is that value alone; with "11" it becomes the value followed by "11". Any other
            // group 1 is joined directly to group 2. A non-numeric group 2 makes parseInt throw
            // NumberFormatException, which is not an IOException.
            if (StringTable9.strings[478].equals(versionMatcher.group(1))) {
               version = StringTable9.strings[478];
            } else if (StringTable9.strings[479].equals(versionMatcher.group(1))) {
               if ((major = Integer.parseInt(versionMatcher.group(2))) < 9) {
                  version = StringTable9.strings[479];
               } else {
                  version = StringTable9.strings[479] + versionMatcher.group(2);
               }
            } else {
               version = versionMatcher.group(1) + versionMatcher.group(2);
            }

            // The suffix is built from the two captures of the first path, a separator and the
            // chosen version.
            suffix = LangStrings.strings[507] + pathMatcher.group(1) + pathMatcher.group(2) + StringTable9.strings[480] + version;
         } catch (IOException e) {
            suffix = StringConstants3.stringTable[783];
         } catch (Throwable e) {
            throw e;
         }
      }

      // String concatenation writes a null property as the text "null".
      return firstProperty + LiteralStrings.strings[183] + secondProperty + LiteralStrings.strings[183] + suffix;
   }

   /**
    * A non-null override property wins outright. Otherwise the string is rebuilt on every call
    * with no caching, so file-system lookups repeat.
    */
   public static String getRuntimeInfo() {
      String runtimeProperty;
      if ((runtimeProperty = System.getProperty(StringTable9.strings[469])) != null) {
         return runtimeProperty;
      } else {
         return buildRuntimeInfo();
      }
   }
}
