/*
 * Keeps a stack of timed text toasts at the right edge of the screen. Each PacketHeader has a
 * current y (totalLength), a target y (payloadLength, -1 once settled), an easing counter (size),
 * a height (headerLength), a startTime and a display length (sequence). addToast appends a toast
 * and gives older ones new targets higher up, renderToasts eases toasts and drops expired ones,
 * and onRender draws them.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.opengl.GL11;

/**
 * Displays timed toast notifications.
 */
public final class NotificationOverlay extends LayoutElement {
   /**
    * Kept oldest first with the last entry lowest on screen, which both reverse retargeting loops
    * need in order to hand each toast the neighbouring slot.
    */
   private List<PacketHeader> toasts;

   /**
    * Slides toasts toward their target positions and removes expired ones.
    */
   public final void renderToasts(Settings3 event) {
      for (PacketHeader entry : this.toasts) {
         PacketHeader toast = entry;
         PacketHeader moving = entry;
         // The counter grows on each call, so the step size² / 35 speeds up: size 1 gives about
         // 0.03 and size 10 about 2.86. Because of the int cast, moving up moves a pixel at once,
         // while moving down waits until size 6 makes the step pass 1.
         if (entry.payloadLength != -1) {
            moving.size++;
            float step = moving.size * (moving.size / 5.0F) / 7.0F;
            if (moving.totalLength > moving.payloadLength) {
               if (moving.totalLength - step < moving.payloadLength) {
                  moving.totalLength = moving.payloadLength;
                  moving.payloadLength = -1;
               } else {
                  moving.totalLength = (int)(moving.totalLength - step);
               }
            } else if (moving.totalLength < moving.payloadLength) {
               if (moving.totalLength + step > moving.payloadLength) {
                  moving.totalLength = moving.payloadLength;
                  moving.payloadLength = -1;
               } else {
                  moving.totalLength = (int)(moving.totalLength + step);
               }
            } else if (moving.totalLength == moving.payloadLength) {
               moving.payloadLength = -1;
            }
         }

         long remaining;
         if ((remaining = toast.startTime + toast.sequence - System.currentTimeMillis()) <= 0L) {
            int nextY = toast.totalLength;

            // toasts above the expired one shift down into the freed slot
            for (int idx = this.toasts.size() - 1; idx >= 0; idx--) {
               PacketHeader other = this.toasts.get(idx);
               PacketHeader above;
               // A smaller y is higher on screen. Going from the bottom up, each toast above takes
               // the previous slot's y, starting with the expired toast's own y, and restarts its
               // easing.
               if ((above = other).totalLength < toast.totalLength) {
                  above.size = 0;
                  above.payloadLength = nextY;
                  nextY = above.totalLength;
               }
            }

            // Removing during the outer for-each is allowed because a CopyOnWriteArrayList
            // iterator walks a snapshot.
            this.toasts.remove(toast);
         }
      }
   }

   /** addToast under the name that the screenshot saver calls it by. */
   public final void notify(String type, String message, long duration) {
      this.addToast(type, message, duration);
   }

   public final void addToast(String type, String message, long duration) {
      MipLevelSize screenSize = new MipLevelSize(
         client, client.width, client.height
      );
      if (duration < 2000L) {
         duration = 2000L;
      }

      String text = message.replaceAll(StringConstants3.stringTable[607], StringConstants3.stringTable[608]);
      String key = type.toLowerCase();
      int index = -1;
      // The hash picks a candidate and equals confirms it against one of two table strings, and
      // any other type becomes PLAIN.
      switch (key.hashCode()) {
         case 3237038:
            if (key.equals(StringConstants3.stringTable[870])) {
               index = 0;
            }
            break;
         case 96784904:
            if (key.equals(StringConstants3.stringTable[51])) {
               index = 1;
            }
      }

      ToastKind kind;
      switch (index) {
         case 0:
            kind = ToastKind.HIGHLIGHTED;
            break;
         case 1:
            kind = ToastKind.DIMMED;
            break;
         default:
            kind = ToastKind.PLAIN;
      }

      PacketHeader toast;
      // Older toasts stack upward from the new toast's target: with target 200 and height 20, the
      // next one goes at 178, and if that one is also 20 high, the one after at 156.
      int targetY = (
            toast = new PacketHeader(
                  screenSize, kind, text, duration
               )
         )
            .payloadLength
         - toast.headerLength
         - 2;

      for (int idx = this.toasts.size() - 1; idx >= 0; idx--) {
         PacketHeader existing;
         (existing = this.toasts.get(idx)).size = 0;
         existing.payloadLength = targetY;
         targetY -= 2 + existing.headerLength;
      }

      this.toasts.add(toast);
   }

