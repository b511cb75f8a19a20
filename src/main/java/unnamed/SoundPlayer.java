/*
 * Plays a named resource once as a streaming sound through the paulscode SoundSystem. It does
 * nothing when a client settings option is active or when the sound manager has not been
 * initialized. getTexture only passes through to the label builder for option buttons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import paulscode.sound.SoundSystemConfig;

public final class SoundPlayer {
   private TimedSoundEffect soundEffect;
   private List<ChangeListener> listeners;
   private ScreenDrawer screenDrawer;

   public SoundPlayer() {
      new ArrayList<>();
   }

   /**
    * The option button's label for the setting at the given width, as the option screen builds it.
    */
   public static String getTexture(CraftSetting setting, int width) {
      return ProfileSelectScreen.buildLabel(setting, width);
   }

   public final void playStream(String name) {
      float volume = 1.0F;
      String streamName = name;
      GameClient client;
      // Playback is skipped entirely while this option reports active.
      if (!(Boolean)(client = GameClient.getInstance()).settings.enabledOption.isActive()) {
         SoundLoader game;
         SoundSourceManager manager = (game = client.eventLoop).soundEngine;
         float sourceVolume = 1.0F;
         String sourceName = streamName;
         SoundSourceManager target = manager;
         if (manager.initialized) {
            ResourceLocation location = new ResourceLocation(LiteralStrings.strings[985] + sourceName + LiteralStrings.strings[986]);
            // A random UUID gives each call its own source name, so repeated or overlapping plays
            // never clash.
            String sourceId = UUID.randomUUID().toString();
            // The source is not high priority and does not loop. It sits at the origin with
            // attenuation model 0, so distance does not reduce its volume.
            target.soundSystem.newStreamingSource(false, sourceId, SoundSourceManager.getResourceUrl(location), location.toString(), false, 0.0F, 0.0F, 0.0F, 0, SoundSystemConfig.getDefaultRolloff());
            // Marking the source temporary lets the sound system remove it once playback ends,
            // with no cleanup needed here.
            target.soundSystem.setTemporary(sourceId, true);
            target.soundSystem.setPitch(sourceId, 1.0F);
            target.soundSystem.setVolume(sourceId, sourceVolume * 1.0F);
            target.soundSystem.play(sourceId);
         }
      }
   }
}
