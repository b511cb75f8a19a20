package unnamed;

/**
 * Two chest inventories joined into one, as SpecialRenderer builds it: the first half's slots come
 * first, then the second half's.
 */
public class WireConnectionLink extends ChestPairLink {
    private String name;

    public WireConnectionLink(String name, StateSource firstHalf, StateSource secondHalf) {
        this.name = name;
        this.firstHalf = firstHalf;
        this.secondHalf = secondHalf;
    }

    @Override
    public int getSize() {
        return this.firstHalf.getSize() + this.secondHalf.getSize();
    }

    @Override
    public String getName() {
        return this.firstHalf.isSolid() ? this.firstHalf.getName() : this.secondHalf.isSolid() ? this.secondHalf.getName() : this.name;
    }

    @Override
    public boolean isSolid() {
        return this.firstHalf.isSolid() || this.secondHalf.isSolid();
    }

    @Override
    public ItemStack getStateByIndex(int slot) {
        int size = this.firstHalf.getSize();
        return slot >= size ? this.secondHalf.getStateByIndex(slot - size) : this.firstHalf.getStateByIndex(slot);
    }

    @Override
    public ItemStack getStateAt(int slot, int amount) {
        int size = this.firstHalf.getSize();
        return slot >= size ? this.secondHalf.getStateAt(slot - size, amount) : this.firstHalf.getStateAt(slot, amount);
    }

    @Override
    public ItemStack getStateOf(int slot) {
        int size = this.firstHalf.getSize();
        return slot >= size ? this.secondHalf.getStateOf(slot - size) : this.firstHalf.getStateOf(slot);
    }

    @Override
    public void setState(int slot, ItemStack stack) {
        int size = this.firstHalf.getSize();
        if (slot >= size) {
            this.secondHalf.setState(slot - size, stack);
        } else {
            this.firstHalf.setState(slot, stack);
        }
    }

    @Override
    public boolean canPlace(int slot, ItemStack stack) {
        int size = this.firstHalf.getSize();
        return slot >= size ? this.secondHalf.canPlace(slot - size, stack) : this.firstHalf.canPlace(slot, stack);
    }

    @Override
    public int getMode() {
        return this.firstHalf.getMode();
    }

    @Override
    public void tick4() {
        this.firstHalf.tick4();
        this.secondHalf.tick4();
    }

    @Override
    public boolean matches(AbstractLivingEntity player) {
        return this.firstHalf.matches(player) && this.secondHalf.matches(player);
    }

    @Override
    public void tick() {
        this.firstHalf.tick();
        this.secondHalf.tick();
    }

    @Override
    public void reset() {
        this.firstHalf.reset();
        this.secondHalf.reset();
    }
}
