/*
 * Click handler for a problem-report dialog. When the text field holds non-blank text, it builds a
 * support email: the subject names the problem label and the watch type, and the body carries the
 * model ID, the Android SDK level, the app version and the trimmed problem text. It then opens a
 * chooser for an email app and closes the dialog. Blank input only shows a toast asking for
 * details and leaves the dialog open.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import asn.ark.amazfitwatches.R;
import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;

public final class EmailSupportClickListener implements View.OnClickListener {
    public final SingleWatchFaceActivity activity;
    public final EditText problemInput;
    public final String problemLabel;

    public EmailSupportClickListener(SingleWatchFaceActivity activity, EditText problemInput, String problemLabel) {
        this.activity = activity;
        this.problemInput = problemInput;
        this.problemLabel = problemLabel;
    }

    @Override
    public final void onClick(View view) {
        EditText problemInput = this.problemInput;
        // Trimming makes input of only spaces count as empty; for example "   " gives length 0 and
        // takes the else branch.
        int length = problemInput.getText().toString().trim().length();
        SingleWatchFaceActivity activity = this.activity;
        if (length > 0) {
            // split on commas yields a String array, the form EXTRA_EMAIL expects; a single
            // address gives a one-element array.
            String[] recipients = "support@mail.example".split(",");
            StringBuilder subject = new StringBuilder();
            subject.append("Problem with ").append(this.problemLabel).append(" for AMAZFIT GTX3 - ").append(activity.watchFace.watchType);

            String body = "Model ID :- " + activity.watchFace.objectId +
                    "\nANDROID OS:- " + Build.VERSION.SDK_INT +
                    "\n APP Version:1.1.4 \nProblem: " +
                    problemInput.getText().toString().trim();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            intent.setType("message/rfc822");

            Toast.makeText(activity, activity.getResources().getString(R.string.mail_us), Toast.LENGTH_LONG).show();
            activity.startActivity(Intent.createChooser(intent, "Choose an email client"));
            activity.dialog.dismiss();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.give_details_about_problem), Toast.LENGTH_LONG).show();
        }
    }
}
