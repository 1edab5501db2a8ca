/*
 * Shows one vehicle's details as twelve label and value rows and lets the user share them as text.
 * The "key" extra chooses where the record comes from. With key 1, LoadHistoryTask loads all saved
 * records and the one at index "pos" is picked; with any other value, the one-item "reg" list from
 * VehicleSearcher is read and saved again. Both paths pair values with AppUtils.ownerInfoLabels by
 * index, so the label order must match the value order used here.
 */
package com.dalvinor.vehicle.information.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.data.vehicle.VehicleListener;
import app.model.ShowModel;
import app.task.LoadHistoryTask;
import app.task.SaveVehicleTask;
import app.ui.adapter.TextListAdapter;
import com.dalvinor.vehicle.information.applications.MApplication;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener, VehicleListener {
    /**
     * Holds the rows that are shown and shared; onCreate creates it before either loading path
     * runs, since both append to it.
     */
    private ArrayList<ShowModel> ownerItems;
    private ArrayList<VehicleRecord> registrationList;
    public LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_owner_info);
        initViews();
        ownerItems = new ArrayList<>();
        ((MApplication) getApplication()).showAd(this, null,
                getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));

        // getExtras returns null for an intent without extras, and getInt would then throw; a
        // missing "key" reads as 0.
        extras = getIntent().getExtras();
        if(extras.getInt("key") == 1){
            LoadHistoryTask loadHistoryTask = new LoadHistoryTask(this);
            loadHistoryTask.setCallback(this);
            loadHistoryTask.execute();
        }
        else{
            loadFromIntent();
        }
    }

    private void initViews() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void shareDetails() {
        // The share text ends with a store link built from this app's package name.
        String link = "https://play.google.com/store/apps/details?id="+ getPackageName();

        StringBuilder result = new StringBuilder();
        String title = "Vehicle Registration Details:";
        result.append(title).append("\n\n");

        // Each row becomes "-label  : value"; if no rows are loaded yet, only the title and the
        // download lines are sent.
        for (int i = 0; i < ownerItems.size(); i++) {
            String data = "-" + ownerItems.get(i).getKey() + "  : " + ownerItems.get(i).getValue();
            result.append(data);
            result.append("\n");
        }

        result.append("\n").append("For information of other Vehicles details, download this app. ");
        result.append("\n").append(link);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Vehicle owber info");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, result.toString());
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_view_back:
                finish();
                break;
            case R.id.share_btn:
                shareDetails();
                break;
        }
    }

    @Override
    public void onVehiclesLoaded(List<VehicleRecord> vehicles) {
        // pos indexes the list in getAll's order, so the sender's index must refer to that same
        // order; a missing pos reads as 0.
        VehicleRecord record = vehicles.get(extras.getInt("pos"));
        // These twelve values follow the same order as loadFromIntent, so ownerInfoLabels needs at
        // least twelve entries.
        String[] values = new String[]{record.getOwnerName(), record.getRtoName(),
                record.getChassisNumber(), record.getRegDate(),
                record.getAddress(), record.getColor(),
                record.getModelName(), record.getEngineCapacity(), record.getFatherName(),
                record.getEngineNumber(), record.getRegNumber(), record.getVehicleNumber()};
        for (int i = 0; i < values.length; i++) {
            ShowModel model = new ShowModel();
            model.setKey(AppUtils.ownerInfoLabels[i]);
            model.setValue(values[i]);
            ownerItems.add(model);
        }
        // The adapter is attached only after the rows are built, so the list stays empty until the
        // load finishes.
        recyclerView.setAdapter(new TextListAdapter(ownerItems, this));
    }

    public void loadFromIntent(){
        ShowModel infoItem;
        // Only the first record is used; a missing or empty list throws here.
        registrationList = getIntent().getExtras().getParcelableArrayList("reg");
        String[] values = new String[]{registrationList.get(0).getOwnerName(),
                registrationList.get(0).getRtoName(),
                registrationList.get(0).getChassisNumber(), registrationList.get(0).getRegDate(),
                registrationList.get(0).getAddress(), registrationList.get(0).getColor(),
                registrationList.get(0).getModelName(), registrationList.get(0).getEngineCapacity(),
                registrationList.get(0).getFatherName(), registrationList.get(0).getEngineNumber(),
                registrationList.get(0).getRegNumber(), registrationList.get(0).getVehicleNumber()};
        for (int i = 0; i < values.length; i++) {
            infoItem = new ShowModel();
            infoItem.setKey(AppUtils.ownerInfoLabels[i]);
            infoItem.setValue(values[i]);
            ownerItems.add(infoItem);
        }
        // This repeats the save VehicleSearcher already started; the chassis check in
        // SaveVehicleTask skips the insert once that record is stored.
        SaveVehicleTask saveVehicleTask = new SaveVehicleTask(this, registrationList);
        saveVehicleTask.execute();
        recyclerView.setAdapter(new TextListAdapter(ownerItems, this));
    }
}
