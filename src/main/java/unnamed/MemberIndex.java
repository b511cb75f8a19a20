/*
 * Builds a scrolling list of option rows from a sorted copy of the client's settings options,
 * putting a category header entry before an option whenever its category differs from the one
 * before it. While filling the entries array, the constructor records the widest translated option
 * name in pixels, and static accessors expose that width along with the screen and the client. The
 * base list reads rows through getSlot and getSlotCount, and the overrides widen each row by 32
 * and move the scrollbar 15 to the right.
 */
package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class MemberIndex extends AbstractScrollList {
    private ModelHolder2 holder;
    private GameClient  classInfo;
    private SlotHandler[] entries;
    private NoiseSource     noiseSource;
    private OptionsScreen10    context2;
    private ArrowRenderer   arrows;
    private StateHolder stateHolder;
    private ItemSlotRenderer itemRenderer;
    /**
     * Pixel width of the widest translated option name, raised only in the constructor; it stays 0
     * when there are no options.
     */
    private int maxValue= 0;
    private EndTag endTag;

    @Override
    public final int getScrollbarX() {
        return super.getScrollbarX() + 15;
    }

    public static int getMaxValue(MemberIndex controlsList) {
        return controlsList.maxValue;
    }

    public MemberIndex(final OptionsScreen10 controlsScreen, final GameClient client) {
        super(client, controlsScreen.arrows, controlsScreen.classInfo, 63, controlsScreen.classInfo - 32, 20);
        this.context2 = controlsScreen;
        this.classInfo = client;
        // The clone is what gets sorted, so the client's own options array keeps its order.
        final BlockType[] types = ArrayUtils.clone(client.gameSettings.options);
        // Sized for one row per option plus one header per category, and getSlotCount reports this
        // full length.
        this.entries = new SlotHandler[types.length + BlockType.getCategories().size()];
        // Headers are added only when the category changes from the previous option's, so how
        // options are grouped depends on this ordering.
        Arrays.sort(types);
        int index = 0;
        String lastCategory = null;
        final int length = types.length;
        for (int typeIndex = 0; typeIndex < length; typeIndex++) {
            final BlockType type = types[typeIndex];
            String category;
            // a header entry is inserted whenever the category changes
            if (!(category = type.category).equals(lastCategory)) {
                lastCategory = category;
                this.entries[index++] = new CategoryEntry(this, category);
            }
            final UnicodeFontRenderer2 renderer = client.fontRenderer;
            final int width;
            if ((width = renderer.getStringWidth(ButtonFactory.translate(type.name))) > maxValue) {
                maxValue = width;
            }
            this.entries[index++] = new OptionsButtonPanel(this, type, null);
        }
    }

    @Override
    public final SlotHandler getSlot(final int slotIndex) {
        return this.entries[slotIndex];
    }

    /**
     * Returns the widest name width, the same value as getMaxValue.
     */
    public static int getSlot(MemberIndex controlsList) {
        return getMaxValue(controlsList);
    }

    public static OptionsScreen10 getContext(final MemberIndex controlsList) {
        return controlsList.context2;
    }

    @Override
    public final int getSlotWidth() {
        return super.getSlotWidth() + 32;
    }

    @Override
    public final int getSlotCount() {
        return this.entries.length;
    }

    public static GameClient getClassInfo(final MemberIndex controlsList) {
        return controlsList.classInfo;
    }
}
