package vpp.vac.textmod.render;

import com.google.gson.JsonParseException;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import vpp.vac.textmod.main.TextMod;
import vpp.vac.textmod.util.ColorUtil;
import vpp.vac.textmod.util.Config;

public class Renderer extends Gui {

    //klíčový pro získání instance minecraft
    private final Minecraft mc = Minecraft.func_71410_x();

    //event který se spustí při vykreslování HUD obrazovky
    @SubscribeEvent
    public void renderText(RenderGameOverlayEvent.Text event) {

        FontRenderer fr = mc.field_71466_p;

        try {
            // Reloads the config from disk on every overlay text event so command changes show
            // without a restart; on failure, such as an empty or broken file, the previous config
            // is kept, and nothing is drawn until one has loaded.
            TextMod.config = new Config(TextMod.configPath);
        } catch (IOException | JsonParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (TextMod.config == null) {
            return;
        }

        GlStateManager.func_179094_E();  // Save current GL state
        // Together with the undo below, this doubles the size around (4, 4): a config X of 10 is
        // drawn at 2*10-4 = 16.
        GlStateManager.func_179109_b(4, 4, 0);  // Add small offset
        GlStateManager.func_179152_a(2.0f, 2.0f, 1.0f);  // Scale the text by 2 (double size)
        GlStateManager.func_179109_b(-4, -4, 0);  // Undo the offset

        String hexColorString = TextMod.config.getCustomColor();
        int convertedColor;
        try {
            // Strips a leading "#" or "0x", so "#FF8800" parses as 0xFF8800; anything unparsable
            // falls back to red 0xFF0000. This runs even in rainbow mode.
            hexColorString = hexColorString.replaceFirst("^(#|0x)", "");
            convertedColor = Integer.parseInt(hexColorString, 16);
        } catch (NumberFormatException e) {
            convertedColor = 0xFF0000;
        }

        int posX = Integer.valueOf(TextMod.config.getX());
        int posY = Integer.valueOf(TextMod.config.getY());

        String text = TextMod.config.getText();

        if (TextMod.config.isCustomColor()) {
            fr.func_175063_a(text, posX, posY, convertedColor);  // Render text
        } else {
            fr.func_175063_a(text, posX, posY, ColorUtil.getRainbow(4.0f, 1.0f, 1.0f));
        }

        // Must pair with the push above, or the scale would carry over into later HUD drawing.
        GlStateManager.func_179121_F();  // Restore previous GL state
    }
}
