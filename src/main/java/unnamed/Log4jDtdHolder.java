/*
 * Holds the Log4j 1.2 DTD public identifier beside resolver and handler fields.
 */
package unnamed;

public final class Log4jDtdHolder {
    private MazeStructureStart entityResolver;
    private ItemTypeCheck errorHandler;
    private static String dtdPublicId = "-//APACHE//DTD LOG4J 1.2//EN";
    private TimeStep contentHandler;
}
