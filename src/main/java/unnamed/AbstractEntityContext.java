/*
 * Declares an abstract base holding three private fields that no method here reads.
 */
package unnamed;

public abstract class AbstractEntityContext {
   private IntNode world;
   private ClassResourceLoader chunk;
   private ComponentSettings settings;
}
