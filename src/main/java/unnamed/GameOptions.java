package unnamed;

/** The name-replace module under the name that ModuleManager builds it by. */
public final class GameOptions extends ChatState {
}
