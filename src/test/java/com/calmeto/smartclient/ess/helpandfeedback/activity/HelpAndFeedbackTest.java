/*
 * Drives the help and feedback screens end to end under Robolectric, starting from the logged-in
 * owner's "me" tab, with native graphics so that a bitmap can be drawn and compressed. fromMe logs
 * in and opens the main screen only once per test instance and keeps it in main and app. open then
 * clicks a row and starts whichever activity that click asked for; open needs app, so every test
 * calls fromMe before it. Screens that fill themselves from a server answer are polled with
 * AppRun.until. Each RecyclerView is measured and laid out by hand before its rows are read, so
 * that view holders exist.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help and feedback from the owner's "me" screen, against the stand-in help desk: a problem reported with a
 * photo through the help centre is listed in the feedback history, where its thread takes a reply and a rating;
 * a suggestion and a cooperation request reach the help desk.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpAndFeedbackTest {
    /**
     * Set by the first fromMe call, and null until then; open and the string-resource assertions
     * read it.
     */
    private Application app;
    private Activity main;

    /** The screen a row of the owner's "me" screen opens once his account is read (logged in first). */
    private Activity fromMe(int row) {
        // Only the first call logs in and opens the main screen. Later calls in the same test
        // reuse it, as the second test does when it comes back to the help centre after the
        // suggestion screen.
        if (main == null) {
            app = AppRun.app();
            // The account name and password are stored before the launch, so the main screen
            // starts as this owner.
            AppRun.remember(app, "owner", "123456");
            main = AppRun.launchTo(app, MainActivityV3.class).get();
            // main_rb3 shows the "me" tab, whose rows the tests click.
            main.findViewById(R.id.main_rb3).performClick();
            // Polls until the name view exists and shows "owner", that is, until the account read
            // has come back.
            AppRun.until(() -> {
                TextView name = main.findViewById(R.id.me_username_tv); // once the tab is made, the account read fills it
                return name != null && "owner".contentEquals(name.getText());
            });
        }
        // Rows are clicked only after the wait above has passed.
        return open(main, row);
    }

    /**
     * Clicks the row, waits up to AppRun.WAIT for the intent that the click started, and starts
     * that activity. The new screen is returned, not the one that was clicked.
     */
    private Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        return AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aProblemWithAPhotoIsListedInTheHistoryAndItsThreadAnswered() throws Exception {
        // The help centre's layout2 row leads to the problem report form.
        Activity help = fromMe(R.id.ll_ai_help);
        Activity feedback = open(help, R.id.layout2);
        // The picture picker goes out as an ACTION_GET_CONTENT intent. The test answers that
        // intent itself with a file it writes.
        feedback.findViewById(R.id.select_pic).performClick();
        Intent pick = AppRun.settle(app, AppRun.WAIT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getFilesDir(), "roof.png");
        // A red 120 by 160 PNG in the app's files dir is the picture handed back as the result's
        // data URI.
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is delivered as an OK result for the very intent the form sent, so the
        // form lists one picture, which the next line checks.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.pic_recyclerView)).getAdapter().getItemCount());
        type(feedback, R.id.q_title_et, "Inverter beeps");
        type(feedback, R.id.question_desc_et, "Since the storm the inverter beeps every hour.");
        feedback.findViewById(R.id.submit_tv).performClick();
        // The form finishes once the help desk accepts the report, and submit_succ is the latest
        // toast.
        assertTrue(AppRun.until(feedback::isFinishing));
        assertEquals(app.getString(R.string.submit_succ), ShadowToast.getTextOfLatestToast());

        // The history is reached through the right title button of a fresh report form, because
        // the first form has finished.
        Activity history = open(open(help, R.id.layout2), R.id.right_tv);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        // Measuring and then laying out at 720 by 1280 binds the first rows, so position 0 has a
        // view holder.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.his_name_txt);
        assertEquals("Inverter beeps", first.getText().toString());

        // A touch at 10,10 lands on the first row and opens that problem's thread.
        tap(list, 10, 10);
        Activity thread = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        TextView title = thread.findViewById(R.id.q_title_tv);
        assertTrue(AppRun.until(() -> "Inverter beeps".equals(title.getText().toString())));
        // The thread shows the one photo that was sent with the problem.
        assertEquals(1, ((RecyclerView) thread.findViewById(R.id.pic_recyclerView)).getAdapter().getItemCount());
        thread.findViewById(R.id.submit_tv).performClick();
        type(thread, R.id.reply_et, "It beeps at night too.");
        thread.findViewById(R.id.send_reply).performClick();
        RecyclerView replies = thread.findViewById(R.id.recyclerView);
        // The sent reply comes back as the thread's only entry.
        assertTrue(AppRun.until(() -> replies.getAdapter().getItemCount() == 1));
        replies.measure(0, 0);
        replies.layout(0, 0, 720, 1280);
        // Clicking that reply raises the rating dialog, which is taken as the latest dialog.
        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The touch at x 1000 aims at the far end of the rating bar before sure_tv confirms the
        // rating.
        tap(rating.findViewById(R.id.ratingBar), 1000, 10);
        rating.findViewById(R.id.sure_tv).performClick();
        assertTrue(AppRun.until(() -> app.getString(R.string.tips_evaluate_succ).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSuggestionACooperationRequestAndAConsultationReachTheHelpDesk() {
        Activity suggestion = fromMe(R.id.ll_feedback);
        // An empty suggestion is refused; the toast joins the input string with the suggestion
        // hint.
        suggestion.findViewById(R.id.submit_tv).performClick();
        assertEquals(app.getString(R.string.input) + app.getString(R.string.hint_suggestion), ShadowToast.getTextOfLatestToast());
        // The text includes & and %, characters that carry meaning in query strings and format
        // strings.
        type(suggestion, R.id.suggestion_et, "Show the battery's temperature & health: 100% useful");
        suggestion.findViewById(R.id.submit_tv).performClick();
        assertTrue(AppRun.until(suggestion::isFinishing));
        assertEquals(app.getString(R.string.commit_suggestion_succ_tips), ShadowToast.getTextOfLatestToast());

        // fromMe reuses the main screen opened above and does not log in again.
        Activity help = fromMe(R.id.ll_ai_help);
        Activity cooperation = open(help, R.id.layout4);
        // The cooperation form fills its name field with the account name.
        assertEquals("owner", ((EditText) cooperation.findViewById(R.id.name_et)).getText().toString());
        type(cooperation, R.id.demand_et, "We install 200 systems a year and would resell yours.");
        cooperation.findViewById(R.id.demand_submit_tv).performClick();
        assertTrue(AppRun.until(cooperation::isFinishing));
        assertEquals(app.getString(R.string.submit_succ), ShadowToast.getTextOfLatestToast());

        // The test does not wait for the consultation form to finish. Its wait ends when the
        // description field is emptied after the submit.
        Activity consult = open(help, R.id.layout1);
        type(consult, R.id.cfb_name_et, "Li Lei");
        type(consult, R.id.phone_et, "13800000001");
        type(consult, R.id.email_et, "owner@mail.example");
        type(consult, R.id.question_desc_et, "Which battery fits my inverter?");
        consult.findViewById(R.id.btn_box).performClick();
        consult.findViewById(R.id.demand_submit_tv).performClick();
        assertTrue(AppRun.until(() -> ((EditText) consult.findViewById(R.id.question_desc_et)).getText().length() == 0));
        assertEquals(app.getString(R.string.submit_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theOnlineDocumentsOpenInChinese() {
        // The zh-rCN qualifier on this method sets the locale for the whole test. layout5 of the
        // help centre lists the online documents.
        Activity docs = open(fromMe(R.id.ll_ai_help), R.id.layout5);
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv)).getText().toString();
        tap(list, 10, 10);
        Activity doc = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        assertEquals(title, ((TextView) doc.findViewById(R.id.article_title)).getText().toString());
        // The article body is loaded as data with a base URL, and the check only requires it to
        // start with a paragraph tag.
        assertTrue(shadowOf((WebView) doc.findViewById(R.id.cfb_webView)).getLastLoadDataWithBaseURL().data.startsWith("<p>"));
    }

    /** A finger put down and lifted at a point of a view. */
    private static void tap(View view, float x, float y) {
        // Both events share one down time, and the up event comes 50 ms after it. A view sees one
        // short press at x,y in its own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
