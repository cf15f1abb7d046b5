/*
 * Declares an empty class with no members or behaviour.
 */
package com.qualedex.application.ui.manage;

public class ProductCollectionActivity {
}
