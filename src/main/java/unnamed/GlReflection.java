/*
 * Looks up, once during class loading, one no-argument method on a lazily cached class and four
 * no-argument methods on a second class, keeping them in static fields and logging when a class or
 * method is missing. It also records whether a further class name resolves. Each instance holds
 * four strings and a description combining them, with any null part replaced by a fixed
 * placeholder.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public final class GlReflection
{
    public String description;
    public transient String name;
    public transient String value;
    public transient String detail;
    private transient String typeName;
    private static GlReflection instance;
    private static Class cachedClass;
    private static String questionMark;
    private static Method firstAccessor;
    private static Method secondAccessor;
    private static Method thirdAccessor;
    private static Method fourthAccessor;
    private static Method cachedClassAccessor;
    private static long serialVersionUID;
    private static StringWriter stringWriter;
    private static PrintWriter printWriter;
    private static boolean classFound;

    /**
     * Writes the table entry at 483 in place of a null part, so a null part never appears as the
     * text null.
     */
    private static void appendNullable(final StringBuffer sb, final String s) {
        if (s == null) {
            sb.append(LiteralStrings.strings[483]);
        }
        else {
            sb.append(s);
        }
    }
    
    static {
        GlReflection.questionMark = "?";
        GlReflection.serialVersionUID = -1325822038990805636L;
        GlReflection.stringWriter = new StringWriter();
        GlReflection.printWriter = new PrintWriter(GlReflection.stringWriter);
        new GlReflection(LiteralStrings.strings[483], LiteralStrings.strings[483], LiteralStrings.strings[483], LiteralStrings.strings[483]);
        GlReflection.classFound = false;
        try {
            // Any Throwable from this lookup is swallowed, so classFound stays false and the log
            // call is skipped when the class cannot be loaded.
            GlReflection.classFound = (Class.forName(StringTable6.strings[983]) != null);
            ErrorLog.log(StringTable6.strings[984]);
        }
        catch (Throwable t) {}
        // Resolve the no-argument accessors reflectively; a missing class or method is only logged
        try {
            final Class<?>[] array = null;
            // loadClass wraps ClassNotFoundException in NoClassDefFoundError, an Error that the
            // catches below do not handle, so a missing cached class escapes the static block. A
            // failure at any getMethod stops the block there and leaves that accessor and those
            // after it null.
            GlReflection.cachedClassAccessor = ((GlReflection.cachedClass != null) ? GlReflection.cachedClass : (GlReflection.cachedClass = loadClass(StringTable6.strings[985]))).getMethod(StringTable6.strings[986], array);
            final Class<?> forName;
            GlReflection.firstAccessor = (forName = Class.forName(StringTable6.strings[987])).getMethod(StringTable6.strings[988], array);
            GlReflection.secondAccessor = forName.getMethod(StringTable6.strings[989], array);
            GlReflection.thirdAccessor = forName.getMethod(StringTable6.strings[990], array);
            GlReflection.fourthAccessor = forName.getMethod(StringTable6.strings[991], array);
        }
        catch (ClassNotFoundException ex) {
            ErrorLog.log(StringTable6.strings[992]);
        }
        catch (NoSuchMethodException ex2) {
            ErrorLog.log(StringTable6.strings[992]);
        }
    }
    
    private static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }
    }
    
    private GlReflection(final String name, final String typeName, final String value, final String detail) {
        this.name = name;
        this.typeName = typeName;
        this.value = value;
        this.detail = detail;
        // The description lists the parts as typeName, value, name, detail, in that order rather
        // than constructor order, separated by fixed table entries and closed by another.
        final StringBuffer sb = new StringBuffer();
        appendNullable(sb, typeName);
        sb.append(LiteralStrings.strings[24]);
        appendNullable(sb, value);
        sb.append(LiteralStrings.strings[835]);
        appendNullable(sb, name);
        sb.append(LiteralStrings.strings[90]);
        appendNullable(sb, detail);
        sb.append(LiteralStrings.strings[56]);
        this.description = sb.toString();
    }
}
