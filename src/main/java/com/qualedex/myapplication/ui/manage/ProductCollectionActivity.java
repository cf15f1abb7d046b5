package com.qualedex.myapplication.ui.manage;

/**
 * Empty placeholder class with no members.
 */
public class ProductCollectionActivity {
}
