/*
 * Defines categories that group items and blocks. Each instance stores itself by id in a shared
 * twelve-slot array: the field initialiser builds id 0, and the static block builds ids 1 to 11.
 * collectTargets fills a caller's list in two passes. First it asks each registered item whose
 * getVehicle is this very instance to add its sub-items. Then, for types given toggle rows, it
 * adds a tile for each block whose row matches. A few types change their fallback name or display
 * flags, and three aliases point at existing entries.
 */
package unnamed;

import java.util.List;

public abstract class GameObjectType {

    public static GameObjectType namedType;
    public static GameObjectType fixedSize;
    public int id;
    public static GameObjectType resourceType;
    public String fallbackName = StringTable6.strings[303];
    /**
     * Indexed by id, because the constructor writes into it. Ids must stay within 0 to 11, and a
     * repeated id replaces the earlier entry.
     */
    public static GameObjectType[] registry = new GameObjectType[12];
    /**
     * This works only because registry is declared above it, since static initialisers run in text
     * order.
     */
    public static GameObjectType none = new StringTag(0, StringTable6.strings[305]);
    public static GameObjectType label;
    /** The single tab that some blocks take under the array's name; the code never creates it. */
    public static GameObjectType registryTab;
    /**
     * Both flags start true; only label turns them off.
     */
    public boolean showTitle = true;
    private LinkRouter router;
    public static GameObjectType ALL_TYPES;
    public static GameObjectType shovel;
    /**
     * Stays null unless the static block sets it, and then collectTargets skips its block pass.
     */
    public GuiRowToggle[] toggles;
    public static GameObjectType renderType;
    public boolean hasScrollbar = true;
    public static GameObjectType pickaxe;
    public static GameObjectType variableSize;
    public static GameObjectType typedEntry;
    public String name;
    public ItemStack displayStack;
    private FileTreeNode node;
    public static GameObjectType hasTileEntity;
    /**
     * The types that callers name; the code pins none of them to a type above, so they stay
     * unset, but for the creative view's default, search and inventory tabs (set below).
     */
    public static GameObjectType DEFAULT;
    public static GameObjectType BLOCK;
    public static GameObjectType BLOCKS;
    public static GameObjectType BLOCK_REGISTRY;
    public static GameObjectType MISC;
    public static GameObjectType PATHWAY;
    public static GameObjectType PRIMARY;
    public static GameObjectType REDSTONE;
    public static GameObjectType TRANSPORT;
    public static GameObjectType TREE;
    public static GameObjectType blockCategory;
    public static GameObjectType blockPathway;
    public static GameObjectType chars;
    public static GameObjectType decorations;
    public static GameObjectType defaultItem;
    public static GameObjectType defaultPathway;
    public static GameObjectType DEFAULT_CHUNK;
    public static GameObjectType DEFAULT_ENGINE;
    public static GameObjectType defaultRegistry;
    public static GameObjectType defaultState;
    public static GameObjectType defaultTab;
    public static GameObjectType defaultType;
    public static GameObjectType defaultVariant;
    public static GameObjectType fluid;
    public static GameObjectType inventoryTab;
    public static GameObjectType leftFoot;
    public static GameObjectType redstone;
    public static GameObjectType repeater;
    public static GameObjectType searchTab;
    public static GameObjectType tile;
    public static GameObjectType wood;

    public abstract Item createSpawnInfo();

    /**
     * StringBuilder turns a null name into the text "null" rather than failing.
     */
    public final String getDisplayName() {
        StringBuilder builder = new StringBuilder().append(StringTable6.strings[304]);
        return builder.append(this.name).toString();
    }

    public final void collectTargets(List list) {
        for (Item item : (Iterable<Item>) Item.registry) {
            // The check uses identity, so only items bound to this exact instance contribute.
            if (item != null && item.getVehicle() == this) {
                item.getSubItems(item, this, list);
            }
        }

        // Only pickaxe, shovel and typedEntry get toggles in the static block.
        if (this.toggles != null) {
            collectMatching(list, this.toggles);
        }

    }

