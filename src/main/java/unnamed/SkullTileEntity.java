/*
 * Skull block entity that stores its rotation, type and an optional owner profile as NBT and sends
 * that data as an update packet. readFromNbt loads the profile from a saved compound. If only a
 * name is saved, it creates a bare profile and calls fetchProfileProperties, which fills the
 * profile in from the server's user cache and session service.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class SkullTileEntity extends TileEntityBase {
    public int skullRotation;
    private ModelState modelState;
    private ButtonFactory buttonFactory;
    public GameProfile profile;
    private RandomToggleModifier angleRandomYaw;
    public int skullType;
    private SparseList sparseList;

    public SkullTileEntity() {
        this.profile = null;
    }

    @Override
    public final void writeToNbt(CompoundTag compoundTag) {
        super.writeToNbt(compoundTag);
        // Both values are stored as single bytes, so anything outside -128..127 wraps.
        compoundTag.setByte(StringTable6.strings[78], (byte)this.skullRotation);
        compoundTag.setByte(StringTable6.strings[79], (byte)this.skullType);
        // The profile compound is written only when a profile is present, so readers must handle
        // its absence.
        if (this.profile != null) {
            CompoundTag tag = new CompoundTag();
            ProfileSerializer.writeProfile(tag, this.profile);
            compoundTag.setTag(LangStrings.strings[840], tag);
        }
    }

    @Override
    public final Packet getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        this.writeToNbt(tag);
        // The packet carries the same tag that writeToNbt fills.
        return new BlockEntityData(this.posX, this.posY, this.posZ, 4, tag);
    }

    public final void fetchProfileProperties() {
        // The lookup is skipped when there is no profile, when isValidName accepts the name, or
        // when the profile is complete and already has that property.
        if (this.profile != null && !RomanNumerals.isValidName(this.profile.getName()) && (!this.profile.isComplete() || !this.profile.getProperties().containsKey(StringConstants3.stringTable[850]))) {
            final MinecraftServer minecraftServer = MinecraftServer.getInstance();
            GameProfile profile;
            if ((profile = minecraftServer.userCache.findProfile(this.profile.getName())) != null) {
                Property property;
                // Only a cached profile without that property is completed through the session
                // service.
                if ((property = Iterables.getFirst(profile.getProperties().get(StringConstants3.stringTable[850]), null)) == null) {
                    profile = MinecraftServer.getInstance().sessionService.fillProfileProperties(profile, true);
                }
                // A null lookup leaves the profile unchanged. Otherwise the found profile replaces
                // it, and tick4 runs even if the property is still missing.
                this.profile = profile;
                this.tick4();
            }
        }
    }

    @Override
    public final void readFromNbt(final CompoundTag compoundTag) {
        super.readFromNbt(compoundTag);
        this.skullRotation = compoundTag.getByte(StringTable6.strings[78]);
        this.skullType = compoundTag.getByte(StringTable6.strings[79]);
        // A profile is read only when skullRotation is 3; otherwise any earlier profile is kept.
        if (this.skullRotation == 3) {
            // A saved profile compound (NBT type 10) wins and returns at once. Only without one is
            // a string name tag (type 8) used.
            if (compoundTag.hasKey(LangStrings.strings[840], 10)) {
                this.profile = ProfileSerializer.readProfile(compoundTag.getCompoundTag(LangStrings.strings[840]));
                return;
            }
            if (compoundTag.hasKey(StringTable6.strings[80], 8)) {
                final String string;
                // Names accepted by isValidName produce no profile.
                if (!RomanNumerals.isValidName(string = compoundTag.getString(StringTable6.strings[80]))) {
                    this.profile = new GameProfile(null, string);
                    this.fetchProfileProperties();
                }
            }
        }
    }
}
