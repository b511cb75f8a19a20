/*
 * Loads one serialized array from a named resource and checks it before returning it. The resource
 * comes from a pluggable ResourceLoader or, when none is set, from this class's own resources. The
 * object must be an array whose component type is exactly the requested class. Its length must
 * match too, unless -1 is passed to accept any length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.lang.reflect.Array;

public class ArrayResourceReader {

	private UuidIntPair resourceProvider;
	/**
	 * A null loader means resources are looked up on the class path; setter and lookup both lock
	 * on the class.
	 */
	private static ResourceLoader resourceLoader = null;

	public synchronized static void setResourceProvider(ResourceLoader loader) {
		resourceLoader = loader;
	}

	public static Object readArray(String name, Class type, int length) throws IOException {
		InputStream stream;
		// A resource that cannot be found becomes an IOException naming it, not a null result.
		if ((stream = openResource(name)) == null) {
			throw new IOException(StringTable6.strings[839] + name + LiteralStrings.strings[537]);
		} else {
			// the array must hold the requested number of elements
			int expectedLength = length;

			return readArray(stream, type, expectedLength);
		}
	}

	private static Object readArray(InputStream i, Class type, int length) throws IOException {
		if (type == null) {
			throw new NullPointerException(StringTable6.strings[834]);
		} else if (length < -1) {
			throw new IllegalArgumentException(StringTable6.strings[835]);
		} else {
			Object array = readObject(i);
			Class arrayType = array.getClass();
			if (!arrayType.isArray()) {
				throw new InvalidObjectException(StringTable6.strings[836]);
			} else {
				Class componentType = arrayType.getComponentType();
				// The component type is compared by identity, so an Integer[] does not match
				// int.class and a subclass component type is rejected.
				if (componentType != type) {
					throw new InvalidObjectException(StringTable6.strings[837]);
				} else if (length != -1) {
					int arrayLength = Array.getLength(array);
					if (arrayLength != length) {
						throw new InvalidObjectException(StringTable6.strings[838]);
					} else {
						return array;
					}
				} else {
					return array;
				}
			}
		}
	}

	private static synchronized InputStream openResource(String name) {
		return resourceLoader != null ? resourceLoader.openResource(name) : ArrayResourceReader.class.getResourceAsStream(name);
	}

	/**
	 * Closes the object stream, or the raw stream if the object stream could not be built, and
	 * reports an unknown class as InvalidClassException.
	 */
	private static Object readObject(InputStream i) throws IOException {
		if (i == null) {
			throw new NullPointerException(StringTable6.strings[979]);
		} else {
			ObjectInputStream objectInputStream = null;
			try {
				objectInputStream = new ObjectInputStream(i);
				return objectInputStream.readObject();
			} catch (ClassNotFoundException e) {
				throw new InvalidClassException(e.toString());
			} finally {
				if (objectInputStream != null) {
					objectInputStream.close();
				} else {
					i.close();
				}
			}
		}
	}
}
