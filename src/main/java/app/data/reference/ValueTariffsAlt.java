/*
 * Parallel static arrays read together by index: quantities[i], quantityLabels[i] and prices[i]
 * describe one offer, so index 1 is 50 units for 1.000 FC. megaQuantities is a separate
 * three-value list.
 */
package app.data.reference;

public class ValueTariffsAlt {
    public static String[] quantities = {"25", "50", "100", "300","500", "1000", "1500", "2000"};
    public static String[] quantityLabels = {"25 \nUNITES", "50\nUNITES", "100\nUNITES", "300\nUNITES","500\nUNITES", "1000\nUNITES",
            "1500\nUNITES", "2000\nUNITES"};
    public static String[] megaQuantities = {"50", "100", "150"};
    public static String[] prices = {"500 FC", "1.000 FC", "2.000 FC", "6.000 FC", "10.000 FC", "20.000 FC", "30.000 FC", "40.000 FC"};

}
