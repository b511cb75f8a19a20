package unnamed;

/** What a fading particle draws through: it binds the particle's texture. */
public interface IWorld {
    void bindTexture(ResourceLocation location);
}
