/*
 * Shows the splash layout, picks a watch image and animation pair from the stored device type, and
 * loads server settings. A Parse query on "ProbabilityAdsInAmazfit" copies the first row's values
 * into static WatchUtils fields that other screens read. Whether that query succeeds or fails, a
 * second query on "messagesForAmazfit" then runs and passes its results to SplashQueryCallback,
 * together with this activity. openPrimaryScreen starts PrimaryScreen and finishes the splash.
 */
package asn.ark.amazfitwatches.activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.customview.ProportionalImageView;

import app.callbacks.SplashQueryCallback;
import app.watch.WatchUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SplashScreen extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public final String logTag = "test123";
    /**
     * -1 means no device is stored; it matches the default in the preference read below.
     */
    public int deviceType = -1;
    public boolean firstTime = true;

    public SharedPreferences onBoardingPrefs;
    public LottieAnimationView lottieGtrView;
    public LottieAnimationView lottieGtsView;
    public ProportionalImageView watchGtrImage;
    public ProportionalImageView watchGtsImage;

    /**
     * Written by the timer's onTick.
     */
    public long secondsLeft;

    /**
     * finish removes the splash from the back stack, so pressing back from PrimaryScreen does not
     * return here.
     */
    public static void openPrimaryScreen(SplashScreen screen) {
        screen.startActivity(new Intent(screen, PrimaryScreen.class));
        screen.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //updating the text
        TextView textViewNames = findViewById(R.id.textViewNames);
        // replaceFirst treats its first argument as a regular expression, in which "." matches any
        // character. Only the first match in the layout text is changed.
        String newText = textViewNames.getText().toString().replaceFirst("1.0", "1.1.4");
        textViewNames.setText(newText);

        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction before adding one: 4300 ms gives 4 + 1 = 5,
                // and exactly 4000 ms also gives 5.
                secondsLeft = ((millisUntilFinished / 1000) + 1);
                Log.d(logTag, "onTick: " + secondsLeft);
            }

            @Override
            public void onFinish() {

            }

        };

        lottieGtrView = findViewById(R.id.splashLoadLottieGTR);
        lottieGtsView = findViewById(R.id.splashLoadLottieGTS);
        watchGtrImage = findViewById(R.id.watch_in_splash_GTR);
        watchGtsImage = findViewById(R.id.watch_in_splash_GTS);

        // The device type is stored in "TypeOfWatch" under "device"; -1 when absent.
        deviceType = this.getSharedPreferences("TypeOfWatch", Context.MODE_PRIVATE).getInt("device", -1);
        onBoardingPrefs = this.getSharedPreferences("OnBoarding", Context.MODE_PRIVATE);
        // Defaults to true when no onboarding value has been stored.
        firstTime = onBoardingPrefs.getBoolean("firstTime", true);

        boolean isConnected = WatchUtils.isNetworkConnected(this);
        // Offline only triggers a warning; the rest of setup and both queries still run.
        if (!isConnected)
            Toast.makeText(SplashScreen.this, this.getResources().getString(R.string.internet_not_working_properly), Toast.LENGTH_LONG).show();

        ArrayList<Integer> pool = new ArrayList<>();

        if (deviceType != -1) {
            // Types 0, 1 and 3 show the watchGtrImage and lottieGtrView pair. Any other stored
            // value shows the Gts pair.
            if (deviceType == 0 || deviceType == 1 || deviceType == 3) {
                watchGtrImage.setVisibility(View.VISIBLE);
                watchGtsImage.setVisibility(View.GONE);
                lottieGtsView.setVisibility(View.GONE);
                lottieGtrView.setVisibility(View.VISIBLE);
            } else {
                watchGtrImage.setVisibility(View.GONE);
                watchGtsImage.setVisibility(View.VISIBLE);
                lottieGtsView.setVisibility(View.VISIBLE);
                lottieGtrView.setVisibility(View.GONE);
            }
        } else {
            // With no stored device, the same Gts pair as the else branch above is shown.
            watchGtrImage.setVisibility(View.GONE);
            watchGtsImage.setVisibility(View.VISIBLE);
            lottieGtsView.setVisibility(View.VISIBLE);
            lottieGtrView.setVisibility(View.GONE);
        }

        // get probability
        ParseQuery<ParseObject> queryProbability = ParseQuery.getQuery("ProbabilityAdsInAmazfit");

        queryProbability.findInBackground((objects, e) -> {
            if (null == e) {
                // Only the first returned row is read.
                int probability = objects.get(0).getInt("probability");
                int total = objects.get(0).getInt("total");
                int working = objects.get(0).getInt("working");

                // These static fields outlive this activity, so later screens see the server's
                // values.
                WatchUtils.adProbability = probability;
                WatchUtils.working = working;

                // A null link leaves the base URL already held in WatchUtils unchanged; the same
                // applies to language_link below.
                if (null != objects.get(0).getString("link"))
                    WatchUtils.downloadBaseUrl = objects.get(0).getString("link");

                if (null != objects.get(0).getString("language_link"))
                    WatchUtils.primaryServerUrl = objects.get(0).getString("language_link");

                WatchUtils.nativeAd = objects.get(0).getBoolean("nativeAd");
            }
            // This sits outside the error check, so the message query runs whether or not the
            // settings query failed.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("messagesForAmazfit");
            query.findInBackground(new SplashQueryCallback(this));
        });
    }
}