   public final void onTick(ComponentState event) {
      System.currentTimeMillis();
   }

   public final void onRender(RenderEvent event) {
      for (PacketHeader entry : this.toasts) {
         PacketHeader alias;
         PacketHeader current = alias = entry;
         RenderEvent renderEvent = event;
         MipLevelSize screenSize;
         int screenWidth = (screenSize = event.resolution).width;
         PacketHeader toast = current;
         GlyphFontRenderer fontRenderer = ClientMain.getInstance().fontRenderer;
         int y = toast.totalLength;
         float textWidth = fontRenderer.getStringWidth(toast.name);
         // Non-PLAIN kinds get 20 extra pixels for the icon, and the box sits 5 pixels from the
         // right edge.
         int boxWidth = (int)(toast.kind == ToastKind.PLAIN ? textWidth + 10.0F : textWidth + 30.0F);
         ScreenDrawer.drawRect(screenWidth - 5 - boxWidth, y, screenWidth - 5, y + toast.headerLength, -1358954496);
         switch (toast.kind) {
            case HIGHLIGHTED:
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               CircleRenderer.draw(new ResourceLocation(StringTable8.strings[776]), 6.0F, screenWidth - 10 - boxWidth + 9, y + 4);
               ScreenDrawer.drawRect(screenWidth - 10 - textWidth - 4.5F, y + 4, screenWidth - 10 - textWidth - 4.0F, y + toast.headerLength - 4, -1342177281);
               break;
            case DIMMED:
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.65F);
               CircleRenderer.draw(new ResourceLocation(StringTable8.strings[777]), 6.0F, screenWidth - 10 - boxWidth + 9, y + 4);
               ScreenDrawer.drawRect(screenWidth - 10 - textWidth - 4.5F, y + 4, screenWidth - 10 - textWidth - 4.0F, y + toast.headerLength - 4, -1342177281);
         }

         long elapsed;
         // Since sequence minus remaining is the time since startTime, it is clamped to between 0
         // and sequence.
         if ((elapsed = toast.sequence - (toast.startTime + toast.sequence - System.currentTimeMillis())) > toast.sequence) {
            elapsed = toast.sequence;
         }

         if (elapsed < 0L) {
            elapsed = 0L;
         }

         // The * 100 / 100 cancels out: with sequence 4000, 1000 ms elapsed and text 80 wide, the
         // bar is 20 pixels.
         float progressWidth = textWidth * ((float)elapsed / toast.sequence * 100.0F / 100.0F);
         // The full-width track is drawn first so that the progress bar lies over it.
         ScreenDrawer.drawRect(screenWidth - 10 - textWidth, y + toast.headerLength - 4.4F, screenWidth - 10 - textWidth + textWidth, y + toast.headerLength - 4, 812017254);
         ScreenDrawer.drawRect(screenWidth - 10 - textWidth, y + toast.headerLength - 4.4F, screenWidth - 10 - textWidth + progressWidth, y + toast.headerLength - 4, -1878982912);
         fontRenderer.drawString(
            toast.name, screenWidth - 10 - textWidth, y + (toast.kind == ToastKind.PLAIN ? 2 : 4), -1
         );
      }
   }

   public NotificationOverlay() {
      super(ConstantStrings.stringPool[802]);
      System.currentTimeMillis();
      // The list is created before registration because every handler reads it.
      this.toasts = new CopyOnWriteArrayList<>();
      this.registerListener(ComponentState.class, this::onTick);
      this.registerListener(Settings3.class, this::renderToasts);
      this.registerListener(RenderEvent.class, this::onRender);
      this.setActive(true);
   }
}
