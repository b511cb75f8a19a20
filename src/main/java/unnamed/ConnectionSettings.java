package unnamed;

public class ConnectionSettings extends ModelHolder5
{
    private AbstractLivingEntity livingEntity;
    private AlphaBlendEffect blendEffect;
}
