/*
 * Swing panel whose class initialisation resolves a class by name from a string table and
 * registers it through ServerCommandManager.registerGui.
 */
package unnamed;

import javax.swing.JPanel;

public final class LoaderPanel extends JPanel {
	private static Class loadedClass;

	static {
		// The class is looked up only while loadedClass is still null, then kept there.
		ServerCommandManager.registerGui(loadedClass == null ? (loadedClass = loadClassByName(StringTable6.strings[951])) : loadedClass);
	}

	private static Class loadClassByName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes a NoClassDefFoundError that keeps the lookup failure as its
			// cause, so class initialisation fails.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}
}
