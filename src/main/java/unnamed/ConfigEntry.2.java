package unnamed;

public final class ConfigEntry extends NamedEntryBase
{
	private SlotContainer4 slotContainer;
	private UiLayout uiLayout;
	
	private String name;
	
	private SlotHolder slotHolder;
}
