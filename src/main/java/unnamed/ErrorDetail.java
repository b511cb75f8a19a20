package unnamed;

public final class ErrorDetail {
    public String name;
    private ChatCommandSuggester suggester;
    public String message;

    /**
     * Null gets a fixed message, a Throwable gives its simple class name plus its message, and
     * anything else uses toString.
     */
    public ErrorDetail(String name, Object detail) {
        this.name = name;
        if (detail == null) {
            this.message = ErrorMessages.stringPool[334];
            return;
        }
        if (detail instanceof Throwable) {
            Throwable e = (Throwable) detail;
            this.message = ErrorMessages2.stringPool[780] + e.getClass().getSimpleName()
                    + StringTable2.strings[386] + e.getMessage();
            return;
        }
        this.message = detail.toString();
    }
}
