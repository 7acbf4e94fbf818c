package ui.compat;

/**
 * The colour list that the editor's colour strip opens with.
 */
public final class ColorPalette {
    /**
     * Bright neon tones as "#RRGGBB" strings, the form Color.parseColor accepts.
     */
    public static String[] colors = {
            "#FF1744", "#F50057", "#FF4081", "#D500F9", "#E040FB", "#651FFF", "#7C4DFF",
            "#2979FF", "#448AFF", "#00B0FF", "#00E5FF", "#18FFFF", "#1DE9B6", "#64FFDA",
            "#00E676", "#76FF03", "#C6FF00", "#FFEA00", "#FF9100", "#FFFFFF"
    };
}
