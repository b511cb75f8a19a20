/*
 * Holds a pair of reflected read and write methods alongside two private references.
 */
package unnamed;

import java.lang.reflect.Method;

final public class ReflectiveAccessors {
   private PotionColorCalculator calculator;
   private InfoScreen infoScreen;
   public Method readMethod;
   public Method writeMethod;
}
