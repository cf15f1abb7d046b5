/*
 * Gives typed access to the camera-search layout: a RelativeLayout root with an action bar
 * (layout, left image button, right text button, title), a CameraView, and image buttons for
 * aspect ratio, switching camera, flash and taking a picture. inflate builds the tree from the
 * layout resource and hands it to bind. bind looks up the nine ids in order and creates the holder
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id, so a layout that lacks any of these views cannot produce a partial instance.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraSearchBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout actionbarLayout;

  public final ImageButton actionbarLeftImg;

  public final TextView actionbarRightBtn;

  public final TextView actionbarTitle;

  public final ImageButton aspectRatio;

  /**
   * The camera preview view comes from the otaliastudios CameraView library; this holder only
   * exposes it and leaves its setup and lifecycle to the caller.
   */
  public final CameraView camera;

  public final ImageButton switchCamera;

  public final ImageButton takeFlash;

  public final ImageButton takePicture;

  /**
   * The argument order in bind's return statement must match this parameter list exactly, since
   * several neighbouring parameters share a type such as ImageButton or TextView and a swap would
   * still compile.
   */
  private ActivityCameraSearchBinding(RelativeLayout rootView, RelativeLayout actionbarLayout,
      ImageButton actionbarLeftImg, TextView actionbarRightBtn, TextView actionbarTitle,
      ImageButton aspectRatio, CameraView camera, ImageButton switchCamera, ImageButton takeFlash,
      ImageButton takePicture) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarRightBtn = actionbarRightBtn;
    this.actionbarTitle = actionbarTitle;
    this.aspectRatio = aspectRatio;
    this.camera = camera;
    this.switchCamera = switchCamera;
    this.takeFlash = takeFlash;
    this.takePicture = takePicture;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCameraSearchBinding inflate(LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCameraSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params; the flag below attaches
    // the root, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraSearchBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nine lookups sets id before it runs, so a break leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_left_img;
      ImageButton actionbarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_btn;
      TextView actionbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.aspect_ratio;
      ImageButton aspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.camera;
      // CameraView is found by id like the other children, and a null result here stops the walk
      // before the control buttons are checked.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.take_flash;
      ImageButton takeFlash = ViewBindings.findChildViewById(rootView, id);
      if (takeFlash == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and all nine lookups have succeeded by this
      // point.
      return new ActivityCameraSearchBinding((RelativeLayout) rootView, actionbarLayout,
          actionbarLeftImg, actionbarRightBtn, actionbarTitle, aspectRatio, camera, switchCamera,
          takeFlash, takePicture);
    }
    // getResourceName gives the full resource name for the id left by the break, for example the
    // take_picture entry if that button was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
