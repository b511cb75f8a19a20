package unnamed;

/** The type of World.worldState, which the code declares and never reads or sets. */
public class WorldState {
}
