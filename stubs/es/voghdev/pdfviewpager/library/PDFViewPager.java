package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for PDFViewPager (es.voghdev.pdfviewpager.library), which no registry serves. The app
 * only finds it in its layout as a view, so it is a plain ViewPager that inflates from XML.
 */
public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
