// Stand-in for the game's chat formatting (intermediary class_124): green, red, gold and bold, with their codes.
package net.minecraft;

public enum class_124 {
    field_1060('a'),
    field_1061('c'),
    field_1065('6'),
    field_1067('l');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
