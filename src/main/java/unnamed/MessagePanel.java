/*
 * Swing panel whose class initialisation registers a class resolved by name with
 * ServerCommandManager.registerGui, then builds a shared MessageFormat from a string-table
 * pattern.
 */
package unnamed;

import java.text.MessageFormat;

import javax.swing.JPanel;

public final class MessagePanel extends JPanel {
	private static Class loadedClass;
	private static MessageFormat messageFormat;

	static {
		ServerCommandManager.registerGui(loadedClass == null ? (loadedClass = loadClassByName(StringConstants3.stringTable[1022])) : loadedClass);
		// This runs after registration, so a failed class lookup leaves the format unbuilt.
		messageFormat = new MessageFormat(StringConstants3.stringTable[1023]);
	}

	private static Class loadClassByName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}
}
