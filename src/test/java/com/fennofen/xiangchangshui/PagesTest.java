/*
 * Robolectric tests drive the app's pages by clicking views, then check which activity each click
 * starts and what each started page shows. clickAndNext and target are the shared helpers: the
 * first clicks a view and takes the next started intent from the page's shadow, and the second
 * reduces that intent to its component class name. Each test builds its own activity with setup(),
 * which runs create, start and resume before any click. Native graphics mode lets bitmaps written
 * by savePhoto decode to real pixels, which previewColor reads back to tell the album's photos
 * apart.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.britedex.myutil.common.wode_xieyiactivity;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangphotodirpage;
import com.fennofen.xiangchangshui.paizhao.xianchangshuimobanpage;
import com.fennofen.xiangchangshui.xianmine.xianaboutpage;
import com.fennofen.xiangchangshui.xianmine.xianfanpage;
import com.fennofen.xiangchangshui.xianmine.xianminewopage;
import com.fennofen.xiangchangshui.xianmine.xianyinsipage;
import com.fennofen.xiangchangshui.yanzheng.xianchangsaopage;
import com.fennofen.xiangchangshui.yanzheng.xianchangyanzhengjieshaopage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {
    /**
     * Returns null when the click started no activity. Robolectric removes each intent from its
     * queue as it is returned, so a later call sees only activities started after this one.
     */
    static Intent clickAndNext(Activity page, int id) {
        page.findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException for a null intent or one with no explicit component, so it only
     * suits the explicit intents these pages start.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void mainPageTabsShowTheirTipAndUnderline() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup, before any tab is clicked, the first tip is already shown.
        assertEquals(page.tipTexts[0], page.tipTextView.getText().toString());
        int blue = ContextCompat.getColor(page, R.color.lan);
        for (int tab = 0; tab < 4; tab++) {
            page.tabTexts[tab].performClick();
            assertEquals(page.tipTexts[tab], page.tipTextView.getText().toString());
            for (int i = 0; i < 4; i++) {
                // The cast requires each underline's background to be a ColorDrawable; any other
                // background makes the test fail with ClassCastException rather than an assertion.
                assertEquals(i == tab ? blue : Color.LTGRAY, ((ColorDrawable) page.tabLines[i].getBackground()).getColor());
            }
        }
    }

    @Test
    public void mainPageButtonsOpenChooserVerifyAndMine() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(xianchangshuimobanpage.class.getName(), target(clickAndNext(page, R.id.xianpaibut)));
        assertEquals(xianchangyanzhengjieshaopage.class.getName(), target(clickAndNext(page, R.id.yanzhengbut)));
        assertEquals(xianminewopage.class.getName(), target(clickAndNext(page, R.id.navthirdbut)));
        // Clicking the first nav button starts no activity, so clickAndNext returns null.
        assertNull(clickAndNext(page, R.id.navfirbut));
    }

    @Test
    public void chooserOpensTenTemplatesEachWithItsLabelsAndDirectory() {
        xianchangshuimobanpage page = Robolectric.buildActivity(xianchangshuimobanpage.class).setup().get();
        int[] buttons = {R.id.contect1, R.id.contect2, R.id.contect3, R.id.contect4, R.id.contect5,
                R.id.contect6, R.id.contect7, R.id.contect8, R.id.contect9, R.id.contect10};
        Set<String> dirs = new HashSet<>();
        // Each template button opens one of two album pages, and the target class decides which
        // label fields are checked against the extras.
        for (int button : buttons) {
            Intent intent = clickAndNext(page, button);
            dirs.add(intent.getStringExtra("dirname"));
            // The multi-label album is checked through its third label, and the other album
            // through its first and second labels.
            if (target(intent).equals(xianchangphotodirmorepage.class.getName())) {
                xianchangphotodirmorepage album = Robolectric.buildActivity(xianchangphotodirmorepage.class, intent).setup().get();
                assertEquals(intent.getStringExtra("thirdname"), album.thirdLabel);
                assertNotNull(album.thirdLabel);
                assertEquals(intent.getStringExtra("dirname"), album.dirName);
            } else {
                assertEquals(xianchangphotodirpage.class.getName(), target(intent));
                xianchangphotodirpage album = Robolectric.buildActivity(xianchangphotodirpage.class, intent).setup().get();
                assertEquals(intent.getStringExtra("firname"), album.firstLabel);
                assertNotNull(album.secondLabel);
                assertEquals(intent.getStringExtra("dirname"), album.dirName);
            }
        }
        // Ten distinct values mean no two templates share a photo directory. A null dirname from
        // any button would still count as one entry.
        assertEquals(10, dirs.size());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Writes a 40x30 image filled with one colour. PNG is lossless, so the colour read back at any
     * pixel equals the one written.
     */
    static void savePhoto(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static int previewColor(xianchangphotodirmorepage album) {
        // Reads pixel (5,5), which lies inside the 40x30 image. This throws ClassCastException
        // while the preview still shows the placeholder resource rather than a BitmapDrawable.
        return ((BitmapDrawable) album.previewImage.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void albumListsPreviewsDeletesAndAddsPhotos() throws Exception {
        Intent intent = new Intent().putExtra("firname", "会议内容").putExtra("secname", "记录人")
                .putExtra("thirdname", "参会人").putExtra("dirname", "xianmobanhuiyi");
        Context app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        xianchangphotodirmorepage album = Robolectric.buildActivity(xianchangphotodirmorepage.class, intent).setup().get();
        // An empty directory gives no thumbnails, and the preview shows the placeholder resource
        // instead.
        assertEquals(0, album.thumbnailContainer.getChildCount());
        assertEquals(R.drawable.myset, shadowOf(album.previewImage.getDrawable()).getCreatedFromResId());

        // getDir uses the same name the intent passes as dirname, so the album must list files
        // from that private directory for the photos to appear.
        File dir = app.getDir("xianmobanhuiyi", Context.MODE_PRIVATE);
        savePhoto(dir, "a.png", Color.RED);
        savePhoto(dir, "b.png", Color.BLUE);
        // The files are written after setup, so showPhotos is called again to relist the
        // directory.
        album.showPhotos();
        assertEquals(2, album.thumbnailContainer.getChildCount());
        // The order of the listed files is not fixed, so the test reads which colour came first
        // and derives the other. For example, a red preview makes second blue.
        int first = previewColor(album);
        int second = first == Color.RED ? Color.BLUE : Color.RED;
        album.thumbnailContainer.getChildAt(1).performClick();
        assertEquals(second, previewColor(album));

        // A long click on the first thumbnail raises a confirmation dialog, and its positive
        // button deletes that photo.
        album.thumbnailContainer.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper lets work posted by the dialog click run before the toast and
        // files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片删除成功", ShadowToast.getTextOfLatestToast());
        // One file and one thumbnail remain, and the preview moves to the photo that was left,
        // which is the second colour.
        assertEquals(1, dir.listFiles().length);
        assertEquals(1, album.thumbnailContainer.getChildCount());
        assertEquals(second, previewColor(album));

        // The add button forwards the album's third label and directory to the editing page.
        Intent add = clickAndNext(album, R.id.add);
        assertEquals(xianchangcontectsetmorepage.class.getName(), target(add));
        assertEquals("参会人", add.getStringExtra("thirdname"));
        assertEquals("xianmobanhuiyi", add.getStringExtra("dirname"));
    }

    @Test
    public void verifyIntroOpensScannerAndBackCloses() {
        xianchangyanzhengjieshaopage page = Robolectric.buildActivity(xianchangyanzhengjieshaopage.class).setup().get();
        assertEquals(xianchangsaopage.class.getName(), target(clickAndNext(page, R.id.qrsm)));
        // The back control finishes the intro page instead of starting another one.
        page.findViewById(R.id.fanhuianniu).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void minePageOpensAboutFeedbackAgreementPrivacyAndHome() throws Exception {
        xianminewopage page = Robolectric.buildActivity(xianminewopage.class).setup().get();
        // Each entry on the mine page is followed by building the page it started from that exact
        // intent, so the extras it carries are used.
        Intent about = clickAndNext(page, R.id.guanyubuju);
        xianaboutpage aboutPage = Robolectric.buildActivity(xianaboutpage.class, about).setup().get();
        assertEquals(aboutPage.getString(R.string.yinghuotitleaboutpage), aboutPage.titleText.getText().toString());
        assertEquals(aboutPage.getString(R.string.yinghuocontentaboutpage), aboutPage.contentText.getText().toString());
        aboutPage.backButton.performClick();
        assertTrue(aboutPage.isFinishing());

        Intent feedback = clickAndNext(page, R.id.yijianfankuibuju);
        xianfanpage feedbackPage = Robolectric.buildActivity(xianfanpage.class, feedback).setup().get();
        // Once text is entered, clicking the view found by its numeric id must show the
        // confirmation toast and empty the edit field.
        feedbackPage.feedbackEdit.setText("拍照很好用");
        feedbackPage.findViewById(2131231192).performClick();
        assertEquals("您的反馈已经发送！", ShadowToast.getTextOfLatestToast());
        assertEquals("", feedbackPage.feedbackEdit.getText().toString());
        feedbackPage.backButton.performClick();
        assertTrue(feedbackPage.isFinishing());

        Intent agreement = clickAndNext(page, R.id.yongyouxieyibuju);
        assertEquals(wode_xieyiactivity.class.getName(), target(agreement));
        wode_xieyiactivity agreementPage = Robolectric.buildActivity(wode_xieyiactivity.class, agreement).setup().get();
        // Clicking the view found by this numeric id finishes the agreement page.
        agreementPage.findViewById(2131230801).performClick();
        assertTrue(agreementPage.isFinishing());

        Intent privacy = clickAndNext(page, R.id.yinsixieyibuju);
        xianyinsipage privacyPage = Robolectric.buildActivity(xianyinsipage.class, privacy).setup().get();
        // The privacy page loads a bundled asset URL. The next line checks that this asset exists
        // in the APK and contains the expected phrase.
        assertEquals("file:///android_asset/xianyinsi.html", shadowOf(privacyPage.webView).getLastLoadedUrl());
        assertTrue(new String(privacyPage.getAssets().open("xianyinsi.html").readAllBytes(), "UTF-8").contains("位置"));

        assertEquals(MainActivity.class.getName(), target(clickAndNext(page, R.id.shouyeanniu)));
        // The home button starts the main page, while this back control finishes the mine page
        // itself.
        page.findViewById(R.id.fanhuianniu_2).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void touchOutsideAnEditTextHidesTheKeyboard() {
        xianfanpage page = Robolectric.buildActivity(xianfanpage.class).setup().get();
        InputMethodManager imm = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText edit = page.feedbackEdit;
        // The field gets focus and the keyboard is shown. A touch on the field itself must leave
        // the keyboard visible.
        edit.requestFocus();
        imm.showSoftInput(edit, 0);
        long now = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The first child of the content frame is the page's root view. A down event sent to it at
        // the same local point must hide the keyboard.
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
