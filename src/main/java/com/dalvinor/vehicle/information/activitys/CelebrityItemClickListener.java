/*
 * Forwards a tapped row position from the RecyclerView touch listener to
 * CelebrityActivity.openDetail, which opens the search screen with that entry's registration
 * number.
 */
package com.dalvinor.vehicle.information.activitys;

import android.view.View;

import com.dalvinor.vehicle.information.utils.RecyclerItemClickListener;

class CelebrityItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final CelebrityActivity activity;

    CelebrityItemClickListener(CelebrityActivity celebrityActivity) {
        this.activity = celebrityActivity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        activity.openDetail(pos);
    }
}
