/*
 * A world provider that only reports a fixed dimension name taken from a string table.
 */
package unnamed;

public final class ProfileLabel extends WorldProvider {
    private SoundPlayer soundPlayer;
    private CompanionMob companion;
    private UuidStatsPacket statsPacket;

    @Override
    public final String getDimensionName() {
        return StringTable9.strings[550];
    }

    public ProfileLabel() {
        super();
    }
}
