package unnamed;

import java.util.List;

public class NamedTag extends CompositeNode2 {
    public boolean enabled;
    private DragTrackingWidget children3;
    private ComponentGroup lookup;
    private ProfileRecord2 tagFlags;
    private TextureLoader pendingEntries;
    public String tagName;

    public NamedTag(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        return LangStrings.strings[124] + this.tagName + '\'' + LiteralStrings.strings[890] + this.children + LiteralStrings.strings[891] + this.getType() + '}';
    }

    @Override
    public final String getPath() {
        return this.tagName;
    }

    @Override
    public final TagCollection copy() {
        NamedTag self = this;
        NamedTag copied;
        (copied = new NamedTag(self.tagName)).append(self.getType().copy());
        NamedTag source = self;
        for (TagCollection child : (List<TagCollection>) self.children) {
            copied.append(child.copy());
        }
        return copied;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NamedTag)) {
            return false;
        }
        // Two tags are equal only when both the tag names and the state compared by the superclass
        // match.
        if (!(this.tagName.equals(((NamedTag) o).tagName) && super.equals(o))) {
            return false;
        }
        return true;
    }
}
