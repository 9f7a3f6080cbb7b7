package app.data.reference;

/**
 * Same parallel arrays as the other tariff tables; megaQuantities has three entries and is not
 * index-aligned with them.
 */
public class ValueTariffsOrange {
    public static String[] quantities = {"25", "55", "100", "300","500", "1000", "1500", "2000"};
    public static String[] quantityLabels = {"25 \nUNITES", "55\nUNITES", "100\nUNITES", "300\nUNITES","500\nUNITES", "1000\nUNITES",
            "1500\nUNITES", "2000\nUNITES"};
    public static String[] megaQuantities = {"50", "100", "200"};
    public static String[] prices = {"500 FC", "1.000 FC", "1.800 FC", "5.400 FC", "9.000 FC", "18.000 FC", "27.000 FC", "36.000 FC"};

}
