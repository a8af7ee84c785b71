// Stand-in for Play Billing's QueryProductDetailsParams (with its Product and builders): the products to look up.
package playbilling;

import java.util.List;

public final class ProductQuery {
    public final List<Item> products;

    public ProductQuery(QueryBuilder builder) {
        this.products = builder.products;
    }

    public static final class QueryBuilder {
        public List products;
    }

    public static final class Item {
        public final String productId;
        public final String productType;

        public Item(ItemBuilder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class ItemBuilder {
            public String productId;
            public String productType;
        }
    }
}
