/*
 * Builds a bug report email from the watch face shown in SingleWatchFaceActivity and the user's
 * text, hands it to an app chooser, and closes the activity's email dialog. If the text is blank
 * or only spaces, it shows a toast and leaves the dialog open.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class BugReportClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final EditText detailsText;

    public BugReportClickListener(SingleWatchFaceActivity activity, EditText detailsText) {
        this.activity = activity;
        this.detailsText = detailsText;
    }

    @Override
    public final void onClick(View v) {
        if (detailsText.getText().toString().trim().length() > 0) {
            // split(",") turns a comma-separated recipient string into the String[] that
            // EXTRA_EMAIL expects; a single address gives a one-element array.
            String[] TO = "support@contact.example".split(",");

            StringBuilder subject = new StringBuilder();
            // The subject depends on the "from" extra that launched the activity. "custom" picks
            // the custom-face wording; any other value, or no value, picks the generic one. The
            // watch type always follows after " - ".
            if(activity.getIntent().getStringExtra("from") != null && activity.getIntent().getStringExtra("from").equals("custom")) {
                subject.append("Problem in Custom Watch Face for AMAZFIT GTX 3");
            } else {
                subject.append("Bug Report for AMAZFIT GTX 3");
            }
            subject.append(" - ");
            subject.append(activity.watchFace.watchType);

            StringBuilder message = new StringBuilder();
            message.append("Model ID :- ").append(activity.watchFace.objectId).append('\n');
            message.append(" GIFNAME:- ").append(activity.watchFace.getPreviewFilename()).append('\n');
            // SDK_INT is an integer API level, not a release name.
            message.append(" ANDROID OS:- ").append(Build.VERSION.SDK_INT).append('\n');
            message.append(" APP Version:1.1.4").append(" \n");
            message.append("Reason: ").append(detailsText.getText().toString().trim());
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, message.toString());
            // The message/rfc822 type limits the chooser to apps that say they handle email.
            emailIntent.setType("message/rfc822");
            Toast.makeText(activity, activity.getResources().getString(R.string.mail_us), Toast.LENGTH_LONG).show();
            activity.startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
            // The dialog closes right after the chooser launches, so cancelling the chooser does
            // not bring it back.
            activity.emailDialog.dismiss();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.give_details_about_bug), Toast.LENGTH_LONG).show();
        }
    }
}
