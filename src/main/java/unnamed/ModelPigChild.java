package unnamed;

/**
 * Base of ModelPigChildAlt. Its callers only hold it and extend it.
 */
public class ModelPigChild {
}
