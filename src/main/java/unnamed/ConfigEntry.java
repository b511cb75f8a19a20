/*
 * Entry type whose constructor hands two strings from the shared literal table to NamedEntryBase;
 * several typed fields and a static instance slot are declared.
 */
package unnamed;

public final class ConfigEntry extends NamedEntryBase
{
    public ConfigEntry() {
        super(LiteralStrings.strings[526], LiteralStrings.strings[527]);
    }
    
    private EnterKeyListener listener;
    
    static {
        // Loading the class builds one instance here and keeps no reference to it.
        new ConfigEntry();
    }
    
    private FloatingParticle particle;
    
    private ChunkCheckTask task;
    
    private DoorItem item;
    
    private InertBehavior behavior;
    
    private CactusBlock block;
    
    private static ConfigEntry instance;

    private SlotContainer4 slotContainer;
    private UiLayout uiLayout;

    private SlotHolder slotHolder;
}
