/*
 * Shows a prompt telling the user that a new version exists, with the version in the title and the
 * change log as the message. newInstance stores the version, remark and force flag as arguments,
 * and onCreate reads them back. onCreateView builds the layout and hides the negative button and
 * its divider for a forced update. Both buttons go to onClick, which reports to the UpdateListener
 * given through setUpdateListener. The positive button first checks the write-storage permission
 * and asks for it when missing.
 */
package com.qualedex.application.ui.update;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualedex.application.R;
import com.qualedex.component.utils.PermissionCheckUtils;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    private String version;
    private String update_download;
    private String update_remark;
    private boolean update_force;
    private UpdateListener mUpdateListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        version = getArguments().getString("version");
        update_download = getArguments().getString("update_download");
        update_remark = getArguments().getString("update_remark");
        update_force = getArguments().getBoolean("update_force");
    }

    public static UpdateDialogFragment newInstance(String version, String remark, boolean force) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("update_remark", remark);
        bundle.putBoolean("update_force", force);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Turning off cancel on the dialog itself means back presses and outside taps do not close
        // it, so it closes only through the buttons or dismiss().
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_update, container);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_message = view.findViewById(R.id.tv_dialog_message);
        Button btn_cancel = view.findViewById(R.id.btn_dialog_negative);
        View dialog_line = view.findViewById(R.id.dialog_line);
        Button btn_update = view.findViewById(R.id.btn_dialog_positive);
        // With the negative button gone, the positive button gets the single-button background so
        // it stands alone.
        if (update_force) {
            dialog_line.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_update.setBackgroundResource(R.drawable.dialog_btn_single_bg);
        }
        tv_title.setText("已有新版本：" + version);
        tv_message.setText(update_remark);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_negative:
                // The dialog is dismissed before the listener runs, so onCancel sees it already
                // closing.
                dismiss();
                if (mUpdateListener != null) {
                    mUpdateListener.onCancel();
                }
                break;
            case R.id.btn_dialog_positive:
                // When the permission is missing, the request is made with code 20001 and onUpdate
                // is not called, so the user must tap again after granting it.
                if (PermissionCheckUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A forced dialog stays open here, so the user cannot get past it by
                    // accepting.
                    if (!update_force) {
                        dismiss();
                    }
                    if (mUpdateListener != null) {
                        mUpdateListener.onUpdate();
                    }
                } else {
                    PermissionCheckUtils.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            20001);
                }
                break;
        }
    }

    /**
     * The listener may stay null, and onClick checks for that before each call.
     */
    public void setUpdateListener(UpdateListener mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    public interface UpdateListener {
        void onUpdate();

        void onCancel();
    }
}
