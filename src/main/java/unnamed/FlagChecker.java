package unnamed;

public final class FlagChecker
implements EntityPredicate
{
    @Override
    public final boolean test(Entity entity)
    {
        FlaggedTag flaggedEntity;
        return entity instanceof FlaggedTag
               && (flaggedEntity = (FlaggedTag) entity).hasFlag(16);
    }
}
