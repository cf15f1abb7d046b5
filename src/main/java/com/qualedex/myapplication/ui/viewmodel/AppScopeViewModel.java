package com.qualedex.myapplication.ui.viewmodel;

public interface AppScopeViewModel {
}
