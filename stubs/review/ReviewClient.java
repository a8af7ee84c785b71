// Stand-in for Play Core's review manager client (what ReviewManagerFactory.create builds): it
// reaches the review service through the Play Store app. No Play Store is installed here, so it
// has no service connector and every review request fails as "not installed".
package review;

import android.content.Context;

import logging.PlayLogger;

import service.ReviewService;
import service.ServiceConnector;

public class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector<ReviewService> serviceConnector;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        // No Play Store app, so no review service to connect to.
        serviceConnector = null;
    }
}
