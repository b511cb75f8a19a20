/*
 * Subclass of NamedEntryBase whose constructor passes two fixed table strings to the parent; the
 * static block builds one instance at class initialization, running that constructor once.
 */
package unnamed;

public final class ResourceInitializer extends NamedEntryBase
{
    private CharToken charToken;
    private static ResourceInitializer instance;
    private TargetSeekGoal seekGoal;
    private StatusPanel scrollBar;
    private ResourceLinkC resourceLink;
    private UniformBuffer uniformBuffer;
    private PageNode pageNode;
    private PlaceholderResult placeholderResult;
    
    static {
        new ResourceInitializer();
    }
    
    public ResourceInitializer() {
        super(StringTable4.strings[24], LangStrings.strings[532]);
    }
}
