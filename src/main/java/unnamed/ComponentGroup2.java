/*
 * Forwards key, tick, layout and navigation events to the children in list order. clickAt and
 * close return false without asking any child when active is false. Otherwise they stop at the
 * first child that reports the event handled. The three-argument layout does no layout of its own
 * and only routes to navigate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentGroup2<T extends Widget2> extends Widget2 {
   public List<T> children = new ArrayList<>();

   @Override
   public void keyTyped(char typedChar, int keyCode) {
      this.children.forEach(child -> child.keyTyped(typedChar, keyCode));
   }

   @Override
   public void tick() {
      this.children.forEach(Widget2::tick);
   }

   @Override
   public boolean clickAt(float x, float y, int button, boolean active) {
      if (!active) {
         return false;
      } else {
         // Once a child returns true the loop breaks, so children after it in the list never see
         // this click; list order therefore decides which child gets it first.
         boolean handled = false;

         for (Widget2 child : this.children) {
            if (handled) {
               break;
            }

            handled = child.clickAt(x, y, button, active);
         }

         return handled;
      }
   }

   public ComponentGroup2(List<T> widgets) {
      this.children.addAll(widgets);
   }

   @Override
   public boolean close(float x, float y, int button, boolean active) {
      if (!active) {
         return false;
      } else {
         // Same first-handler-wins rule as clickAt: an empty list or no child accepting gives
         // false.
         boolean handled = false;

         for (Widget2 child : this.children) {
            if (handled) {
               break;
            }

            handled = child.close(x, y, button, active);
         }

         return handled;
      }
   }

   @Override
   public void layout() {
      this.children.forEach(Widget2::layout);
   }

   @Override
   public void layout(float mouseX, float mouseY, boolean touch) {
      // Pointer layout just relays to navigate, so each child gets dispatchNavigate with the same
      // coordinates and flag.
      this.navigate(mouseX, mouseY, touch);
   }

   @Override
   public void navigate(float x, float y, boolean active) {
      for (Widget2 child : this.children) {
         child.dispatchNavigate(x, y, active);
      }
   }
}
