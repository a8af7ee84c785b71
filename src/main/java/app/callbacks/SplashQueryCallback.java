/*
 * Handles the result of the splash screen's Parse query for messages. On success, each result
 * becomes a Messages object added to WatchUtils.messages. Success or failure, a first launch
 * clears the firstTime flag and opens onboarding, while any later launch starts a
 * SplashCountdownTimer for the remaining splash time.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import asn.ark.amazfitwatches.activites.OnboardingActivity;
import asn.ark.amazfitwatches.activites.SplashScreen;
import asn.ark.amazfitwatches.models.Messages;

import app.watch.WatchUtils;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class SplashQueryCallback implements FindCallback<ParseObject> {

    public final SplashScreen splashScreen;

    public SplashQueryCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void done(List<ParseObject> msgs, ParseException e) {
        if (e == null) {
            ParseObject object;
            Messages messages;
            // Messages go into a shared static list, so they are added to anything already stored
            // there.
            for (int i = 0; i < msgs.size(); i++) {
                object = msgs.get(i);
                messages = new Messages(object);
                WatchUtils.messages.add(messages);
            }
            if (splashScreen.firstTime) {
                Intent i = new Intent(splashScreen, OnboardingActivity.class);
                // The flag is written before onboarding starts, and apply() saves it
                // asynchronously.
                SharedPreferences.Editor editor = splashScreen.onBoardingPrefs.edit();
                editor.putBoolean("firstTime", false);
                editor.apply();
                splashScreen.startActivity(i);
                // finish removes the splash screen from the back stack, so pressing back from
                // onboarding does not return to it.
                splashScreen.finish();
            } else {
                // The timer waits out the rest of a five-second splash, with a one-second minimum.
                // With secondsLeft 2 it runs 3000 ms; with 5 or more it runs 1000 ms.
                SplashCountdownTimer countDownTimer = new SplashCountdownTimer(splashScreen, Math.max(5 - splashScreen.secondsLeft, 1) * 1000);
                countDownTimer.start();
            }

        } else {
            // The failure branch repeats the navigation of the success branch, so a failed query
            // still moves on from the splash screen.
            if (splashScreen.firstTime) {
                Intent i = new Intent(splashScreen, OnboardingActivity.class);
                SharedPreferences.Editor editor = splashScreen.onBoardingPrefs.edit();
                editor.putBoolean("firstTime", false);
                editor.apply();
                splashScreen.startActivity(i);
                splashScreen.finish();
            } else {
                SplashCountdownTimer countDownTimer = new SplashCountdownTimer(splashScreen, Math.max(5 - splashScreen.secondsLeft, 1) * 1000);
                countDownTimer.start();
            }
        }
    }
}
