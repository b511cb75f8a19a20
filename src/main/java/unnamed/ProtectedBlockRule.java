/*
 * Block rule that accepts a stack only when the parent check passes, its item is protectedBlock,
 * and isProtected is false.
 */
package unnamed;

public final class ProtectedBlockRule extends BlockRule {

    public ProtectedBlockRule(HorseContainer e, StateSource p, int p2, int p3, int l) {
        super(p, p2, p3, l);
    }

    @Override
    public final boolean isValidTarget(ItemStack stack) {
        if (!super.isValidTarget(stack) || stack.item != GameItems.protectedBlock)
            return false;
        return !this.isProtected();
    }
}
