/*
 * Holds four fields and no methods of its own.
 */
package unnamed;

public final class GameLauncher extends AbstractLabelledEntry
{
    private static Class targetClass;
    private SwingAnimation arguments;
    private RenderSettings config;
    private ClasspathLoader gameDir;
}
