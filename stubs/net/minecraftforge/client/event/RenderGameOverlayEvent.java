// Stand-in for Forge's RenderGameOverlayEvent: Text is posted once per HUD frame.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
    public static class Text extends RenderGameOverlayEvent {
    }
}
