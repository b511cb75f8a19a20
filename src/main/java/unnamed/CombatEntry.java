package unnamed;

/**
 * One hit in a fight: its source, when it came, the health before it, the damage, the name of
 * where the fighter fell from, if any, and how far the fighter had fallen.
 */
public class CombatEntry
{
    public MenuItem damageSource;
    public final int time;
    public final float health;
    public float damage;
    public String fallSuffix;
    public float fallDistance;

    // for the tracker's own entries, which set the fields that they keep
    protected CombatEntry()
    {
        this(null, 0, 0.0F, 0.0F, null, 0.0F);
    }

    public CombatEntry(MenuItem damageSource, int time, float health, float damage, String fallSuffix, float fallDistance)
    {
        this.damageSource = damageSource;
        this.time = time;
        this.health = health;
        this.damage = damage;
        this.fallSuffix = fallSuffix;
        this.fallDistance = fallDistance;
    }

    /**
     * The name of the entity that dealt the hit, or null if no entity did.
     */
    public TagCollection getAttackerName()
    {
        Entity attacker = this.damageSource.getParent();
        return attacker == null ? null : attacker.getFormattedName();
    }

    public float getFallDistance()
    {
        return this.fallDistance;
    }
}
