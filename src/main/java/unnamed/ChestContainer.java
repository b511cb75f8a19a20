package unnamed;

/**
 * Shaped three-by-three pattern with paper in all eight outer slots and a filled map in the
 * centre.
 */
public final class ChestContainer extends ShapePattern {

    public ChestContainer(){
        super(
                3, 3,  new ItemStack[] {
                new ItemStack(GameItems.paper), new ItemStack(GameItems.paper), new ItemStack(GameItems.paper),
                new ItemStack(GameItems.paper), new ItemStack(GameItems.filledMap, 0, 32767), new ItemStack(GameItems.paper),
                new ItemStack(GameItems.paper), new ItemStack(GameItems.paper), new ItemStack(GameItems.paper)
        },
                new ItemStack(GameItems.map,0,0));
    }

    /**
     * Uses the first filled map in slot order. It edits card.copy() rather than the slot's own
     * stack, keeps the source map's damage, sets the count to 1, and adds the boolean flag, creating the
     * tag first if there is none.
     */
    @Override
    public final ItemStack createView(ItemContainer2 container) {
        ItemStack card = null;
        for(int i=0;i<container.slots.length && card==null; i++){
            ItemStack is = container.getStateByIndex(i);
            if(is!=null && is.item == GameItems.filledMap){
                card = is;
            }
        }

        ItemStack newCard = card.copy();
        newCard.stackSize = 1;
        if(newCard.tagCompound == null){
            newCard.tagCompound = new CompoundTag();
        }
        newCard.tagCompound.setBoolean(StringTable8.strings[430], true);
        return newCard;
    }

    @Override
    public final boolean bindLayer( ItemContainer2 state, World world ) {
        // The parent grid match must pass before the slots are searched for a map.
        if( !super.bindLayer( state , world ) ){
            return false;
        }
        ItemStack card = null;
        for( int i = 0 ; i < state.slots.length && card == null; i++ ) {
            ItemStack is = state.getStateByIndex( i );
            if( is != null && is.item == GameItems.filledMap ) {
               card = is;
            }
        }
        if( card == null ){
            return false;
        }

        // only maps below the largest scale can be extended
        MapData data = ItemMap.getOrCreateMapData( card, world );
        // Fails both when map data is missing and when the scale is already 4 or more.
        if( data != null && data.scale < 4 ) {
            return true;
        }

        return false;
    }
}
