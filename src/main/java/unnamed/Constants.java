package unnamed;

public interface Constants extends MatcherSource {
    /**
     * Interface fields are implicitly static final, so all implementors share one matcher.
     */
    EntitySelector matcher = new InstanceOfMatcher();
}
