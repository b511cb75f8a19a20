/*
 * Makes a passive creature stare at a nearby mob that carries a qualifying watched item: isActive
 * picks the nearest mob within radius, onUpdate turns the creature angry for 40 to 79 ticks, and
 * onRelease keeps looking at it while the cooldown counts down. isDisplayed ends the behaviour
 * once the target dies, leaves radius, the cooldown runs out or the item no longer qualifies, and
 * onPress clears it.
 */
package unnamed;

public final class WanderTask extends AbstractInputHandler {

    private boolean isValidTarget(Entity target) {
        ItemStack data = target.dataWatcher.getWatchedItem();

        if (data == null) {
            return false;
        }

        // The SPECIAL item counts only when the controller is not peaceful; otherwise the
        // controller's isTamedBy check decides.
        if (!controller.isPeaceful()) {
            if (data.item == GameItems.SPECIAL) {
                return true;
            }
        }
        return controller.isTamedBy(data);
    }

    @Override
    public final void onRelease() {
        controller.lookHelper.lookAt(target.posX, target.posY
                + target.getEyeHeight(), target.posZ, 10F, controller
                .getMaxHealth());
        cooldown--;
    }

    @Override
    public final void onUpdate() {
        controller.setAngry(true);
        cooldown = 40 + controller.random.nextInt(40);
    }

    @Override
    public final boolean isActive() {
        this.target = world.findNearestMob(controller, radius);
        if (target != null) {
            if (isValidTarget(target)) {
                return true;
            }
        }
        return false;
    }

    public WanderTask(PassiveCreature pc, float range) {
        controller = pc;
        world = pc.world;
        radius = range;
        slotIndex = 2;

    }

    @Override
    public final boolean isDisplayed() {
        // Assumes target was set by a successful isActive, since a null target would fail here.
        if (target.isAlive()) {
            if (!(controller.getDistanceSq(target) > radius * radius)) {
                if (cooldown > 0) {
                    if (isValidTarget(target)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onPress() {
        controller.setAngry(false);
        target = null;
    }

    private PassiveCreature controller;
    private World world;
    private float radius;
    private int cooldown;
    private Entity target;
    private Tag owner;
    private SessionTimer pathNav;
}
