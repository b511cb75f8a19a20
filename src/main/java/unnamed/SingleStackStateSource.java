/*
 * Keeps at most one item stack in a one-element array and reports a height of one. setState stores
 * into it whatever position is given, and getStateByIndex looks at it without removing it.
 * getStateOf and getStateAt both empty it and return what was there.
 */
package unnamed;

public final class SingleStackStateSource implements StateSource {
    private OptionsScreen9 screen;
    private LiquidBlock liquid;
    private ColorPalette palette;
    private ItemStack[] stacks = new ItemStack[1];

    @Override
    public final void tick() {
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    /**
     * Always returns {@code true}.
     */
    @Override
    public final boolean canPlace(int slot, ItemStack stack) {
        return true;
    }

    /**
     * Takes the single stack out, whatever position is asked for.
     */
    @Override
    public final ItemStack getStateOf(int position) {
        if (stacks[0] != null) {
            ItemStack stack = stacks[0];
            // The slot is cleared before returning, so a second call returns null until setState
            // fills it again.
            stacks[0] = null;
            return stack;
        }
        return null;
    }

    @Override
    public final void setState(int position, ItemStack stack) {
        // The position is ignored, so any earlier stack is replaced without being returned.
        stacks[0] = stack;
    }

    @Override
    public final int getMode() {
        return 64;
    }

    @Override
    public final String getName() {
        return StringConstants3.stringTable[699];
    }

    @Override
    public final void tick4() {
    }

    @Override
    public final ItemStack getStateByIndex(int index) {
        return stacks[0];
    }

    @Override
    public final ItemStack getStateAt(int slot, int x) {
        // This is the same take-and-clear as getStateOf; both arguments are ignored.
        if (stacks[0] != null) {
            ItemStack stack = stacks[0];
            stacks[0] = null;
            return stack;
        }

        return null;
    }

    @Override
    public final boolean matches(Entity entity) {
        return true;
    }

    @Override
    public final int getHeight() {
        return 1;
    }

    @Override
    public final void reset() {
    }
}
