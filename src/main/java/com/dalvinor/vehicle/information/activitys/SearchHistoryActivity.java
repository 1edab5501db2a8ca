/*
 * Lists every saved vehicle. onCreate sets up the list and the ads and runs LoadHistoryTask with
 * itself as callback; onVehiclesLoaded then attaches a HistoryAdapter or shows an empty-history
 * toast. The screen reuses the shared list layout with its header changed to "History", and the
 * back button just finishes.
 */
package com.dalvinor.vehicle.information.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.data.vehicle.VehicleListener;
import app.task.LoadHistoryTask;
import app.ui.adapter.HistoryAdapter;
import com.dalvinor.vehicle.information.applications.MApplication;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sdm.rajasthan.rto.info.R;

import java.util.List;

public class SearchHistoryActivity extends AppCompatActivity implements VehicleListener, View.OnClickListener {
    public LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_history);
        initViews();
        ((MApplication) getApplication()).showAd(this, null,
                getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));
        // The callback is set before execute, because LoadHistoryTask calls it without a null
        // check when loading completes.
        LoadHistoryTask loadHistoryTask = new LoadHistoryTask(this);
        loadHistoryTask.setCallback(this);
        loadHistoryTask.execute();
    }

    public void initViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);

        ((TextView) findViewById(R.id.txt_ownername)).setText("History");
        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onVehiclesLoaded(List<VehicleRecord> vehicles) {
        // With no records, no adapter is attached, so the list stays blank behind the toast.
        if (vehicles.size() != 0) {
            recyclerView.setAdapter(new HistoryAdapter(vehicles, this));
        } else {
            Toast.makeText(this, "Empty history List", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
