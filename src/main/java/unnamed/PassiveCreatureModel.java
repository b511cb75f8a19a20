package unnamed;

/**
 * Model stand-in (missing art is a blank placeholder): the humanoid parts of ModelBase, nothing of its own.
 */
public class PassiveCreatureModel extends ModelBase {
}
