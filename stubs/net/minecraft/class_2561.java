// Stand-in for the game's chat text (intermediary class_2561): a literal string with formatting codes before it.
package net.minecraft;

public class class_2561 {
    private final String codes;
    private final String text;

    private class_2561(String codes, String text) {
        this.codes = codes;
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561("", text);
    }

    /**
     * Returns a copy, whereas the game's formatted restyles this text in place.
     */
    public class_2561 method_27692(class_124 formatting) {
        return new class_2561(codes + formatting, text);
    }

    public class_2561 method_27695(class_124... formattings) {
        class_2561 formatted = this;
        for (class_124 formatting : formattings) {
            formatted = formatted.method_27692(formatting);
        }
        return formatted;
    }

    @Override
    public String toString() {
        return codes + text;
    }
}
