/*
 * Binds ShowModel pairs into two-label rows, putting the key into the name view and the value into
 * the info view. The row layout reuses the same view ids as ImageListAdapter, but it has no image
 * view.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.ShowModel;

import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextItemHolder> {

    private ArrayList<ShowModel> items;
    private Context context;

    public TextListAdapter(ArrayList<ShowModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TextItemHolder itemHolder, int i) {
        // The item at position i is read directly from the list, so the list must not change
        // without the adapter being notified.
        ShowModel item = items.get(i);
        itemHolder.nameText.setText(item.getKey());
        itemHolder.infoText.setText(item.getValue());
        // The typeface is reapplied on each bind so recycled holders always show it.
        itemHolder.nameText.setTypeface(AppUtils.getTextTypeface(context));
        itemHolder.infoText.setTypeface(AppUtils.getTextTypeface(context));

    }

    @Override
    public TextItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listimage_item2, viewGroup, false);
        return new TextItemHolder(view);
    }

    public class TextItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView infoText;

        public TextItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.emptxt);
            infoText = itemView.findViewById(R.id.empInformation);
            // The whole row view routes its clicks to this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
