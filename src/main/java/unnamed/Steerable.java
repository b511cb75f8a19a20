package unnamed;

import java.io.IOException;

/**
 * An UpdateListener that also exposes a timer, a GL texture set and a control setter.
 */
public interface Steerable extends UpdateListener {
   int getTimer();

   GlTexture getNavigation();

   void setControl(PackSource packSource) throws IOException;
}