    /**
     * Ids 0 to 5 count as legacy: none, fixedSize, variableSize, renderType, pickaxe and
     * hasTileEntity.
     */
    public final boolean isLegacy() {
        return this.id < 6;
    }

    public GameObjectType(int id, String name) {
        this.id = id;
        this.name = name;
        // Registration happens in the base constructor, before any subclass constructor body runs.
        registry[id] = this;
    }

    public int getVariant() {
        return 0;
    }

    /**
     * Scans every block slot, skipping null slots and blocks without a row, and adds one
     * registered tile for each block whose row is among the tests.
     */
    private static void collectMatching(List list, GuiRowToggle... tests) {
        BlockType2 block;
        BlockType2[] blocks;
        int length = (blocks = BlockType2.registry).length;

        for (int i = 0; i < length; ++i) {
            if ((block = blocks[i]) != null && block.rowToggle != null) {
                boolean matched = false;

                int j = 0;

                // The search stops at the first hit. For shovel's three rows, a ROW_2 block
                // matches at j = 1, so a row listed twice still yields one tile.
                while (j < tests.length && !matched) {
                    if (block.rowToggle == tests[j]) {
                        matched = true;
                    }

                    ++j;
                }

                if (matched) {
                    list.add(GameItems.registry.register(new Tile(block, block.getRenderType())));
                }
            }
        }

    }

    static {
        // Ids 1 to 11 are assigned in order here, so with none at 0 all twelve slots are filled.
        fixedSize = new FixedSizeType(1, StringTable6.strings[306]);
        variableSize = new MoveController(2, StringTable9.strings[598]);
        GameObjectType.renderType = new RenderTypeEntry(3, StringTable6.strings[307]);
        GameObjectType.pickaxe = new PickaxeItem(4, StringTable6.strings[308]);
        // pickaxe gets one row, shovel three and typedEntry seven.
        GameObjectType.pickaxe.toggles = new GuiRowToggle[] {GuiRowToggle.ROW_0};
        GameObjectType.hasTileEntity = new EnumConstantEntry(5, StringTable6.strings[309]);
        // Overrides the shared fallback name for this one type.
        GameObjectType.hasTileEntity.fallbackName = StringTable6.strings[310];
        GameObjectType.ALL_TYPES = new IdentifiedType(6, StringTable6.strings[311]);
        GameObjectType.shovel = new ShovelItem(7, StringTable6.strings[312]);
        GameObjectType.shovel.toggles = new GuiRowToggle[] {GuiRowToggle.ROW_1, GuiRowToggle.ROW_2, GuiRowToggle.ROW_3};
        GameObjectType.typedEntry = new TypedEntry(8, StringTable6.strings[313]);
        GameObjectType.typedEntry.toggles = new GuiRowToggle[] {GuiRowToggle.ROW_4, GuiRowToggle.ROW_5, GuiRowToggle.ROW_6, GuiRowToggle.ROW_7, GuiRowToggle.ROW_8, GuiRowToggle.ROW_9, GuiRowToggle.ROW_10};
        GameObjectType.namedType = new NamedType(9, StringTable6.strings[314]);
        GameObjectType.resourceType = new ResourceTypeEntry(10, StringTable6.strings[315]);
        GameObjectType.label = new IntTag4(11, StringTable6.strings[316]);
        // The label type shows no title and no scrollbar in the creative view.
        GameObjectType.label.fallbackName = StringTable6.strings[317];
        GameObjectType.label.showTitle = false;
        GameObjectType.label.hasScrollbar = false;
        // the creative view's first tab, its search tab (the one with a background of its own)
        // and the player's inventory tab (no title, no scrollbar)
        defaultTab = none;
        searchTab = hasTileEntity;
        inventoryTab = label;
    }
}
