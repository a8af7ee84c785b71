// Stand-in for Play Billing's ProductDetails: one product of the store with its offers and prices.
package playbilling;

import java.util.List;

public final class ProductInfo {
    public String productId;
    public List subscriptionOffers;
    public OneTimeOffer oneTimeOffer;

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    // Stand-in for ProductDetails.OneTimePurchaseOfferDetails.
    public static final class OneTimeOffer {
        public String offerToken;
        public String formattedPrice;
    }

    // Stand-in for ProductDetails.SubscriptionOfferDetails.
    public static final class SubscriptionOffer {
        public String offerToken;
        public PricingPhases pricingPhases;
    }

    // Stand-in for ProductDetails.PricingPhases: a list of PhasePrice.
    public static final class PricingPhases {
        public List phaseList;
    }

    // Stand-in for ProductDetails.PricingPhase.
    public static final class PhasePrice {
        public long priceMicros;
        public String formattedPrice;
    }
}
