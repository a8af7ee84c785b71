package asn.ark.amazfitwatches.activites;

import android.os.Bundle;

import asn.ark.amazfitwatches.R;

import f.d_2;

/**
 * Static screen that only inflates activity_contact; no listeners or state.
 */
public class ContactActivity extends d_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
