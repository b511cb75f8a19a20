/*
 * SelectionList that hands its constructor arguments to the superclass and overrides maxScroll to
 * return a hex color built from a string-table entry.
 */
package unnamed;

import java.util.List;

public final class ChannelMessage extends SelectionList
{
    private RegistryBase registry;
    private SummonCommand summonCommand;
    
    public ChannelMessage(final GameClient you, final int width, final int height, final List list) {
        super(you, width, height, list);
    }
    
    @Override
    public final String maxScroll() {
        return ParticleOverrideAction.getHexColor(StringTable7.strings[638]);
    }
}
