package com.qualedex.application.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * App-wide UI state: the view models shared by all screens and the login agreement check.
 */
public class K3UIKit {

    /** The user ticked the agreement on the login screen. */
    public static boolean isAgreement;

    /**
     * The store belongs to no screen and is never cleared, so the models live as long as the
     * process.
     */
    private static final ViewModelProvider sAppScopeProvider =
            new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());

    /**
     * One instance per class for the whole process.
     */
    public static <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        // Models need a public no-argument constructor for NewInstanceFactory.
        return sAppScopeProvider.get(modelClass);
    }
}
