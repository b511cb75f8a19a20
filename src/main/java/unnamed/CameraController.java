/*
 * Turns mouse movement into yaw and pitch angles and keeps running totals of how far each angle
 * actually moved. The constructor subscribes to input messages on the client's event bus. When
 * needsUpdate is set, each message checks the camera key, and resetState copies cooldown into the
 * draw state's timeMillis and clears the flag. In toggle mode a fresh key press triggers this;
 * otherwise the key no longer being held does.
 */
package unnamed;

public final class CameraController
{
    public GameClient gameClient;

    public boolean                   needsUpdate;

    public float totalYawDelta;
    public float totalPitchDelta;

    private void resetState()
    {
    	gameClient.drawState.timeMillis = cooldown;
    	needsUpdate = false;
    }
    
    public final void applyMouseDelta(float deltaX, float deltaY)
    {
			float lastPitchAdd = pitch;
			float lastYawAdd = yaw;

			// Each delta is scaled by 0.15 and its sign is flipped when inversion is on. Pitch
			// subtracts its delta, so deltaY 10 with no inversion moves pitch from 0 to -1.5.
			yaw = (float)(yaw + (client.config.controls.invertX.isEnabled() ? (double)-deltaX : deltaX) * 0.15);
			pitch = (float)(pitch - (client.config.controls.invertY.isEnabled() ? (double)-deltaY : deltaY) * 0.15);
			if(client.config.controls.clampPitch.isEnabled())
			{
				if(pitch < -90F)
					pitch = -90F;
				if(pitch > 90F)
					pitch = 90F;
			}
			// The totals take the change measured after clamping, so from pitch 89 a step that
			// would add 3 adds only 1.
			totalPitchDelta += pitch - lastPitchAdd;
			totalYawDelta += yaw - lastYawAdd;
    	}

    public CameraController()
    {
    	gameClient = GameClient.getInstance();
        needsUpdate = false;
        client = ClientMain.getInstance();
        client.eventBus.addListener(InputMessage.class, event -> {
        	// Toggle mode resets on a key press, hold mode once the key is released
        	if(client.config.controls.toggleMode.isEnabled()){
				if(needsUpdate && client.ownerContext.cameraKey.wasPressed()){
					resetState();
					return;
				}
        	}
        	else if(needsUpdate && !client.ownerContext.cameraKey.pressed)
        		resetState();
        });
              
    }
    
    public ClientMain client;
    private ParticleContext tickState;
    public float pitch;
    public float yaw;
    public int cooldown;

}
