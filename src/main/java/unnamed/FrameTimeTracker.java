/*
 * A text-edit screen whose labels, tags and default text come from indexed string tables, backed
 * by one static list of longs and a few static counters. Any edit of the text empties the list,
 * and getText reports the list's current size followed by a fixed suffix, with the size checked
 * against EntityRenderState's maximum length first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FrameTimeTracker extends AbstractTextEditScreen {
    /**
     * Static, so every instance shares one list; an edit in any instance clears it for all of
     * them.
     */
    public static List<Long> frameTimes = new ArrayList<>();
    public static long lastFrameNanos;
    public static int lastIndex = -1;
    public static int sampleCount;

    public FrameTimeTracker() {
        super(
                StringTable8.strings[537],
                StringTable8.strings[538]
        );
        this.title = StringTable8.strings[539];
        this.setTags(new String[]{
                StringTable8.strings[540]
        });
    }

    @Override
    public final void onTextChanged() {
        frameTimes.clear();
    }

    @Override
    public final String getDefaultText() {
        return StringTable8.strings[542];
    }

    /**
     * Returns null, meaning nothing to show, when over the length limit, or when lastClickTime is 0
     * and copyButton is on. Otherwise returns the sample count plus a suffix.
     */
    @Override
    public final String getText() {
        if (this.isOverLimit(this.NamedBlob, frameTimes.size(), EntityRenderState.getMaxLength())) {
            return null;
        }
        if (lastClickTime == 0L && (Boolean)this.copyButton.getValue()) {
            return null;
        }
        // The count is the list size at call time, e.g. after an edit it reads 0 plus the suffix
        // until samples are added again.
        return frameTimes.size() + LiteralStrings.strings[139];
    }

    @Override
    public final String getTitle() {
        return StringTable8.strings[541];
    }

    @Override
    public final String getSubtitle() {
        return StringTable10.strings[479];
    }
}
