package unnamed;

/** The renderer type that the render event hooks name in their constructor signatures; the code gives it no members. */
public class EntityRenderer {
}
