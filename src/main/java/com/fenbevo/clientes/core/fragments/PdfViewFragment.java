/*
 * Displays a local PDF file as a list of page images. onViewCreated opens the file named by the
 * path argument, renders each page through renderPage into a screen-sized bitmap, and gives the
 * bitmaps to a PdfListViewAdapter on listView, which ButterKnife binds in onCreateView.
 * fileDescriptor, pdfRenderer and currentPage are shared by these steps and released together by
 * closeRenderer on detach. A failure while opening the file shows the hosting BaseActivity's
 * invalid-PDF dialog.
 */
package com.fenbevo.clientes.core.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.adapters.PdfListViewAdapter;
import com.fenbevo.clientes.core.views.ZoomableListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfViewFragment extends Fragment {

    /**
     * File descriptor of the PDF.
     */
    public ParcelFileDescriptor fileDescriptor;

    /**
     * {@link android.graphics.pdf.PdfRenderer} to render the PDF.
     */
    public PdfRenderer pdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    public PdfRenderer.Page currentPage;

    /**
     * {@link android.widget.ListView} to display the PDF pages.
     */
    public ZoomableListView listView;



    /**
     * The path is stored unchecked and is only opened once the view has been created.
     */
    public static PdfViewFragment newInstance(final String path) {
        PdfViewFragment fragment = new PdfViewFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An index at or past the page count, or a call before openPdf, adds nothing to the list. Each
     * rendered page stays open in currentPage until the next call or closeRenderer.
     */
    public final void renderPage(int index, List<Bitmap> bitmapsp) {
        if (null != pdfRenderer && pdfRenderer.getPageCount() > index) {
            // Close the current page before opening another one.
            if (null != currentPage) {
                // PdfRenderer allows one open page at a time, so the openPage call below would
                // fail if this page stayed open.
                currentPage.close();
            }

            // Use `openPage` to open a specific page in PDF.

            currentPage = pdfRenderer.openPage(index);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Each page gets a bitmap the size of the screen, and rendering with a null clip and
            // transform stretches the page to fill it. At 1080 by 1920 pixels and 4 bytes per
            // pixel, that is 8,294,400 bytes per page.
            Bitmap pdfBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
            try {
                pdfBitmap.setDensity(displayMetrics.densityDpi);

                currentPage.render(pdfBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            } catch (Exception e) {
                // A render failure is only logged. The blank bitmap is still added, so the list
                // keeps one entry per page.
                Log.e("sad", e.getMessage(), e);
            }

            bitmapsp.add(pdfBitmap);

        }
    }

    /**
     * Closes the {@link android.graphics.pdf.PdfRenderer}.
     *
     * @throws IOException
     */
    public final void closeRenderer() throws IOException {
        // Order matters: the page is closed before its renderer, which refuses to close while a
        // page is open, and the renderer before the descriptor it reads. No field is reset to null
        // afterwards.
        if (null != currentPage) {
            currentPage.close();
        }

        if (null != pdfRenderer) {
            pdfRenderer.close();
        }

        if (null != fileDescriptor) {
            fileDescriptor.close();
        }
    }


    public final void openPdf() throws IOException {
        // A null path, a missing file or content PdfRenderer cannot parse all throw out of this
        // method, and onViewCreated turns each into the invalid-PDF dialog.
        String path = getArguments().getString("path");
        fileDescriptor = ParcelFileDescriptor.open(new File(path),

                ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the PdfRenderer we use to render the PDF.


        pdfRenderer = new PdfRenderer(fileDescriptor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pdf_fragment, container, false);
        // Fills listView, which onViewCreated needs before it sets the adapter.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        try {
            // Runs on each detach to release the page, renderer and file descriptor; an
            // IOException is only printed.
            closeRenderer();

        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only while a page is open; after onViewCreated that is the last page rendered.
        if (null != currentPage) {
            outState.putInt("current_page_index", currentPage.getIndex());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int index = 0;

        try {
            openPdf();

            List<Bitmap> pages = new ArrayList<>();

            if (pdfRenderer != null) {
                // All pages are rendered before the adapter exists. For example, ten pages on a
                // 1080 by 1920 screen keep about 83 MB of bitmaps in memory together.
                while (index < pdfRenderer.getPageCount()) {
                    renderPage(index, pages);
                    index++;
                }

                PdfListViewAdapter adapter = new PdfListViewAdapter(getActivity(), pages);
                adapter.setBitmaps(pages);
                listView.setAdapter(adapter);

            } else {

                BaseActivity baseActivity = (BaseActivity) getActivity();
                    baseActivity.showResultDialog(
                                         getString(R.string.pdf_invalido) ,"",true
                                 );

            }

        } catch (Throwable t) {

            // Catching Throwable also covers errors such as a failed bitmap allocation, which lead
            // to the same dialog. The host must be a BaseActivity.
            BaseActivity baseActivity = (BaseActivity) getActivity();
                 baseActivity.showResultDialog(
                                         getString(R.string.pdf_invalido) ,"",true
                                 );

        }

    }
}
