package unnamed;

/** The menu panel that lists one module's settings, as a slot's toggle button opens it; the options layer, ServerSelectionList, is one. It scrolls as the module cards do. */
public abstract class SlotListPanel extends ScrollPane {
   public boolean expanded;
   public ScrollPane scrollPane;
   /** The module whose settings the panel lists. */
   public LayoutElement parent;

   public SlotListPanel(float scale) {
      super(scale, 0, 0, 0, 0);
   }
}
