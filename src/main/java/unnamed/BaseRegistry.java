package unnamed;

/**
 * The falling block under the name that its sand and gravel subclasses extend.
 */
public class BaseRegistry extends EntityType {
}
