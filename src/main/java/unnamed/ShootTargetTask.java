package unnamed;

/**
 * A task of the trading mob; its only caller adds it with the mob and pins no behaviour, so it
 * never starts.
 */
public final class ShootTargetTask extends AbstractInputHandler {
    private final CreatureEntity owner;

    public ShootTargetTask(CreatureEntity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
