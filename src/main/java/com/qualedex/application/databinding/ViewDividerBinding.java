/*
 * Binds the divider layout, which has no child views, so the binding just keeps the inflated root
 * View.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

/**
 * ViewDividerBinding类
 */
public final class ViewDividerBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	private ViewDividerBinding (@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot () {
		return rootView;
	}

	@NonNull
	public static ViewDividerBinding inflate (@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDividerBinding inflate (
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, and added to parent only when asked, which then requires a
		// non-null parent.
		View root = inflater.inflate(R.layout.view_divider, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewDividerBinding bind (@NonNull View rootView) {
		// Nothing is looked up or cast, so any non-null View can be bound. A null root fails with
		// message "rootView".
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new ViewDividerBinding(rootView);
	}
}
