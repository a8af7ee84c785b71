package adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.watch.WatchUtils;

import asn.ark.amazfitwatches.activites.SingleWatchFaceActivity;
import asn.ark.amazfitwatches.models.SingleViewModel;

public final class ShowClickListener implements View.OnClickListener {
    public final ShowAdapter adapter;
    public final int position;

    public ShowClickListener(ShowAdapter showAdapter, int n) {
        this.adapter = showAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        ShowAdapter showAdapter = this.adapter;
        SingleViewModel model = showAdapter.items.get(this.position);
        // The model is handed on twice, through this static field and as the "object" extra. The
        // extra needs SingleViewModel to be Serializable or Parcelable.
        WatchUtils.viewModel = model;
        Intent intent = new Intent(showAdapter.context, SingleWatchFaceActivity.class);
        intent.putExtra("object", showAdapter.items.get(this.position));
        Log.d("setting", "onClick: " + showAdapter.items.get(this.position).getSize());
        showAdapter.context.startActivity(intent);
    }
}
