/*
 * Abstract base class whose two constructors both run the same init step. That step checks for
 * runtime info and builds one of two argument arrays from the shared string tables. A static block
 * requests a logger when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractTempFileHandler {

    private Class type;
    private String[] paths;
    private SkewedRandom source;

    public AbstractTempFileHandler(Class type) {
        this.dispatchInit(type);
    }

    private void dispatchInit(Class type) {
        String runtimeInfo;
        // Non-null runtime info takes the first branch, which places the info between two table
        // strings. Null falls through to the single-string form.
        if((runtimeInfo = RuntimeInfo.getRuntimeInfo()) != null) {
            String[] args = new String[]{LangStrings.strings[625] + runtimeInfo + LiteralStrings.strings[188], LangStrings.strings[625]};
            return;
        }
        String[] fallbackArgs = new String[]{LangStrings.strings[625]};
    }

    public AbstractTempFileHandler() {
        this.dispatchInit(null);
    }

    private static Logger logger;
    private static String tempDirProperty = "java.io.tmpdir";

    static {
        Logger.getLogger(LangStrings.strings[641]);
    }

}
