/*
 * Search screen for a registration number. It has a length-limited, upper-cased input field, a
 * search button, two buttons that open web pages through ACTION_VIEW, and one button that opens
 * CelebrityActivity. initViews looks up the views from onViewCreated, because getView() returns
 * null until onCreateView has returned. A search checks for non-empty input and for connectivity,
 * then hands the number to VehicleSearchTask, which runs asynchronously. Arguments with key 2
 * prefill the field from the "pos" string.
 */
package app.ui.search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.task.VehicleSearchTask;

import com.dalvinor.vehicle.information.activitys.CelebrityActivity;
import com.dalvinor.vehicle.information.applications.AppActions;
import com.dalvinor.vehicle.information.applications.MApplication;
import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

public class SearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Applied once, as a LengthFilter in initViews; changing it afterward does not affect a field
     * that is already configured.
     */
    private int maxLength = 11;
    private EditText searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_owner_activity, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    private void initViews() {
        searchView = getView().findViewById(R.id.search_view);
        getView().findViewById(R.id.search_btn).setOnClickListener(this);
        getView().findViewById(R.id.treding).setOnClickListener(this);
        getView().findViewById(R.id.dl_apply).setOnClickListener(this);
        getView().findViewById(R.id.dl_status).setOnClickListener(this);
        searchView.setOnClickListener(this);
        TextView textView = (TextView) getView().findViewById(R.id.tv_enter_reg);
        textView.setTypeface(AppUtils.getTitleTypeface(getActivity()));
        searchView.setTypeface(AppUtils.getTextTypeface(getActivity()));
        // LengthFilter truncates typed or pasted text beyond maxLength, and AllCaps upper-cases
        // letters as they are entered.
        searchView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});

        if (getArguments() != null) {
            // Only key 2 prefills the field, and a missing "pos" gives empty text.
            if (getArguments().getInt("key") == 2) {
                searchView.setText(getArguments().getString("pos", ""));
            }
        }

    }

    @Override
    public void onClick(View view) {
        String url = null;
        String title = null;
        switch (view.getId()) {
            case R.id.search_btn:
                ((MApplication) getActivity().getApplication()).showAd(getActivity(), null, null, getString(R.string.test_fullpage_id));
                search(view);
                hideKeyboard();
                break;
            case R.id.dl_apply:
                url = "https://parivahan.gov.in/parivahan/en/contactus";
                title = "Contact Us";
                // Both link buttons go through openLink, which does the connectivity check and the
                // ad call.
                openLink(url, title);
                break;
            case R.id.dl_status:
                url = "https://parivahan.gov.in/rcdlstatus/?pur_cd=101";
                title = "DL Status";
                openLink(url, title);
                break;
            case R.id.treding:
                startActivity(new Intent(getActivity(), CelebrityActivity.class));
                break;
        }

    }

    private void openLink(String url, String title) {
        ((MApplication) getActivity().getApplication()).showAd(getActivity(), null, getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));
        // Without connectivity, only a toast is shown and no intent is sent.
        if (AppActions.isNetworkAvailable(getActivity())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else Toast.makeText(getActivity(), "Please check internet connection.", Toast.LENGTH_SHORT).show();

    }

    private void search(View view) {
        // Trimming happens before the empty check, so input made only of spaces is rejected as
        // empty.
        String number = searchView.getText().toString().toUpperCase().trim();
        String message;
        if (number.isEmpty()) {
            message = "Please enter the registration number";
            showMessage(message);
            return;
        }
        if (!AppActions.isNetworkAvailable(getActivity())) {
            message = "Please check internet connection.";
            showMessage(message);
            return;
        }
        // execute returns at once; the task does the lookup off the UI thread, and the fragment
        // gets nothing back directly.
        VehicleSearchTask vehicleSearchTask = new VehicleSearchTask(getActivity(), number);
        vehicleSearchTask.execute();


    }



    private void showMessage(String message) {
        AppUtils.showMessage(message, getActivity());
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token identifies the keyboard to hide, and flag 0 hides it whether it
        // was shown explicitly or implicitly.
        inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }


}
