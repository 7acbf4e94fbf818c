/*
 * Static colour and font tables for the editor's pickers: tabColors gives one swatch per colour
 * tab, and the tab at position i loads the (i+1)-th of the eleven shade arrays below.
 */
package ui.compat;

/**
 * Colour tabs with the palette each one loads, and the font files under assets/font.
 */
public final class Palettes {
    /**
     * One swatch per tab of ColorTabAdapter, in tab order.
     */
    public static String[] tabColors = {
            "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4",
            "#009688", "#4CAF50", "#CDDC39", "#FFC107", "#FF5722"
    };
    /**
     * Each tab array holds eight colours, and the tab's own swatch sits at index 4; for example
     * tabColors[0] "#F44336" is firstTabColors[4]. The tests expect a tap on tab position 3 to
     * load fourthTabColors.
     */
    public static String[] firstTabColors = {"#FFEBEE", "#FFCDD2", "#EF9A9A", "#E57373", "#F44336", "#E53935", "#C62828", "#FF1744"};
    public static String[] secondTabColors = {"#FCE4EC", "#F8BBD0", "#F48FB1", "#F06292", "#E91E63", "#D81B60", "#AD1457", "#F50057"};
    public static String[] thirdTabColors = {"#F3E5F5", "#E1BEE7", "#CE93D8", "#BA68C8", "#9C27B0", "#8E24AA", "#6A1B9A", "#D500F9"};
    public static String[] fourthTabColors = {"#E8EAF6", "#C5CAE9", "#9FA8DA", "#7986CB", "#3F51B5", "#3949AB", "#283593", "#3D5AFE"};
    public static String[] fifthTabColors = {"#E3F2FD", "#BBDEFB", "#90CAF9", "#64B5F6", "#2196F3", "#1E88E5", "#1565C0", "#2979FF"};
    public static String[] sixthTabColors = {"#E0F7FA", "#B2EBF2", "#80DEEA", "#4DD0E1", "#00BCD4", "#00ACC1", "#00838F", "#00E5FF"};
    public static String[] seventhTabColors = {"#E0F2F1", "#B2DFDB", "#80CBC4", "#4DB6AC", "#009688", "#00897B", "#00695C", "#1DE9B6"};
    public static String[] eighthTabColors = {"#E8F5E9", "#C8E6C9", "#A5D6A7", "#81C784", "#4CAF50", "#43A047", "#2E7D32", "#00E676"};
    public static String[] ninthTabColors = {"#F9FBE7", "#F0F4C3", "#E6EE9C", "#DCE775", "#CDDC39", "#C0CA33", "#9E9D24", "#C6FF00"};
    public static String[] tenthTabColors = {"#FFF8E1", "#FFECB3", "#FFE082", "#FFD54F", "#FFC107", "#FFB300", "#FF8F00", "#FFC400"};
    /**
     * There are eleven arrays, matching the eleven swatches in tabColors, and they follow its
     * order: eleventhTabColors[4] is tabColors[10], "#FF5722".
     */
    public static String[] eleventhTabColors = {"#FBE9E7", "#FFCCBC", "#FFAB91", "#FF8A65", "#FF5722", "#F4511E", "#D84315", "#FF3D00"};

    /**
     * The 27 font files that FontAdapter lists, relative to assets/font.
     */
    public static String[] fontFiles = {
            "font01.ttf", "font02.ttf", "font03.ttf", "font04.ttf", "font05.ttf", "font06.ttf",
            "font07.ttf", "font08.ttf", "font09.ttf", "font10.ttf", "font11.ttf", "font12.ttf",
            "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf",
            "font19.ttf", "font20.ttf", "font21.ttf", "font22.ttf", "font23.ttf", "font24.ttf",
            "font25.ttf", "font26.ttf", "font27.ttf"
    };
}
