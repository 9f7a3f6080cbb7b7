package app.adapter;

/**
 * Class representing a product
 */
public class Product {
    public String price;
    public String unit;

    /**
     * Initialize a product
     * @param qte Product unit
     * @param prix Product price
     */
    public Product(String qte, String prix) {
        unit = qte;
        price = prix;
    }

    /**
     * Get the price of the product
     * @return Product price
     */
    public String getPrice() {
        return price;
    }

    /**
     * Get the unit of the product
     * @return Product unit
     */
    public String getUnit() {
        return unit;
    }
}
