package unnamed;

public final class PassThroughFilter2 extends Item {
    
    @Override
    public final boolean accepts(ItemStack i) {
        return true;
    }
    
    private FadingParticle3 targetSlot;
    
    private CredentialAuthenticator heldKey;
    
    private ModeLabelTask lastEvent;
    
    private CancelableTask controlState;
    
}
