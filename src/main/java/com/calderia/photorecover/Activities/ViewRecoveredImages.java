package com.calderia.photorecover.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calderia.photorecover.R;

import g.h_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the recovered image files passed in the "files" intent extra.
 */
public class ViewRecoveredImages extends h_2 {
    public ArrayList<File> files;

    public ViewRecoveredImages() {
        files = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_recovered_images);
        setTitle("Recovered Images");
        // The list is replaced by the extra right after this. The extra must be a serialized
        // ArrayList of File, or the cast fails.
        files.clear();
        files = (ArrayList<File>) getIntent().getSerializableExtra("files");
        ViewPager pager = (ViewPager) findViewById(R.id.viewPagerMain);
        pager.setAdapter(new ImagePagerAdapter(this, files));
    }

    /**
     * Page count is the size of the given list. Destroyed pages are removed from the container and
     * must be LinearLayouts.
     */
    public final class ImagePagerAdapter extends s1.a_2 {
        public ArrayList<File> files;
        public Context context;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context, ArrayList<File> files) {
            this.context = context;
            this.files = files;
            this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        }

        @Override
        public final int b() {
            return this.files.size();
        }

        @Override
        public final void a(ViewGroup container, Object object) {
            container.removeView((LinearLayout) object);
        }
    }
}
