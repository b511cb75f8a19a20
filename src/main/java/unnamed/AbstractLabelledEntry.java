/*
 * Abstract type whose static initializer caches one shared string-table entry's length.
 */
package unnamed;

public abstract class AbstractLabelledEntry {

    private static int labelLength;
    private ProbabilisticRule owner;
    private BlockSnapshot renderer;
    private SlotArrayFiller bounds;

    static {
        labelLength = LangStrings.strings[931].length();
    }
}
