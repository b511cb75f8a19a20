/*
 * Registers a class, loaded by name from the string table, with ClassDefinitionResolver once
 * during static initialization; a missing class surfaces as NoClassDefFoundError.
 */
package unnamed;

import javax.swing.JFrame;

public final class MainWindow extends JFrame{
	private static Class cachedClass;

	static{
		ClassDefinitionResolver.addClassAssociation(cachedClass == null
				? (cachedClass = loadClass(LangStrings.strings[39]))
				: cachedClass);
	}

	private static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
