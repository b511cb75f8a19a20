/*
 * Loads a class by name from the string table entry at index 137 during static initialisation,
 * caches it in loadedClass and passes it to TypeKey.fromClass, whose result is discarded. A
 * missing class is turned into a NoClassDefFoundError that carries the ClassNotFoundException as
 * its cause.
 */
package unnamed;

public final class ClassRefHolder {

    private StructureRoomPiece roomPiece;
    private static Class loadedClass;
    private static TypeKey typeKey;
    private ToggleCommand2 toggleCommand;
    private Packet packet;
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static {
        TypeKey.fromClass(loadedClass == null ? (loadedClass = loadClass(StringConstants.strings[137])) : loadedClass);
    }
}
