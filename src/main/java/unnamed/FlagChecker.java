/*
 * Matches only FlaggedTag entities for which hasFlag(16) returns true; all others are rejected.
 */
package unnamed;

public final class FlagChecker
implements EntitySelector
{
    @Override
    public final boolean matches(Entity entity)
    {
        FlaggedTag flaggedEntity;
        return entity instanceof FlaggedTag
               && (flaggedEntity = (FlaggedTag) entity).hasFlag(16);
    }
}
