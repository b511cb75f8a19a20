package unnamed;

/**
 * Declares only fields; the patterns use %-style conversion specifiers such as %m and %n. It
 * copies the served library's pattern layout, which does the formatting.
 */
public final class LogPatternLayout extends org.apache.log4j.PatternLayout {

    private boolean appendNewlines;

    private Widget bar;
    
    private static String PATTERN_RULE_REGISTRY = "PATTERN_RULE_REGISTRY";
    private int maxWidth;
    private static String DEFAULT_PATTERN = "%m%n";
    private int minWidth;
    private static String VERBOSE_PATTERN = "%r [%t] %p %c %x - %m%n";

    private String conversionPattern;

}
