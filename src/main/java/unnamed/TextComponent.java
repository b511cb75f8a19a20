/*
 * An entry with a grid position, an icon stack and an optional parent, whose display name and
 * translation key come from its id. Block and Item constructors wrap their argument in an
 * ItemStack and pass it to the main constructor. That constructor widens the shared SoundEvents
 * bounds, and register2 adds the entry to SoundEvents.allSounds, so these shared values grow with
 * each entry made or registered.
 */
package unnamed;

public class TextComponent extends RegistryEntry3 {

   public boolean required;
   public StringFormatter formatter;
   public TextComponent parent;
   private String key;
   public int x;
   public int y;
   public ItemStack stack;
   // the place, parent and icon under the names that the map screen reads
   public int tileX;
   public int tileY;
   public TextComponent linked;
   public ItemStack icon;
   private ArrowSuggestionWidget widget;
   private BranchGenerator generator;


   @Override
   public final boolean isRequired() {
      // Returns true for every instance; the required field only chooses the colour in
      // getDisplayName.
      return true;
   }

   public TextComponent(String name, String id, int x, int y, Block block, TextComponent parent) {
      this(name, id, x, y, new ItemStack(block), parent);
   }

   public TextComponent(String name, String id, int x, int y, Item item, TextComponent parent) {
      this(name, id, x, y, new ItemStack(item), parent);
   }

   @Override
   public final RegistryEntry3 setTargetClass(Class type) {
      // Narrows the parent's result to TextComponent so calls can chain.
      return this.findTextChild(type);
   }

   @Override
   public final RegistryEntry3 register() {
      return this.register2();
   }

   @Override
   public final RegistryEntry3 setMarked() {
      // Sets the inherited marked flag and returns this for chaining.
      this.marked = true;
      return this;
   }

   public final TextComponent register2() {
      super.register();
      // Each call adds this entry again, so registering twice lists it twice.
      SoundEvents.allSounds.add(this);
      return this;
   }

   public final TextComponent findTextChild(Class type) {
      return (TextComponent)super.setTargetClass(type);
   }

   public TextComponent(String name, String id, int x, int y, ItemStack stack, TextComponent parent) {
      super(name, new CompositeMessage(StringTable9.strings[74] + id));
      this.stack = stack;
      // The key shares the display name's prefix and id, with a fixed suffix appended.
      this.key = StringTable9.strings[74] + id + StringConstants3.stringTable[504];
      this.x = x;
      this.y = y;
      // widen the shared bounds to include this entry
      if(x < SoundEvents.minX) {
         SoundEvents.minX = x;
      }

      if(y < SoundEvents.minY) {
         SoundEvents.minY = y;
      }

      if(x > SoundEvents.maxX) {
         SoundEvents.maxX = x;
      }

      if(y > SoundEvents.maxY) {
         SoundEvents.maxY = y;
      }

      this.parent = parent;
      this.tileX = x;
      this.tileY = y;
      this.linked = parent;
      this.icon = stack;
   }

   public final String toPlainString() {
      // The decoded key is passed through the formatter when one is set, and returned as it is
      // otherwise.
      return this.formatter != null?this.formatter.formatString(Resources.decode(this.key)):Resources.decode(this.key);
   }

   @Override
   public final TagCollection getDisplayName() {
      TagCollection component;
      TextStyle style = (component = super.getDisplayName()).getArgs();
      // Required entries get the highlight colour; the rest are yellow.
      style.setColor(this.required ? ChatColor.HIGHLIGHT : ChatColor.YELLOW);
      return component;
   }
}
