/*
 * Pairs a name with a one-line message built from a detail object: a fixed pooled string for null,
 * the exception's simple class name and message for a Throwable, otherwise its toString().
 */
package unnamed;

public final class ErrorDetail {
    public String name;
    private ChatCommandSuggester suggester;
    public String message;

    public ErrorDetail(String name, Object detail) {
        this.name = name;
        if (detail == null) {
            this.message = ConstantStrings.stringPool[334];
            return;
        }
        if (detail instanceof Throwable) {
            Throwable e = (Throwable) detail;
            this.message = StringTable8.strings[780] + e.getClass().getSimpleName()
                    + LangStrings.strings[386] + e.getMessage();
            return;
        }
        this.message = detail.toString();
    }
}
