package unnamed;

public interface Constants extends MatcherSource {
    /**
     * Interface fields are implicitly static final, so all implementors share one matcher.
     */
    EntitySelector matcher = new InstanceOfMatcher();

    /**
     * The same matcher, under the names that the target tasks of two mobs pass it by.
     */
    EntitySelector selector = matcher;
    EntitySelector targetPredicate = matcher;
}
