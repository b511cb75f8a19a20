/*
 * Evaluates one arithmetic node, which is an operator applied to an array of operand providers
 * that are read by position through Operator.operandValue. getValue turns the operator's ordinal
 * into a case label through BoatTypeSwitchMap.typeOrdinalMap and computes a float from it. The
 * operands are read again on every call, so the result follows their current values. Operators
 * with no matching case are logged and yield 0.
 */
package unnamed;

public final class FloatExpression implements FloatSource {
  private Operator operator;
  /**
   * These are positional operands, and each case reads fixed indices, so the array must be long
   * enough for that case; case 19, for example, reads indices 0, 1 and 2.
   */
  private ModelProvider[] operands;

  @Override
  public final ParseMode getModel() {
    return ParseMode.ARITHMETIC;
  }

  @Override
  public final String toString() {
    return
      LiteralStrings.strings[139] + this.operator + StringConstants3.stringTable[1008];
  }

  @Override
  public final float getValue() {
    var op = this.operator;
    var args = this.operands;
    // The label comes from the switch map, not straight from the ordinal, so the case numbers
    // below do not follow the enum's declaration order.
    switch(BoatTypeSwitchMap.typeOrdinalMap[op.ordinal()]) {
    case 1:
      return Operator.operandValue(args, 0) + Operator.operandValue(args, 1);
    case 2:
      return Operator.operandValue(args, 0) - Operator.operandValue(args, 1);
    case 3:
      return Operator.operandValue(args, 0) * Operator.operandValue(args, 1);
    case 4:
      return Operator.operandValue(args, 0) / Operator.operandValue(args, 1);
    case 5:
      var x = Operator.operandValue(args, 0);
      float y = Operator.operandValue(args, 1);
      // This is a truncated remainder, so its sign follows x: with x = -7 and y = 3, x / y = -2.33
      // truncates to -2, which gives -7 + 6 = -1.
      x -= y * (int)(x / y);
      return x;
    case 6:
      return -Operator.operandValue(args, 0);
    case 7:
      return 3.1415927F;
    case 8:
      return MathHelper.fastSin(Operator.operandValue(args, 0));
    case 9:
      return MathHelper.fastCos(Operator.operandValue(args, 0));
    case 10:
      return (float)Math.asin(Operator.operandValue(args, 0));
    case 11:
      return (float)Math.acos(Operator.operandValue(args, 0));
    case 12:
      return (float)Math.tan(Operator.operandValue(args, 0));
    case 13:
      return (float)Math.atan(Operator.operandValue(args, 0));
    case 14:
      return (float)Math.atan2(Operator.operandValue(args, 0), Operator.operandValue(args, 1));
    case 15:
      // This converts degrees to radians, so an input of 180 gives 3.1415927.
      return Operator.operandValue(args, 0) / 180.0F * 3.1415927F;
    case 16:
      // This converts radians to degrees, so an input of 3.1415927 gives 180.
      return Operator.operandValue(args, 0) * 180.0F / 3.1415927F;
    case 17:
      return Operator.minOf(args);
    case 18:
      return Operator.maxOf(args);
    case 19:
      return MathHelper.clampFloat(
              Operator.operandValue(args, 0),
              Operator.operandValue(args, 1),
              Operator.operandValue(args, 2));
    case 20:
      return MathHelper.absFloat(Operator.operandValue(args, 0));
    case 21:
      return (float)Math.exp(Operator.operandValue(args, 0));
    case 22:
      return MathHelper.floorFloat(Operator.operandValue(args, 0));
    case 23:
      return MathHelper.ceilFloat(Operator.operandValue(args, 0));
    case 24:
      x = Operator.operandValue(args, 0);
      return x - MathHelper.floorFloat(x);
    case 25:
      return (float)Math.log(Operator.operandValue(args, 0));
    case 26:
      return (float)Math.pow(Operator.operandValue(args, 0), Operator.operandValue(args, 1));
    case 27:
      return (float)Math.random();
    case 28:
      return Math.round(Operator.operandValue(args, 0));
    case 29:
      return Math.signum(Operator.operandValue(args, 0));
    case 30:
      return MathHelper.sqrtFloat(Operator.operandValue(args, 0));
    case 31:
      x = Operator.operandValue(args, 0);
      y = Operator.operandValue(args, 1);
      // The quotient goes through floorFloat instead of an int cast, so with x = -7 and y = 3 the
      // quotient -2.33 becomes -3, which gives -7 + 9 = 2 rather than case 5's -1.
      x -= y * MathHelper.floorFloat(x / y);
      return x;
    case 32:
      GameClient client = GameClient.getInstance();
      World world;
      // When no world is loaded, the result is 0.
      if ((world = client.world) == null) {
        return 0.0F;
      } else {
        ServerWorld serverWorld = (ServerWorld)world;
        // For non-negative times, the time wraps into 0 to 23999 before the offset is added, so a
        // time of 30000 gives 6000 plus Config2.timeOffset10.
        return world.chunkCache.getWorldTime() % 24000L + Config2.timeOffset10;
      }
    case 33:
      // operands are (condition, value) pairs followed by a fallback value
      int pairCount = (args.length - 1) / 2;
      // With five operands there are two pairs: the conditions sit at 0 and 2, the values at 1 and
      // 3, and the fallback at 4. The first true condition wins.
      for (int pair = 0; pair < pairCount; pair++) {
        int conditionIndex = pair << 1;
        if (Operator.operandIsTrue(args, conditionIndex)) {
          return Operator.operandValue(args, conditionIndex + 1);
        }
      }
      return Operator.operandValue(args, pairCount << 1);
    case 34:
      int index = (int)Operator.operandValue(args, 0);
      float start = Operator.operandValue(args, 1);
      // Missing operands take defaults, with end set to 1.0 and time set to end, so two operands
      // give interpolate(index, start, 1.0, 1.0).
      float end = args.length > 2 ? Operator.operandValue(args, 2) : 1.0F;
      float time = args.length > 3 ? Operator.operandValue(args, 3) : end;
      return ColorCache.interpolate(index, start, end, time);
    default:
      // After logging, control leaves the switch and reaches the 0 return below.
      Config2.log(StringTable10.strings[184] + op);
    }

    return 0.0F;
  }

  public FloatExpression(Operator operator, ModelProvider[] operands) {
    this.operator = operator;
    this.operands = operands;
  }
}
