/*
 * A parameterized Robolectric test with one case per generated view binding. It finds the binding
 * names by listing the source folder of the generated classes. Each case loads its class by name
 * and invokes its static inflate method against an AppCompat activity's inflater.
 */
package com.qualedex.application.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every view binding inflates its layout (a missing id or a wrong view type throws). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    @Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        List<Object[]> list = new ArrayList<>();
        // The relative path only resolves when the tests run with the module folder as the working
        // directory.
        for (String name : new File("src/main/java/com/qualedex/application/databinding").list()) {
            // A name such as "FooBinding.java" becomes the class name "FooBinding".
            list.add(new Object[]{name.replace(".java", "")});
        }
        // File.list gives no fixed order, so the names are sorted to keep the cases in a stable
        // order.
        list.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return list;
    }

    private final String binding;

    public BindingInflateTest(String binding) {
        this.binding = binding;
    }

    @Test
    public void inflates() throws Exception {
        // An AppCompatActivity supplies a themed inflater, so layouts that use AppCompat widgets
        // and attributes can inflate.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        Class<?> type = Class.forName(getClass().getPackage().getName() + "." + binding);
        ViewBinding result;
        try {
            // Bindings of ordinary layouts offer inflate(LayoutInflater).
            result = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
        } catch (NoSuchMethodException mergeRoot) {
            // Bindings of layouts with a merge root only offer inflate(LayoutInflater, ViewGroup),
            // so those get a FrameLayout to attach to.
            result = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, activity.getLayoutInflater(), new FrameLayout(activity));
        }
        assertNotNull(result.getRoot());
    }
}
