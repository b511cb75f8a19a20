/*
 * A button widget that records the ButtonType it triggers. The first constructor fixes the size at
 * 150 by 20; the second leaves the action null.
 */
package unnamed;

public final class ActionButton extends ButtonWidget3 {
   private EatGrassTask texture;
   public ButtonType action;
   private TargetSearchGoal tooltip;

   public ActionButton(int id, int x, int y, ButtonType action, String label) {
      super(id, x, y, 150, 20, label);
      this.action = action;
   }

   public ActionButton(int id, int x, int y, int width, int height, String label) {
      super(id, x, y, width, 20, label);
      this.action = null;
   }
}
