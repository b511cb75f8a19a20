/*
 * Item whose accepts check admits every stack, null included, without inspecting it.
 */
package unnamed;

public final class PassThroughFilter2 extends Item {
    
    @Override
    public final boolean accepts(ItemStack stack) {
        return true;
    }
    
    private FadingParticle3 targetSlot;
    
    
    
    private CancelableTask controlState;
    
}
