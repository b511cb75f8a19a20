package unnamed;

/**
 * The parts of an item tooltip that a stack's tag can hide; the tag keys are the constant names.
 */
public enum TooltipPart {
   IlIIlIIIllIIlIIIlllIIllIl,
   lllIlIlIllIlIlIIIllIIllIl,
   lIIIlllIlIIIIIIllIlIlllII,
   IIIllIIlIIllIlIllllIIIllI,
   IlIIllIllllIlIlIlIIIllIIl,
   IIlIIIlIlllllllIIlIIIIIII,
   lIlIIlIIlIIllllIIIIlllIll,
   IIlIIllIIlIlIlIIllllllllI;
}
