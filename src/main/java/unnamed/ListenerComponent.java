package unnamed;

public final class ListenerComponent extends LayoutElement {
   public ListenerComponent(String identifier) {
      super(identifier);
      this.defaultEnabled = true;
      // Registered at construction, so every ChatCommand2Event received from then on is marked enabled.
      this.registerListener(ChatCommand2Event.class, this::onEvent);
   }

   public final void onEvent(ChatCommand2Event command) {
      command.enabled = true;
   }
}
