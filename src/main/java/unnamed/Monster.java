package unnamed;

/**
 * The hostile-mob marker under the name that the leash check reads; the hostile mobs carry it
 * through RenderableEntityInterface.
 */
public interface Monster {
}
