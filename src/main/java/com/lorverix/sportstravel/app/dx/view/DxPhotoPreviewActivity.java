/*
 * Full-screen preview of a step's clue photos, opened through GameGPreviewBuilder: one page per
 * photo (the builder's user fragment), starting at the tapped one.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview.GameGPreviewBuilder;
import com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview.GamePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds every page in onCreate from the intent extras that GameGPreviewBuilder writes, and keeps
 * no fields of its own.
 */
public class DxPhotoPreviewActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Parcelable> photos = getIntent().getParcelableArrayListExtra(GameGPreviewBuilder.KEY_IMAGE_PATHS);
        int position = getIntent().getIntExtra(GameGPreviewBuilder.KEY_POSITION, 0);
        boolean singleFling = getIntent().getBooleanExtra(GameGPreviewBuilder.KEY_SINGLE_FLING, false);
        // A missing fragment extra falls back to GamePhotoFragment, so a builder call without
        // setUserFragment still shows photos.
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(GameGPreviewBuilder.KEY_FRAGMENT);
        if (fragmentClass == null) {
            fragmentClass = GamePhotoFragment.class;
        }
        final List<Parcelable> pages = new ArrayList<>();
        // A null or empty list leaves pages empty, so the pager shows nothing and position is used
        // as passed.
        if (photos != null && !photos.isEmpty()) {
            // Clamps the start index into the list: with 3 photos, 7 becomes 2 and -1 becomes 0.
            position = Math.max(0, Math.min(position, photos.size() - 1));
            // A single-show preview holds only the tapped photo.
            if (getIntent().getBooleanExtra(GameGPreviewBuilder.KEY_SINGLE_SHOW, false)) {
                pages.add(photos.get(position));
                // The only page sits at index 0, so the start index is reset to match it.
                position = 0;
            } else {
                pages.addAll(photos);
            }
        }
        // Copied to a final local because fragmentClass is reassigned above, and the anonymous
        // adapter can capture only effectively final variables.
        final Class<?> pageClass = fragmentClass;
        ViewPager viewPager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments to the container by view id, so a pager
        // built in code needs an id before the adapter is set.
        viewPager.setId(R.id.viewPager);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each page is a new instance of the chosen class made through its no-argument
                // constructor, so a custom fragment class must have a public one.
                Fragment fragment = Fragment.instantiate(DxPhotoPreviewActivity.this, pageClass.getName());
                Bundle arguments = new Bundle();
                arguments.putParcelable(GamePhotoFragment.KEY_INFO, pages.get(i));
                // Passed on so the page itself can close the preview when tapped.
                arguments.putBoolean(GameGPreviewBuilder.KEY_SINGLE_FLING, singleFling);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Called after setAdapter, since the current item is limited to the adapter's range.
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation, matching the zero transition used when the builder starts
        // this screen.
        overridePendingTransition(0, 0);
    }
}
