package vpp.vac.textmod.util;

import java.awt.Color;

public class ColorUtil {

    /**
     * An opaque colour whose hue goes once round the wheel every given number of seconds, so each
     * frame drawn with it moves on along the rainbow.
     */
    public static int getRainbow(float seconds, float saturation, float brightness) {
        float hue = (System.currentTimeMillis() % (long) (seconds * 1000)) / (seconds * 1000f);
        return Color.HSBtoRGB(hue, saturation, brightness);
    }
}
