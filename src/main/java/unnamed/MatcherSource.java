package unnamed;

/**
 * Source of the shared entity matchers.
 */
public interface MatcherSource {
}
