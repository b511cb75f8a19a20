/*
 * A slot container that refuses every interaction, since canInteract returns false for any entity.
 */
package unnamed;

public final class NoOpHandler extends SlotContainer {
  @Override
  public final boolean canInteract(AbstractLivingEntity paramAbstractLivingEntity) {
    return false;
  }
  
  public NoOpHandler(ConfigHandler paramConfigHandler) {}
}
