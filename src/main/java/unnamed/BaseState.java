package unnamed;

/** The supertype that EntityStatsState and SessionState extend; the files give it no members. */
public class BaseState {
}
