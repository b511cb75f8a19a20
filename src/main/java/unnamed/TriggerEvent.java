package unnamed;

/**
 * What a living entity's onTrigger hook receives; the hook does nothing with it and the code gives
 * it no members.
 */
public class TriggerEvent {
}
