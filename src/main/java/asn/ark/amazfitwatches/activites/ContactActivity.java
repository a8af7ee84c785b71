/*
 * Displays the contact screen: onCreate only inflates activity_contact and adds no listeners or
 * state of its own.
 */
package asn.ark.amazfitwatches.activites;

import android.os.Bundle;

import asn.ark.amazfitwatches.R;

import androidx.appcompat.app.AppCompatActivity;

public class ContactActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
