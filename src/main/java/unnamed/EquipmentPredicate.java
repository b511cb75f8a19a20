package unnamed;

public final class EquipmentPredicate implements EntitySelector {
    private ItemStack stack;
    private FieldPair pair;

    public EquipmentPredicate(ItemStack pStack)
    {
        this.stack = pStack;
    }

    @Override
    public final boolean matches(Entity pEntity)
    {
        // Dead and non-living entities never match.
        if (!pEntity.isAlive())
        {
            return false;
        }
        else if (!(pEntity instanceof LivingEntity))
        {
            return false;
        }
        else
        {
            LivingEntity liv = (LivingEntity)pEntity;
            
            // An entity that already has something in the stack's slot is rejected.
            if ( liv.getEquipmentAt(AbstractMob.slotFor(this.stack)) != null )
            {
                return false;
            }
            else
            {
                // A mob passes only if it can pick up loot; any other living entity passes if it is
                // a player.
                return liv instanceof AbstractMob ? ((AbstractMob) liv).canPickUpLoot : liv instanceof AbstractLivingEntity;
            }
        }
    }
}
