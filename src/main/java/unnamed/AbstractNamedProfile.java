/*
 * Named entry whose profile cache is parsed from the first element of values, or set to the empty
 * parser when values is null or empty.
 */
package unnamed;

public abstract class AbstractNamedProfile extends NamedEntryBase {
    private ExpressionParser2 profileCache;
    private FloatValue2 skinTexture;
    private FileSaveStorage modelHolder;

    public AbstractNamedProfile(String name, String label, String[] values) {
        super(name, label);
        if (values != null && values.length > 0) {
            this.profileCache = ExpressionParser2.parse(values[0]);
        } else {
            this.profileCache = ExpressionParser2.getEmpty();
        }
    }
}
