/*
 * Extends the library SoundSystem with a check by source name that holds the THREAD_SYNC lock. A
 * source counts when it is playing, paused or preloading. A missing library or source gives false.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

public final class SafeSoundSystem extends SoundSystem {

   public SafeSoundSystem(SoundSourceManager manager) {
   }

   public SafeSoundSystem(SoundSourceManager manager, Object config) {
      this(manager);
   }

   public final boolean playing(String sourceName) {
      synchronized(SoundSystemConfig.THREAD_SYNC) {
         if(this.soundLibrary == null) {
            return false;
         } else {
            Source source;
            return (source = this.soundLibrary.getSources().get(sourceName)) != null && (source.playing() || source.paused() || source.preLoad);
         }
      }
   }
}
