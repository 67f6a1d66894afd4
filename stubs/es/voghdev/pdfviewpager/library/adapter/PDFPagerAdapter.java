// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, not served): a PagerAdapter over the
// file fileName of the viewer's PDF folder (util.FileUtil). Where the library hands the drawing to
// the phone's PdfRenderer, this hands it to Apache PDFBox: each page is drawn to an image that the
// page shows. close() closes the file.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;

import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    /** Image pixels per PDF point. */
    private static final float SCALE = 2f;

    private final Context mContext;
    private PDDocument mDocument;

    public PDFPagerAdapter(Context context, String fileName) {
        mContext = context;
        try {
            mDocument = Loader.loadPDF(FileUtil.pdfFile(context, fileName));
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot open " + fileName, e);
        }
    }

    @Override
    public int getCount() {
        return mDocument == null ? 0 : mDocument.getNumberOfPages();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(mContext);
        page.setBackgroundColor(Color.WHITE);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            BufferedImage image = new PDFRenderer(mDocument).renderImage(position, SCALE);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            page.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (IOException e) {
            Log.e(TAG, "cannot draw page " + position, e);
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void close() {
        if (mDocument != null) {
            try {
                mDocument.close();
            } catch (IOException e) {
                Log.e(TAG, "cannot close", e);
            }
        }
    }
}
