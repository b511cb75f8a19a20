package unnamed;

import com.google.common.base.Predicate;

/**
 * Keeps the player names that can be looked up: null and empty names are dropped before the
 * profile lookup.
 */
public final class NamePredicate implements Predicate<String> {
    @Override
    public boolean apply(String name) {
        return !MathHelper2.isNullOrEmpty(name);
    }
}
