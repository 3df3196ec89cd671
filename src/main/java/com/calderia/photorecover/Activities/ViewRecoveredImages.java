/*
 * Shows recovered image files as swipeable full pages. onCreate takes the list of File objects
 * from the "files" intent extra and hands it to ImagePagerAdapter. The adapter inflates one page
 * per file, has Glide load the file into the page's image view, and adds pages to or removes them
 * from the pager's container when ViewPager asks.
 */
package com.calderia.photorecover.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

public class ViewRecoveredImages extends AppCompatActivity {
    public ArrayList<File> files;

    public ViewRecoveredImages() {
        files = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_recovered_images);
        setTitle("Recovered Images");
        files.clear();
        // Replaces the list built in the constructor with the one passed in the intent, so the
        // pages come only from the extra.
        files = (ArrayList<File>) getIntent().getSerializableExtra("files");
        ViewPager pager = findViewById(R.id.viewPagerMain);
        pager.setAdapter(new ImagePagerAdapter(this, files));
    }

    public final class ImagePagerAdapter extends PagerAdapter {
        public ArrayList<File> files;
        public Context context;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context, ArrayList<File> files) {
            this.context = context;
            this.files = files;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return this.files.size();
        }

        /** A page is a LinearLayout holding its image. */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false, so the page is added exactly once, by the addView call below.
            LinearLayout page = (LinearLayout) this.inflater.inflate(R.layout.item_pager, container, false);
            Glide.with(this.context).load(this.files.get(position)).into((ImageView) page.findViewById(R.id.pagerImage));
            container.addView(page);
            // The page view itself is returned as the key. That is why isViewFromObject compares
            // by identity and destroyItem casts the key back to LinearLayout.
            return page;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }
}
