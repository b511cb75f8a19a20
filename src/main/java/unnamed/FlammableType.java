package unnamed;

/** The fire module under the name that ModuleManager builds it by. */
public final class FlammableType extends FireSettings {
}
