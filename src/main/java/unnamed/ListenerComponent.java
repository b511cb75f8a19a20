package unnamed;

public final class ListenerComponent extends ComponentGroup2 {
   public ListenerComponent(String identifier) {
      super(identifier);
      this.defaultEnabled = true;
      // Registered at construction, so every ChatCommand2 received from then on is marked enabled.
      this.registerListener(ChatCommand2.class, this::onEvent);
   }

   public final void onEvent(ChatCommand2 command) {
      command.enabled = true;
   }
}
