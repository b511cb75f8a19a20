/*
 * Creates the owner's SafeSoundSystem, marks the owner initialized, sets the master volume from
 * the default category's gain, then logs.
 */
package unnamed;

public final class VolumeInitTask implements Runnable {
   private SoundSourceManager owner;

   public VolumeInitTask(SoundSourceManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.soundSystem = new SafeSoundSystem(this.owner, (SafeSoundSystem)null);
      // The owner is marked before the volume call, so a failure there still leaves it
      // initialized.
      SoundSourceManager.markInitialized(this.owner, true);
      this.owner.soundSystem.setMasterVolume(SoundSourceManager.getSoundManager(this.owner).priorityGain(BlockCategory.DEFAULT_CATEGORY));
      SoundSourceManager.getLogger().info(SoundSourceManager.getMarker(), LiteralStrings.strings[160]);
   }
}
