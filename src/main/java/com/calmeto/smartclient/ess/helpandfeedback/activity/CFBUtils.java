/*
 * Static helpers for the feedback screens. One maps a 1-to-6 question type to its label resource,
 * one builds a chooser intent that opens a file as a PDF, and one takes a single frame from a
 * video file as a thumbnail. None of them keeps state.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.calmeto.smartclient.ess.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CFBUtils {

    /**
     * Returns -1 for any index outside 1 to 6, such as 0 or 7. A caller must check for -1 before
     * using the result as a resource id.
     */
    public static int getQuestionType(int index) {
        int result = -1;
        switch ( index ) {
            case 1: result = R.string.question_type_app; break;
            case 2: result = R.string.question_type_web; break;
            case 3: result = R.string.question_type_box; break;
            case 4: result = R.string.question_type_hardware; break;
            case 5: result = R.string.question_type_sale; break;
            case 6: result = R.string.question_type_other; break;
        }
        return result;
    }

    public static Intent getPdfFileIntent( File data)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(data);
        intent.setDataAndType(uri, "application/pdf");
        return Intent.createChooser(intent,"Open File");
    }

    /*
     * 获取视频缩略图
     * @param filePath 视频文件路径
     * @return 返回一个Bitmap
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        // Returns null when the source cannot be opened or no frame is extracted. The finally
        // block releases the retriever on both paths.
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath,new HashMap<String, String>());
            b = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is guarded separately, so a failure while releasing still lets the
                // method return any frame it already extracted.
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }
}
