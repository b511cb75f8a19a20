package unnamed;

/**
 * Model stand-in (missing art is a blank placeholder): a model with no parts, so it draws nothing.
 */
public class ProjectileModel extends LayoutNode {
}
