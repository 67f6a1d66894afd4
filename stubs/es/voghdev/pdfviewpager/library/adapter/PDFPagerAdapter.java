// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, not served): a PagerAdapter over the
// file fileName of the viewer's PDF folder (util.FileUtil). It does not render: it shows one plain
// white page for each page object (/Type /Page) that the file holds. close() releases nothing.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Context mContext;
    private int mPages;

    public PDFPagerAdapter(Context context, String fileName) {
        mContext = context;
        try (RandomAccessFile file = new RandomAccessFile(FileUtil.pdfFile(context, fileName), "r")) {
            byte[] pdf = new byte[(int) file.length()];
            file.readFully(pdf);
            Matcher m = PAGE.matcher(new String(pdf, "ISO-8859-1"));
            while (m.find()) {
                mPages++;
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot open " + fileName, e);
        }
    }

    @Override
    public int getCount() {
        return mPages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(mContext);
        page.setBackgroundColor(Color.WHITE);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void close() {
    }
}
