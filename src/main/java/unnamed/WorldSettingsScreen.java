/*
 * Edits a PatternSpec parsed from a string, lists its parts in a slot list and hands the result
 * back to the owning WorldCreateScreen. hasWorld builds the labels and buttons, and onButtonAdded
 * acts on a button by its id. Both end by recomputing the spec's offsets and refreshing which
 * buttons are enabled. updateEnabledState and clearCache use buttons that only hasWorld creates,
 * so hasWorld must run first.
 */
package unnamed;

public class WorldSettingsScreen extends ScreenOverlay {
   private String hint;
   private String subtitle;
   private ButtonWidget3 leftButton;
   private ButtonWidget3 centerButton;
   private WorldCreateScreen owner;
   public PatternSpec spec;
   private ButtonWidget3 extraButton;
   private WriteAndFlushTask flushTask;
   private AiAttackTask attackTask;
   private ErrorReport2 report;
   private String title;
   private SlotListView slotList;
   private static ScreenFactory instance = new ScreenFactory();
   private PlayerTargetCommand targetCommand;


   public final void setPattern(String pattern) {
      this.spec = PatternSpec.parse(pattern);
   }

   // the same, under the name that the preset screen sets the pattern by
   public final void setValue(String pattern) {
      this.setPattern(pattern);
   }

   @Override
   public final void hasWorld() {
      // Clearing first keeps a repeated call from stacking a second set of buttons.
      this.buttons.clear();
      this.title = I18n.translate(StringTable7.strings[729]);
      this.subtitle = I18n.translate(StringTable7.strings[730]);
      this.hint = I18n.translate(StringTable7.strings[731]);
      this.slotList = new SlotListView(this);
      this.buttons.add(this.leftButton = new ButtonWidget3(2, this.width / 2 - 154, this.height - 52, 100, 20, I18n.translate(StringTable7.strings[732]) + StringTable7.strings[733]));
      this.buttons.add(this.centerButton = new ButtonWidget3(3, this.width / 2 - 50, this.height - 52, 100, 20, I18n.translate(StringTable7.strings[734]) + StringTable7.strings[733]));
      this.buttons.add(this.extraButton = new ButtonWidget3(4, this.width / 2 - 155, this.height - 52, 150, 20, I18n.translate(StringTable7.strings[735])));
      this.buttons.add(new ButtonWidget3(0, this.width / 2 - 155, this.height - 28, 150, 20, I18n.translate(LiteralStrings.strings[45])));
      this.buttons.add(new ButtonWidget3(5, this.width / 2 + 5, this.height - 52, 150, 20, I18n.translate(StringTable7.strings[736])));
      this.buttons.add(new ButtonWidget3(1, this.width / 2 + 5, this.height - 28, 150, 20, I18n.translate(LiteralStrings.strings[585])));
      // The left and center buttons are built but kept hidden.
      ButtonWidget3 button = this.leftButton;
      this.centerButton.visible = false;
      button.visible = false;
      this.spec.recomputeOffsets();
      this.updateEnabledState();
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // the slot list shows the parts in reverse order
      int index = this.spec.parts.size() - this.slotList.selectedIndex - 1;
      if(button.buttonId == 1) {
         EnumOrdinalMap5.display(this.owner);
      } else if(button.buttonId == 0) {
         // Id 0 writes the edited spec back to the owner as a string before returning, while id 1
         // returns without saving.
         this.owner.worldNameInput = this.spec.toString();
         EnumOrdinalMap5.display(this.owner);
      } else if(button.buttonId == 5) {
         EnumOrdinalMap5.display(new OptionsMenuScreen2(this));
      } else if(button.buttonId == 4 && this.hasValidSelection()) {
         // The selection guard keeps index in range: with three parts, selectedIndex 0 removes
         // part 2.
         this.spec.parts.remove(index);
         // Clamps the selection to the new last row: with three parts and row 2 removed, it
         // becomes 1, and removing the only part leaves -1, which hasValidSelection rejects.
         this.slotList.selectedIndex = Math.min(this.slotList.selectedIndex, this.spec.parts.size() - 1);
      }

      this.spec.recomputeOffsets();
      this.updateEnabledState();
   }

   public final void clearCache() {
      this.updateEnabledState();
   }

   private boolean hasValidSelection() {
      return this.slotList.selectedIndex >= 0 && this.slotList.selectedIndex < this.spec.parts.size();
   }

   public static PatternSpec getSpec(WorldSettingsScreen screen) {
      return screen.spec;
   }

   /**
    * The default spec is set first and then replaced by whatever parsing the given pattern
    * returns.
    */
   public WorldSettingsScreen(WorldCreateScreen owner, String pattern) {
      this.spec = PatternSpec.createDefault();
      this.owner = owner;
      this.setPattern(pattern);
   }

   public static ScreenFactory getInstance() {
      return instance;
   }

   public final void updateEnabledState() {
      boolean hasSelection = this.hasValidSelection();
      // Only a selection inside the part list enables the remove button, id 4.
      this.extraButton.enabled = hasSelection;
      this.centerButton.enabled = hasSelection;
      this.centerButton.enabled = false;
      this.leftButton.enabled = false;
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      // The overlay is drawn first and super last, so the buttons sit on top of the list and text.
      this.renderOverlay();
      this.slotList.handleMouse(mouseX, mouseY);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
      int statusY = this.width / 2 - 92 - 16;
      this.drawString(this.fontRenderer, this.subtitle, statusY, 32, 16777215);
      // The subtitle starts at statusY and the hint is right-aligned to statusY + 215: with width
      // 400, statusY is 92 and the hint ends at x 307.
      this.drawString(this.fontRenderer, this.hint, statusY + 2 + 213 - this.fontRenderer.getStringWidth(this.hint), 32, 16777215);
      super.renderButtons(mouseX, mouseY, partialTicks);
   }
}
