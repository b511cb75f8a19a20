/*
 * Wraps a sprite with its width and height, a level handed to AtlasPacker.alignSize, a scale and a
 * flipped flag, and gives entries an order. The constructor sets flipped when the aligned height
 * exceeds the aligned width, and the two getters swap which dimension they report on that flag.
 * compareTo sorts by getScaledX descending, then getScaledY descending, then by sprite name.
 */
package unnamed;

public class QueueEntry implements Comparable
{
   private int level;
   public TextureSprite node;
   public int x;
   public int y;
   public float scale = 1.0F;
   public boolean flipped;

   public final void toggleFlipped()
   {
      this.flipped = !this.flipped;
   }

   @Override
   public String toString()
   {
      return StringTable6.strings[963] + this.x + StringTable6.strings[964] + this.y + '}';
   }

   public final int getScaledX()
   {
      // When not flipped this reports the scaled height: a 64x16 sprite at scale 1 is not flipped,
      // so it returns alignSize(16, level).
      return this.flipped ? AtlasPacker.alignSize((int)((float)this.x * this.scale), this.level) : AtlasPacker.alignSize((int)((float)this.y * this.scale), this.level);
   }

   public final int getScaledY()
   {
      return this.flipped ? AtlasPacker.alignSize((int)((float)this.y * this.scale), this.level) : AtlasPacker.alignSize((int)((float)this.x * this.scale), this.level);
   }

   public QueueEntry(TextureSprite sprite, int level)
   {
      this.node = sprite;
      this.x = sprite.width;
      this.y = sprite.height;
      this.level = level;
      this.flipped = AtlasPacker.alignSize(this.y, level) > AtlasPacker.alignSize(this.x, level);
   }

   @Override
   public int compareTo(Object object)
   {
      QueueEntry other = (QueueEntry)object;
      QueueEntry self = this;
      int result;
      if (self.getScaledX() == other.getScaledX())
      {
         if (self.getScaledY() == other.getScaledY())
         {
            // Entries that tie on both sizes fall back to the sprite name, with null names first.
            if (self.node.name == null)
            {
               if (other.node.name == null)
               {
                  return 0;
               }
               else
               {
                  return -1;
               }
            }
            else if (other.node.name == null)
            {
               // unnamed sprites sort first
               return 1;
            }
            else
            {
               return self.node.name.compareTo(other.node.name);
            }
         }
         else
         {
            if (self.getScaledY() < other.getScaledY())
            {
               result = 1;
            }
            else
            {
               result = -1;
            }

            return result;
         }
      }
      else
      {
         // The order is descending: an entry whose getScaledX is 32 returns -1 against one at 16,
         // so it sorts first.
         if (self.getScaledX() < other.getScaledX())
         {
            result = 1;
         }
         else
         {
            result = -1;
         }

         return result;
      }
   }
}
