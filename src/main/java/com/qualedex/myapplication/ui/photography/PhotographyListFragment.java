/*
 * Lists photography providers in one district, with an advertisement carousel as the list header.
 * The district key comes from the fragment arguments and filters every page request. initLoad also
 * fetches the advertisements once, and their pictures fill the carousel, whose clicks open an
 * advertisement's URL. A tap on a row or its product button opens the provider's detail screen.
 * The contact button opens a sheet for calling the provider or opening QQ.
 */
package com.qualedex.myapplication.ui.photography;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.CommonTask;
import com.qualedex.myapplication.http.task.PhotographyTask;
import com.qualedex.myapplication.model.Advertisement;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Photography;
import com.qualedex.myapplication.ui.base.BaseListFragment;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.ImageSwitch;

import java.util.ArrayList;
import java.util.List;

public class PhotographyListFragment extends BaseListFragment<Photography> {

	/**
	 * Read from the "district" argument in initData and used as the filter value for every page.
	 */
	private String mDistrictKey;
	private ImageSwitch mImageViewFlow;

	/**
	 * Kept so a carousel click can look up the advertisement, and its URL, at the clicked
	 * position.
	 */
	private List<Advertisement> mAdvertisements;

	/**
	 * The key is stored under "district", the same name initData reads.
	 */
	public static Fragment newInstance(String districtKey) {
		Bundle args = new Bundle();
		args.putString("district", districtKey);

		Fragment fragment = new PhotographyListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected PhotographyListAdapter onListCreateAdapter() {
		PhotographyListAdapter adapter = new PhotographyListAdapter(getActivity());
		// The carousel is created together with the adapter, so it already exists when the
		// advertisement response calls updateAdverUI.
		mImageViewFlow = new ImageSwitch(getActivity());
		adapter.addHeaderView(mImageViewFlow);
		return adapter;
	}

	@Override
	protected void initData() {
		mDistrictKey = getArguments().getString("district");
	}

	@Override
	protected void initView() {
		super.initView();
        // Bottom spacing of 8 dp between rows; see SpacesItemDecoration for which rows get it.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity(), 8));
	}

	@Override
	protected void initLoad() {
		super.initLoad();
		// The advertisement request is sent after the base load starts.
		httpRequestAdv();
	}

	@Override
	protected void onListPullLoad(int nextPage) {
		// The where key is built with only the district condition, starting from null.
		String whereKey = K3Utils.whereKeyConcat(null, "district", mDistrictKey);
		PhotographyTask.PhotographyListTask task = new PhotographyTask.PhotographyListTask(nextPage, whereKey, "");
		task.setCallback(new HttpResponseHandler<Group<Photography>>() {
			@Override
			public void onFailure(int code, String msg) {
				onListPullLoadFailure(msg);
			}

			@Override
			public void onSuccess(Group<Photography> data) {
				// data is dereferenced without a null check.
				onListPullLoadSuccess(data.getList(), data.getTotalSize());
			}
		});
		task.sendPost(this);
	}

	private void httpRequestAdv() {
		// The argument 2 is passed as given and the response replaces mAdvertisements.
		CommonTask.AdvertisementTask task = new CommonTask.AdvertisementTask(2);
		task.setCallback(new HttpResponseHandler<List<Advertisement>>() {

			@Override
			public void onSuccess(List<Advertisement> data) {
				mAdvertisements = data;
				updateAdverUI();
			}

			// Failures are ignored, leaving the carousel as it was created.
			@Override
			public void onFailure(int code, String msg) {

			}
		});
		task.sendPost(this);
	}

	private void updateAdverUI() {
		// A null or empty list hides the carousel instead of filling it.
		if (mAdvertisements != null && mAdvertisements.size() > 0) {
			List<String> advertisementItems = new ArrayList<>();
			// Pictures are added in list order, so a carousel position equals the index into
			// mAdvertisements.
			for (int i = 0; i < mAdvertisements.size(); i++) {
				advertisementItems.add(mAdvertisements.get(i).getPicture());
			}
			mImageViewFlow.setTimeSpan(5000);
			mImageViewFlow.setData(advertisementItems);
			mImageViewFlow.setOnItemClickListener(new ImageSwitch.OnItemClickListener() {
				@Override
				public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
					if(mAdvertisements != null) {
						Advertisement advertisement = mAdvertisements.get(position);
						// Advertisements with an empty URL do nothing when tapped.
						if (!TextUtils.isEmpty(advertisement.getUrl())) {
							AppController.startWebViewActivity(getActivity(), advertisement.getUrl());
						}
					}
				}
			});
		} else {
			mImageViewFlow.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemChildClick(View view, int position) {
		// item is final because the sheet callbacks below read it.
		final Photography item = mRecyclerAdapter.getItem(position);
		// The two buttons bound as child views in PhotographyListAdapter are told apart here by
		// view id, and any other id does nothing.
		switch (view.getId()) {
		case R.id.btn_product:
			AppController.startPhotographyDetailActivity(getActivity(), item.getUid());
			break;
		case R.id.btn_contact:
			ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
			// Each sheet entry shows the value it acts on: the phone number to dial or the QQ
			// number to open.
			dialog.addSheetItem("拨打电话:" + item.getPhone(), ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							ContextUtils.callSystemActionDial(getActivity(), item.getPhone());
						}
					});
			dialog.addSheetItem("联系QQ:" + item.getQq(), ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							K3Utils.startQQ(getActivity(), item.getQq());
						}
					});
			dialog.show();
			break;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		Photography item = mRecyclerAdapter.getItem(position);
		// A row tap opens the same detail screen as the product button, passing the provider's
		// uid.
		AppController.startPhotographyDetailActivity(getActivity(), item.getUid());
	}

    /**
     * Adds bottom spacing by layout position rather than by item type.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(Context context, int space) {
            // The dp value is converted to pixels once, here at construction.
            this.space = UIUtils.dipToPx(space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Layout positions 0 and 1 get no offset, and positions from 2 on get space pixels
            // below them.
            if (parent.getChildLayoutPosition(view) > 1) {
                outRect.bottom = space;
            }
        }
    }
}
