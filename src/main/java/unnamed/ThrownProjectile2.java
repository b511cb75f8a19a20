package unnamed;

public final class ThrownProjectile2 extends WatchClosestTask
{
    private ShrubBlock ownerData;
    private ContainerScreen motionData;
    private LightingEngine lastPos;
    private TranslationMap hitEntity;
    private ConfigOption trailEffect;

    public ThrownProjectile2(AbstractMob mob, Class type, float width, float height)
    {
        // slotIndex is set to 3 after the WatchClosestTask constructor runs, so it replaces any value set
        // there.
        super(mob, type, width, height);
        this.slotIndex = 3;
    }
}
