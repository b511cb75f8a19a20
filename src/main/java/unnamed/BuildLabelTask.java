/*
 * Produces a one-line label from the owner's flag value, for use as a deferred Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BuildLabelTask
implements Callable {
    private StateRecord2 owner;

    private String buildLabel() {
        // The default text stays if the flag matches neither code, or if reading it throws, since
        // the catch below swallows every Throwable.
        String string = StringConstants.strings[437];
        try {
            switch (StateRecord2.getFlags(this.owner)) {
                case 19132: {
                    string = StringConstants.strings[438];
                    break;
                }
                case 19133: {
                    string = StringTable11.strings[167];
                    break;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        // The flags are read a second time, outside the try block, and formatted together with the
        // chosen text.
        return String.format(StringConstants.strings[439], StateRecord2.getFlags(this.owner), string);
    }

    public BuildLabelTask(StateRecord2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return this.buildLabel();
    }
}
