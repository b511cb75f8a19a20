package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state that the key binding rows share: the section name of the row that is capturing a key,
 * or the idle value while none is, and the key options that a new binding may not repeat (the code
 * fills none).
 */
public final class KeyCaptureState {
    public List<ConfigOption> values = new ArrayList<>();
    private String state = LiteralStrings.strings[139];

    public final void dispatch(String state) {
        this.state = state;
    }

    public final String getState() {
        return this.state;
    }
}
