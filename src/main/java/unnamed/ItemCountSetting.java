/*
 * Counts matching stacks in the player's main inventory slots and shows that count as text. A
 * two-valued mode option picks which stacks count. A second option hides the text when the count
 * is zero. Both options are assigned in initPanels, which must run before getLabel or getText
 * reads them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ItemCountSetting extends AbstractSettingsScreen {
    private ConfigOption hideEmptyOption;
    private ConfigOption modeOption;

    /**
     * Counts stacks, not items, skipping empty (null) slots. In the default mode (strings[47]),
     * only EnchantmentTooltip stacks whose stackSize is exactly 16421 or 16453 count. In the other
     * mode, every LootPoisonItem stack counts.
     */
    private int countMatchingItems() {
        SteeringPlayer OptionRegistry = ClientInstance.player;
        if (modeOption.getValue().equals(StringConstants2.strings[47])) {
            return (int)
                    Arrays
                            .stream(OptionRegistry.inventory.mainSlots)
                            .filter(Objects::nonNull)
                            .filter(stack -> stack.item instanceof EnchantmentTooltip)
                            .filter(stack -> stack.damage == 16421
                                    | stack.damage == 16453)
                            .count();
        } else
            return (int)
                    Arrays
                            .stream(OptionRegistry.inventory.mainSlots)
                            .filter(Objects::nonNull)
                            .filter(stack -> stack.item instanceof LootPoisonItem)
                            .count();
    }

    @Override
    public final String getModeName() {
        return ConstantStrings.stringPool[775];
    }

    @Override
    public final String getLabel() {
        // The label is a prefix plus the mode value's text. When exactly one stack matches,
        // replaceAll rewrites each regex match of strings[702] in that text to the prefix string.
        return LiteralStrings.strings[139]
                + (countMatchingItems() == 1
                ? modeOption
                .getValue()
                .toString()
                .replaceAll(LiteralStrings.strings[702], LiteralStrings.strings[139])
                : modeOption.getValue().toString());
    }

    @Override
    public final String getText() {

        // countMatchingItems runs up to three times per call, and each run rescans the whole
        // inventory.
        if (isHiddenByConfig(
                visibilityMode, countMatchingItems(), EntityRenderState.isVisibilityForced()))
            return null;
        // A zero count is shown as text unless the hide option is on.
        if (countMatchingItems() == 0 && hideEmptyOption.getBooleanValue()) return null;
        return LiteralStrings.strings[139] + countMatchingItems();
    }

    @Override
    public final void initPanels() {
        // The parent's panels are set up before this screen's own options are added.
        super.initPanels();
        hideEmptyOption =
                new ConfigOption(
                        this, StringConstants2.strings[44], StringConstants2.strings[45])
                        .setValue(Boolean.FALSE)
                        .setCondition(Priorities.defaultPriority);
        modeOption =
                new ConfigOption(
                        this, StringTable9.strings[332], StringConstants2.strings[46])
                        .setValue((Object) StringConstants2.strings[47])
                        .setValues(
                                new String[]{StringConstants2.strings[47], StringConstants2.strings[48]})
                        .setCondition(Priorities.highPriority);
    }

    public ItemCountSetting() {
        super(StringConstants2.strings[40], StringConstants2.strings[41]);
        title = StringConstants2.strings[42];
        setTags(new String[]{StringConstants2.strings[43]});
    }
}
