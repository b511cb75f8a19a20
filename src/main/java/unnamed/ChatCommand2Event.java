package unnamed;

/** The event that ListenerComponent listens for (the command of the same name is ChatCommand2); nothing in the code posts it. */
public class ChatCommand2Event extends ModelHolder5 {
   public boolean enabled;
}
