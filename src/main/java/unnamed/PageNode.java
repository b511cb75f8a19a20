package unnamed;

public final class PageNode {
    public ItemStack left;
    public ItemStack right;
    public ItemStack middle;
    public int current;
    public int max;
    private RandomBiomeLayer owner;
    /** The right stack, the one a trade gives, under the name the trading inventory reads; set once. */
    public ItemStack result;

    /**
     * For example, current 7 with the default max of 7 counts as full.
     */
    public final boolean full() {
        if (this.current >= this.max) {
            return true;
        }
        return false;
    }

    public final boolean overlaps(PageNode other) {
        // sameLayout runs first, so a non-null middle here implies other.middle is non-null too.
        if (this.sameLayout(other) && (this.left.damage < other.left.damage || this.middle != null && this.middle.damage < other.middle.damage)) {
            return true;
        }
        return false;
    }

    /**
     * The Item is wrapped and delegated to the two-stack constructor, so it becomes the right
     * stack, not the middle.
     */
    public PageNode(ItemStack left, Item middle) {
        this(left, new ItemStack(middle));
    }

    public PageNode(ItemStack left, ItemStack middle, ItemStack right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
        this.result = right;
        // current starts at 0.
        this.max = 7;
    }

    public PageNode(ItemStack left, ItemStack right) {
        this(left, null, right);
    }

    public PageNode(CompoundTag nbt) {
        this.left = ItemStack.fromNbt(nbt.getCompound(StringTable11.strings[157]));
        this.right = ItemStack.fromNbt(nbt.getCompound(StringTable11.strings[158]));
        this.result = this.right;
        // The middle slot is read only when its key is present with the expected type, so it can
        // stay null.
        if (nbt.contains(StringTable11.strings[159], 10)) {
            this.middle = ItemStack.fromNbt(nbt.getCompound(StringTable11.strings[159]));
        }
        if (nbt.contains(StringTable11.strings[160], 99)) {
            this.current = nbt.getInt(StringTable11.strings[160]);
        }
        if (nbt.contains(StringTable11.strings[161], 99)) {
            // A missing max falls back to 7, and a missing current stays 0.
            this.max = nbt.getInt(StringTable11.strings[161]);
        } else {
            this.max = 7;
        }
    }

    public final boolean isFull() {
        return this.full();
    }

    public final boolean hasMiddle() {
        if (this.middle != null) {
            return true;
        }
        return false;
    }

    public final boolean sameLayout(PageNode other) {
        // Item identity is compared. The middle slots match only when both are null or both hold
        // the same item.
        if (this.left.item == other.left.item && this.right.item == other.right.item && (this.middle == null && other.middle == null || this.middle != null && other.middle != null && this.middle.item == other.middle.item)) {
            return true;
        }
        return false;
    }
}
