/*
 * Info screen whose text and resource handle depend on whether the client is in a multiplayer
 * world and on a boolean option created in initPanels. In a multiplayer world both report the
 * current server address; otherwise the option picks between a fixed text or resource and one
 * built from getModeName. initPanels must run before getText or getFontHandle, since both read the
 * option field.
 */
package unnamed;

public final class InfoScreen extends TextRenderer {
   private ConfigOption button;

   @Override
   public final String getLabel() {
      return StringTable7.strings[35];
   }

   @Override
   public final void initPanels() {
      super.initPanels();
      this.button = (new ConfigOption(this, StringTable7.strings[40], StringTable7.strings[41])).setValue(false).setDefaultValue(Priorities.NORMAL);
   }

   @Override
   public final String getModeName() {
      GameClient client;
        // Outside singleplayer this is the server address even with no world loaded, which is the
        // case getFontHandle reaches in its second branch when the option is on.
        return !(client = ClientInstance).isSingleplayer()?client.currentServer.address:StringTable7.strings[34];
   }

   public InfoScreen() {
      super(StringTable7.strings[31], StringTable7.strings[32]);
      String titleKey = StringTable7.strings[33];
      String titleText = titleKey;
      InfoScreen screen = this;
      this.title = titleText;
   }

   @Override
   public final ResourceLocation getFontHandle() {
      GameClient client;
      if(!(client = ClientInstance).isSingleplayer() && ClientInstance.world != null) {
         return new ResourceLocation(StringTable7.strings[36] + this.getText() + StringTable7.strings[37]);
      } else {
          return !(Boolean)this.button.getValue() ? new ResourceLocation(StringTable7.strings[38]) : new ResourceLocation(StringTable7.strings[39] + this.getModeName() + LiteralStrings.strings[180]);
      }
   }

   @Override
   public final String getText() {
      GameClient client;
      if(!(client = ClientInstance).isSingleplayer() && ClientInstance.world != null) {
         return ClientInstance.currentServer.address;
      } else if(!this.button.getBooleanValue()) {
         return LiteralStrings.strings[698];
      } else {
         return null;
      }
   }
}
