/*
 * Scores a list of living entities by their average health plus absorption, rounded up, and is
 * marked read-only.
 */
package unnamed;

import java.util.List;

public final class AverageCriterion extends RegistryEntry {

    private ResourceLoader3 resourceLoader; 

    private ConfigHolder9 configHolder;

    private ResourceLoader2 secondaryLoader;

    public AverageCriterion(String s) {
        super(s);
    }

    @Override
	public final boolean isReadOnly() {
        return true;
    }

    @Override
	public final int calculateScore(List list) {
        float i = 0.0F;

        for (LivingEntity entity : (List<LivingEntity>) list) {
            i += entity.getHealth() + entity.getAbsorptionAmount();
        }

        // An empty list keeps the total at 0 rather than dividing by zero; entities at 20+4 and 10
        // give 34/2 = 17.
        if (list.size() > 0) {
            i /= list.size();
        }

        return MathHelper.ceilFloat(i);
    }
}
