/*
 * Formats a failure as one line: the context node, a separator text from LangStrings, then the
 * cause's message.
 */
package unnamed;

public final class ErrorReport {
    public Throwable cause;
    public TreeNode context;
    private MeshData meshData;
    private BatchProcessor batchProcessor;
    private TypeHolder typeHolder;

    public final String toString() {
        StringBuffer report = new StringBuffer();
        // The cause must be non-null, while a null context prints as "null".
        report.append(context + LangStrings.strings[386] + cause.getMessage());
        return report.toString();
    }
}
