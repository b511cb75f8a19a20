package unnamed;

public final class InfoScreen extends TextRenderer {
   private ConfigOption button;

   @Override
   public final String getLabel() {
      return ButtonStrings.strings[35];
   }

   @Override
   public final void initPanels() {
      super.initPanels();
      // getText and getFontHandle read this button, so they must not run before initPanels has
      // created it.
      this.button = (new ConfigOption(this, ButtonStrings.strings[40], ButtonStrings.strings[41])).setValue(false).setDefaultValue(Priorities.NORMAL);
   }

   @Override
   public final String getModeName() {
      GameClient client;
        // Uses the current screen title until the client is ready.
        return !(client = ClientInstance).isReady()?client.currentScreen.title:ButtonStrings.strings[34];
   }

   public InfoScreen() {
      super(ButtonStrings.strings[31], ButtonStrings.strings[32]);
      String titleKey = ButtonStrings.strings[33];
      String titleText = titleKey;
      InfoScreen screen = this;
      this.title = titleText;
   }

   @Override
   public final ResourceLocation getFontHandle() {
      GameClient client;
      // Same condition as in getText. Keep the two in step so the handle matches the text.
      if(!(client = ClientInstance).fullscreen3 && ClientInstance.fallbackHandler != null) {
         return new ResourceLocation(ButtonStrings.strings[36] + this.getText() + ButtonStrings.strings[37]);
      } else {
          return !(Boolean)this.button.getValue() ? new ResourceLocation(ButtonStrings.strings[38]) : new ResourceLocation(ButtonStrings.strings[39] + this.getModeName() + LiteralStrings.strings[180]);
      }
   }

   @Override
   public final String getText() {
      GameClient client;
      if(!(client = ClientInstance).fullscreen3 && ClientInstance.fallbackHandler != null) {
         return ClientInstance.currentScreen.title;
      } else if(!this.button.getBooleanValue()) {
         return LiteralStrings.strings[698];
      } else {
         return null;
      }
   }
}
