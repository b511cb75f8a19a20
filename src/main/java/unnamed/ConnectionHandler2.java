/*
 * Loads a class named in the string table once, when this class initialises, and keeps its TypeKey
 * in a static field.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.net.Socket;

public final class ConnectionHandler2 {

	private Socket socket;
	private ObjectInputStream inputStream;
	private AtlasPacker handler;
	private Listener4 listener;
	private static Class cachedClass;
	private static TypeKey factory = TypeKey.fromClass(cachedClass != null ? cachedClass
			: (cachedClass = ConnectionHandler2.loadClass(StringTable7.strings[668])));

	private static Class loadClass(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class thus fails class initialisation.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}

}
