/*
 * Lists fixed celebrity entries built from two parallel arrays in AppUtils. A tap opens
 * MainActivity with extra "key" 2 and the entry's registration number under "pos", which
 * MainActivity hands to its SearchFragment. The screen reuses the history layout, and its back
 * button just finishes the activity.
 */
package com.dalvinor.vehicle.information.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.model.CelebrityModel;
import app.ui.adapter.ImageListAdapter;
import com.dalvinor.vehicle.information.applications.MApplication;
import com.dalvinor.vehicle.information.utils.AppUtils;
import com.dalvinor.vehicle.information.utils.RecyclerItemClickListener;
import com.sdm.rajasthan.rto.info.R;

import java.util.ArrayList;

public class CelebrityActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * buildItems fills this list and also returns it to the adapter, so tap positions in
     * openDetail index the same list the adapter shows.
     */
    ArrayList<CelebrityModel> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_history);
        initViews();
        ((MApplication) getApplication()).showAd(this, null,
                getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));
    }

    /**
     * pos arrives from RecyclerItemClickListener through CelebrityItemClickListener and must be a
     * valid index into items.
     */
    void openDetail(int pos) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key", 2);
        intent.putExtra("pos", items.get(pos).getActersRegNumber());
        startActivity(intent);
    }

    private ArrayList<CelebrityModel> buildItems() {
        // Clearing first keeps a repeated call from adding every entry twice.
        items.clear();
        CelebrityModel model;
        // The loop runs over celebrityNames, so celebrityRegNumbers needs at least as many entries
        // or indexing it throws.
        for (int i = 0; i < AppUtils.celebrityNames.length; i++) {
            model = new CelebrityModel();
            model.setActersName(AppUtils.celebrityNames[i]);
            model.setActersRegNumber(AppUtils.celebrityRegNumbers[i]);

            items.add(model);
        }
        return items;
    }

    public void initViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ImageListAdapter(buildItems(), this));
        // Taps reach openDetail through a separate listener class that holds this activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CelebrityActivity.this,
                new CelebrityItemClickListener(this)));
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so every click here closes the
        // screen.
        finish();
    }

}
