/*
 * Spawns a named entity at the sender's position or at given coordinates. It can optionally build
 * the entity from a compound tag written in the arguments. Each compound nested under one key is
 * spawned in turn and mounted on the entity before it, giving a chain of riders. Results and
 * failures are reported through notifyOperators. Tab completion offers the registered entity
 * names.
 */
package unnamed;

import java.util.List;

public final class SummonCommand extends Command2 {
   private NoPhysicsEntity entityType;
   private TempStorage tagSource;

   @Override
   public final int getFlags() {
      return 2;
   }

   @Override
   public final String getName() {
      return StringTable10.strings[374];
   }

   @Override
   public final String getUsage() {
      return StringTable10.strings[375];
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      // With no arguments the usage text is thrown, so args[0] below always exists.
      if(args.length <= 0) {
         throw new CommandException(StringTable10.strings[375]);
      } else {
         String entityName = args[0];
         // The default is the sender's block position with x and z moved to the block centre. For
         // example, block 10, 64, -3 gives 10.5, 64.0, -2.5.
         double x = sender.getPosition().x + 0.5D;
         double y = (double)sender.getPosition().y;
         double z = sender.getPosition().z + 0.5D;
         // Coordinates are replaced only when all three are present. With two or three arguments
         // the extras are ignored and the default position is kept.
         if(args.length >= 4) {
            x = parseCoordinate(sender, x, args[1]);
            y = parseCoordinate(sender, y, args[2]);
            z = parseCoordinate(sender, z, args[3]);
         }

         World world = sender.getWorld();
         // The check uses truncated ints, so x = -0.5 tests column 0, not -1. An invalid position
         // sends a message and spawns nothing.
         if(!world.isPositionValid((int)x, (int)y, (int)z)) {
            notifyOperators(sender, this, StringTable10.strings[376], new Object[0]);
         } else {
            CompoundTag tag = new CompoundTag();
            boolean customTag = false;
            // Everything from the fifth argument onward is read as one tag. A result that is not a
            // compound, or a parse error, is reported, and the command returns without spawning.
            if(args.length >= 5) {
               int tagIndex = 4;
               String[] tagArgs = args;
               CommandSender tagSender = sender;
               TagCollection tagText = parseArgument(sender, tagArgs, tagIndex, false);
               Tag parsed;

               try {
                  if(!((parsed = ValueParser.parse(tagText.getName())) instanceof CompoundTag)) {
                     notifyOperators(sender, this, StringTable10.strings[377], new Object[]{ConstantStrings.stringPool[28]});
                     return;
                  }

                  tag = (CompoundTag)parsed;
                  // customTag marks that the entity came from user data, which later skips
                  // addRandomVelocity for mobs.
                  customTag = true;
               } catch (LoadException e) {
                  notifyOperators(sender, this, StringTable10.strings[377], new Object[]{e.getMessage()});
                  return;
               }
            }

            // This is written after parsing, so the name from the first argument takes the place
            // of any value the custom tag held under this key.
            tag.put(LiteralStrings.strings[347], entityName);
            Entity entity;
            // If the registry cannot build an entity, failure is reported and nothing is added to
            // the world.
            if((entity = ClassRegistry.createFromTag(tag, world)) == null) {
               notifyOperators(sender, this, StringTable10.strings[378], new Object[0]);
            } else {
               entity.setPositionAndRotation(x, y, z, entity.rotationYaw, entity.rotationPitch);
               if(!customTag && entity instanceof AbstractMob) {
                  ((AbstractMob)entity).addRandomVelocity((DrawableHook)null);
               }

               world.addEntity(entity);
               CompoundTag riderTag = tag;

               Entity rider;
               // spawns the entity of each nested tag and attaches it to the previous one
               for(Entity mount = entity; mount != null; mount = rider) {
                  // The loop stops at the first level that lacks a nested compound or whose entity
                  // cannot be created. Riders already added stay in the world.
                  if(!riderTag.hasKey(LiteralStrings.strings[474], 10) || (rider = ClassRegistry.createFromTag(riderTag.getCompound(LiteralStrings.strings[474]), world)) == null) {
                     break;
                  }

                  riderTag = riderTag.getCompound(LiteralStrings.strings[474]);
                  // Every rider uses the base entity's x, y, z. For example, a tag nested twice
                  // yields three entities: the base, its rider, and that rider's rider.
                  rider.setPositionAndRotation(x, y, z, rider.rotationYaw, rider.rotationPitch);
                  world.addEntity(rider);
                  mount.addPassenger(rider);
               }

               // Success is reported once the base entity is added, whatever happened with the
               // riders.
               notifyOperators(sender, this, StringTable10.strings[379], new Object[0]);
            }
         }
      }
   }

   @Override
   public final List complete(String[] args) {
      // Only the first argument is completed, from the registered entity names. Later arguments
      // get null.
      return args.length == 1?this.complete(args, (String[])ClassRegistry.getRegisteredNames().toArray(new String[0])):null;
   }
}
