/*
 * Binds CelebrityModel items into rows showing a name, a registration number and a circular photo.
 * The photo is taken from AppUtils.celebrityImages at the same index as the item and loaded with
 * Glide, so the two collections must line up position by position.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.CelebrityModel;

import com.bumptech.glide.Glide;

import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageItemHolder> {

    private ArrayList<CelebrityModel> items;
    private Context context;

    public ImageListAdapter(ArrayList<CelebrityModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ImageItemHolder itemHolder, int i) {
        CelebrityModel item = items.get(i);
        itemHolder.nameText.setText(item.getActersName());
        itemHolder.infoText.setText(item.getActersRegNumber());
        // If celebrityImages is shorter than items, binding a later row throws
        // ArrayIndexOutOfBoundsException. The image at index i must belong to the item at index i.
        Glide.with(context).load(AppUtils.celebrityImages[i]).into(itemHolder.photo);

        // Both labels get the typeface on every bind, so recycled rows keep it no matter which
        // view was bound first.
        itemHolder.nameText.setTypeface(AppUtils.getTextTypeface(context));
        itemHolder.infoText.setTypeface(AppUtils.getTextTypeface(context));
    }

    @Override
    public ImageItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listimage_item, viewGroup, false);
        return new ImageItemHolder(view);
    }

   public class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView infoText;
        public CircleImageView photo;

        public ImageItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.emptxt);
            // The cast assumes the layout declares imageView1 as a CircleImageView; any other view
            // type throws ClassCastException when the row is created.
            photo = (CircleImageView) itemView.findViewById(R.id.imageView1);
            infoText = itemView.findViewById(R.id.empInformation);
            // Each row view routes its clicks to this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
