package unnamed;

/**
 * The player that this client steers. Each tick it takes its move from the movement input, and
 * its arm follows the view with a lag for the held item's drawing.
 */
public class SteeringPlayer extends SkinnedClientPlayer {
    public GameClient client;
    public ContextInfo sendQueue;
    public ChunkCounter stats;
    public MotionState movementInput;
    public float armPitch;
    public float armYaw;
    public float prevArmPitch;
    public float prevArmYaw;

    public SteeringPlayer(GameClient client, World world, ProfileEntry session, ContextInfo sendQueue, ChunkCounter stats) {
        super(world, session.toGameProfile());
        this.client = client;
        this.sendQueue = sendQueue;
        this.stats = stats;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevArmPitch = armPitch;
        prevArmYaw = armYaw;
        armPitch += (rotationPitch - armPitch) * 0.5F;
        armYaw += (rotationYaw - armYaw) * 0.5F;
    }

    /**
     * Forward, strafe and jump come from the keys; the input scales them down while sneaking.
     */
    @Override
    public void updateActionState() {
        super.updateActionState();
        if (movementInput != null) {
            movementInput.reset();
            forwardSpeed = movementInput.speed;
            strafeSpeed = movementInput.fallDistance;
            jumping = movementInput.onGround;
        }
    }

    /**
     * Sends a line typed into the chat, a command included, to the server.
     */
    public void addChatMessage(String message) {
        sendQueue.dispatch(new LiteralText(message));
    }

    public void closeScreen() {
        client.setCurrentScreen(null);
    }
}
