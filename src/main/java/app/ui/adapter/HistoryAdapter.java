/*
 * Shows vehicle records in a RecyclerView, one row each with the owner name, maker name and
 * registration number. Each row has a delete icon and a clickable area, and the holder handles
 * both through one onClick keyed on the view id. Delete removes the record from the adapter's
 * list, notifies the RecyclerView, then starts DeleteVehicleTask with the row position. The other
 * click starts OwnerInfoActivity with key 1 and the position as extras.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.task.DeleteVehicleTask;

import com.dalvinor.vehicle.information.activitys.OwnerInfoActivity;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sdm.rajasthan.rto.info.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    /**
     * The adapter edits this list in place in removeItem, so the caller's list shrinks too.
     */
    private List<VehicleRecord> records;
    private Context context;

    public HistoryAdapter(List<VehicleRecord> records, Context context) {
        this.records = records;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(HistoryHolder historyHolder, int i) {
        // Listeners are set again on every bind, but the holder reads its position only at click
        // time, so a recycled holder needs no per-row state.
        historyHolder.bindClickListeners();
        historyHolder.nameText.setText(records.get(i).getOwnerName());
        historyHolder.numberText.setText(records.get(i).getMakerName());
        historyHolder.typeText.setText(records.get(i).getRegNo());
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_histroy_adapter, viewGroup, false);
        return new HistoryHolder(view);
    }

    public class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText, numberText, typeText;
        public ImageView deleteIcon;
        public RelativeLayout buttonLayout;

        public HistoryHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.img_view_delite);
            buttonLayout = itemView.findViewById(R.id.relytBtn);
            nameText = itemView.findViewById(R.id.txt_name);
            numberText = itemView.findViewById(R.id.txt_vehicleno);
            typeText = itemView.findViewById(R.id.txt_vehiclType);
        }

        /**
         * Puts key 1 and the clicked position into the Intent extras before starting the activity
         * from the adapter's context.
         */
        private void openOwnerInfo(int pos) {
            Bundle args = new Bundle();
            Intent intent = new Intent(context, OwnerInfoActivity.class);
            args.putInt("key", 1);
            args.putInt("pos", pos);
            intent.putExtras(args);
            context.startActivity(intent);
        }

        public void bindClickListeners() {
            deleteIcon.setOnClickListener(this);
            buttonLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatch goes by the clicked view's id, which must match the ids registered in
            // bindClickListeners. A row whose removal is still pending has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.img_view_delite:
                    removeItem(getAdapterPosition());
                    break;
                case R.id.relytBtn:
                    openOwnerInfo(getAdapterPosition());
                    break;
            }
        }

    }

    /**
     * Removing shifts later rows down one index; for example, removing position 2 of 5 leaves 4
     * records, and the old position 3 is now 2. notifyItemRemoved animates the row away, and
     * notifyItemRangeChanged marks rows from position onward as changed so they rebind with their
     * new indexes. The same position, now describing the list after the removal, is then given to
     * DeleteVehicleTask, which runs after the in-memory list has changed.
     */
    public void removeItem(int position) {
        records.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, records.size());
        new DeleteVehicleTask(context, position).execute();
    }

}
