// Stand-in for Play Billing's BillingFlowParams (with ProductDetailsParams and builders): what a purchase flow buys.
package playbilling;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowParams {
    public final List<ProductParams> productParamsList;

    public PurchaseFlowParams(FlowBuilder builder) {
        this.productParamsList = builder.productParamsList;
    }

    public static final class FlowBuilder {
        public ArrayList productParamsList;

        /**
         * Accepts a null or empty list, unlike Play Billing's build, which throws when given no
         * products.
         */
        public PurchaseFlowParams build() {
            return new PurchaseFlowParams(this);
        }
    }

    public static final class ProductParams {
        public final ProductInfo productDetails;
        public final String offerToken;

        public ProductParams(ParamsBuilder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class ParamsBuilder {
            public ProductInfo productDetails;
            public String offerToken;
        }
    }
}
