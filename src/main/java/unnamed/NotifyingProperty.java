/*
 * A named property that wraps values in a prefix and suffix. Every setter notifies its owner
 * through onPropertyChanged after changing state, which covers visibility, enabled state, name,
 * prefix and suffix. The null-checked setters throw before anything changes, so a rejected call
 * leaves both the fields and the owner untouched.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class NotifyingProperty extends Component2 {

   /**
    * Returned by getDescription; the constructor also uses it as the starting name, but setName
    * later changes only name.
    */
   public String text;
   public String name;
   public String prefix;
   public String suffix;
   private ItemRegistry2 owner;
   public boolean visible;
   public Set tags;
   public Set players;
   // the same member set, under the name that the saved data writes it by
   public Set mask;
   public boolean enabled;


   public NotifyingProperty(ItemRegistry2 owner, String text) {
      this.tags = new HashSet();
      // players and mask refer to the same set object as tags, so a change through any one of them
      // shows in all three.
      this.players = this.tags;
      this.mask = this.tags;
      this.prefix = LiteralStrings.strings[139];
      this.suffix = LiteralStrings.strings[139];
      this.visible = true;
      this.enabled = true;
      this.owner = owner;
      this.name = this.text = text;
   }

   @Override
   public final String getDescription() {
      return this.text;
   }

   /**
    * Example: prefix "[" and suffix "]" turn "Bob" into "[Bob]".
    */
   @Override
   public final String decorate(String value) {
      return (new StringBuilder()).append(this.prefix).append(value).append(this.suffix).toString();
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.owner.onPropertyChanged(this);
   }

   @Override
   public final boolean isValid() {
      return this.visible;
   }

   public final void setSuffix(String suffix) {
      if(suffix == null) {
         throw new IllegalArgumentException(StringTable9.strings[633]);
      } else {
         this.suffix = suffix;
         this.owner.onPropertyChanged(this);
      }
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
      this.owner.onPropertyChanged(this);
   }

   public final void setName(String name) {
      if(name == null) {
         throw new IllegalArgumentException(StringTable9.strings[631]);
      } else {
         this.name = name;
         this.owner.onPropertyChanged(this);
      }
   }

   /**
    * Returns value unchanged when component is null, otherwise that component's decoration of it.
    */
   public static String wrapOptional(Component2 component, String value) {
      return component == null?value:component.decorate(value);
   }

   @Override
   public final boolean isEmpty() {
      // Returns the enabled flag, so a new instance reports true until setEnabled(false).
      return this.enabled;
   }

   public final void setPrefix(String prefix) {
      if(prefix == null) {
         throw new IllegalArgumentException(StringTable9.strings[632]);
      } else {
         this.prefix = prefix;
         this.owner.onPropertyChanged(this);
      }
   }
}
