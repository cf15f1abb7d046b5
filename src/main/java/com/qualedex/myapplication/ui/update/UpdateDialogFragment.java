/*
 * Asks the user to install a new version in a dialog that back presses and outside taps cannot
 * close. newInstance packs the version, release notes and a force flag into the arguments, and
 * onCreate reads them back. A forced update hides the cancel button and keeps the dialog open
 * after confirming. Confirming first checks storage write permission: if it is granted the
 * listener's onUpdate runs, otherwise the permission is requested and the dialog stays up for
 * another tap.
 */
package com.qualedex.myapplication.ui.update;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qualedex.component.utils.PermissionCheckUtils;
import com.qualedex.myapplication.R;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
	// 升级信息
	private String version;
	private String update_download;
	private String update_remark;
	private boolean update_force;

	private UpdateListener mUpdateListener;

	public static UpdateDialogFragment newInstance(String version, String update_remark, boolean update_force) {
		UpdateDialogFragment instance = new UpdateDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("version", version);
		bundle.putString("update_remark", update_remark);
		bundle.putBoolean("update_force", update_force);
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		version = getArguments().getString("version");
		update_download = getArguments().getString("update_download");
		update_remark = getArguments().getString("update_remark");
		update_force = getArguments().getBoolean("update_force");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run before the content view is set, which is why it sits in onCreateView.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		View contentView = inflater.inflate(R.layout.dialog_update, container);

		TextView title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
		TextView message = (TextView) contentView.findViewById(R.id.tv_dialog_message);
		Button btn_negative = (Button) contentView.findViewById(R.id.btn_dialog_negative);
		View line = contentView.findViewById(R.id.dialog_line);
		Button btn_positive = (Button) contentView.findViewById(R.id.btn_dialog_positive);

		if (update_force) {
			line.setVisibility(View.GONE);
			btn_negative.setVisibility(View.GONE);
			// With the cancel button and divider gone, the confirm button gets the single-button
			// background.
			btn_positive.setBackgroundResource(R.drawable.dialog_btn_single_bg);
		}
		title.setText("已有新版本：" + version);
		message.setText(update_remark);
		contentView.findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
		contentView.findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
		return contentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_dialog_negative:
				// Dismisses first, then tells the listener; with no listener, the tap only closes
				// the dialog.
				dismiss();
				if (mUpdateListener != null) {
					mUpdateListener.onCancel();
				}
				break;

			case R.id.btn_dialog_positive:
				//申请权限
				boolean isSuccess = PermissionCheckUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (isSuccess) {
					// A forced update leaves the dialog showing, so the user cannot get past it.
					if (!update_force) {
						dismiss();
					}
					if (mUpdateListener != null) {
						mUpdateListener.onUpdate();
					}
				} else {
					// Nothing here handles the result; the dialog stays open so the user can tap
					// again once permission is granted.
					PermissionCheckUtils.requestPermissions(getActivity(),
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20001);
				}
				break;

			default:
				break;
		}
	}

	public void setUpdateListener(UpdateListener updateListener) {
		this.mUpdateListener = updateListener;
	}

	public interface UpdateListener {
		void onUpdate();

		void onCancel();
	}
}
