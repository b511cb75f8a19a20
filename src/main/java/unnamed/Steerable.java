package unnamed;

/**
 * An UpdateListener that also exposes a timer, a navigation position and a control setter.
 */
public interface Steerable extends UpdateListener {
   int getTimer();

   BlockPos getNavigation();

   void setControl(PackSource packSource);
}
