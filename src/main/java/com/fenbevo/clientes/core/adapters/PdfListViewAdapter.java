package com.fenbevo.clientes.core.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.fenbevo.clientes.R;

import java.util.List;

/**
 * ListView adapter class
 */
public class PdfListViewAdapter extends ArrayAdapter<Bitmap> {

    public final Activity activity;
    public List<Bitmap> bitmaps;
    public Point displaySize;

    /**
     * Construct the class
     *
     * @param activity The activity object
     * @param bitMaps  List of bitmaps
     */
    public PdfListViewAdapter(Activity activity, List<Bitmap> bitMaps) {

        super(activity, R.layout.view_pdf_page, bitMaps);
        this.activity = activity;
        this.bitmaps = bitMaps;
        // Get display size
        displaySize = new Point();
        // Measured once at construction; a later rotation or window resize keeps the old size
        // until a new adapter is created.
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
    }

    /**
     * Replaces the list read by getView; getCount reports the size of this list.
     */
    public void setBitmaps(List<Bitmap> bitMaps) {
        this.bitmaps = bitMaps;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Recycled rows are reused as is; only a null view is inflated, so every row must have the
        // same layout.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.view_pdf_page, parent, false);
        }

        ImageView image = view.findViewById(R.id.pdf_page_image);
        // Position comes from getCount, which reports the size of the current list.
        image.setImageBitmap(bitmaps.get(position));

        // Limit height and width to the display size
        image.setMaxHeight(displaySize.y);
        // Max bounds take effect only when the ImageView adjusts its view bounds; a 1080x1920
        // display caps each page at 1080 wide and 1920 high.
        image.setMaxWidth(displaySize.x);

        return view;
    }
}
