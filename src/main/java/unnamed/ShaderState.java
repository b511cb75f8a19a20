package unnamed;

/**
 * Final subclass that adds nothing to ShaderStateBase.
 */
public final class ShaderState extends ShaderStateBase {}
