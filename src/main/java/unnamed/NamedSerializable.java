/*
 * Abstract serializable base that reports its stored name as its logger name for Logger2.
 */
package unnamed;

import java.io.Serializable;

public abstract class NamedSerializable implements Logger2, Serializable {

    public String getLoggerName() {
        return name;
    }

    private static final long serialVersionUID = 7535258609338176893L;
    private String name;
    private FileStreamConnection position;
}
