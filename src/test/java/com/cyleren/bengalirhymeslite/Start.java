/*
 * The launcher activity is loaded by class name. It must be an AppCompatActivity whose layout
 * holds my_recycler_view, or the cast and the lookups fail. Output goes to standard out, and
 * nothing is asserted.
 */
package com.cyleren.bengalirhymeslite;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher activity that the
 * manifest names, and prints what its screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities, so another app's launcher
        // can't be picked.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        AppCompatActivity activity = (AppCompatActivity) Robolectric
                .buildActivity(Class.forName(info.activityInfo.name).asSubclass(AppCompatActivity.class)).setup().get();

        System.out.println(activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // Only the rows laid out on screen are children, so this prints the first screenful and
        // not all 28 entries.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txtName);
            // A row whose name is hidden is an ads slot, so it is printed as banner.
            System.out.println(name.getVisibility() == View.VISIBLE ? "  " + name.getText() : "  banner");
        }
    }
}
