/*
 * Drives the app under Robolectric from the launcher. Tests seed the default shared preferences
 * under "StringItem" with tab-joined entries, or leave the key unset, then start MainActivity and
 * read the history list. A row is opened by clicking it and replaying the recorded intent into a
 * fresh History activity, whose fields and buttons are then checked. Deletion is checked on both
 * the list rows and the saved string.
 */
package com.valrolia.japanese_chinesetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app does, from the launcher activity on, as the app itself joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Its last result is empty, which a saved entry may be. */
    private static final String FIRST = "猫\tmāo\t貓\tねこ\tneko\t";
    /**
     * Each entry has six tab-separated fields: the original text, then the five results in the
     * order of RESULTS.
     */
    private static final String SECOND = "犬\tquǎn\t狗\tいぬ\tinu\tdog";
    private static final String THIRD = "鳥\tniǎo\t鸟\tとり\ttori\tbird";
    /**
     * The three id arrays run in parallel: index i names the result field, its voice button and
     * its copy button.
     */
    private static final int[] RESULTS = {R.id.resultText1, R.id.resultText2, R.id.resultText3, R.id.resultText4, R.id.resultText5};
    private static final int[] VOICES = {R.id.voice1, R.id.voice2, R.id.voice3, R.id.voice4, R.id.voice5};
    private static final int[] COPIES = {R.id.copy1, R.id.copy2, R.id.copy3, R.id.copy4, R.id.copy5};

    private final Application app = RuntimeEnvironment.getApplication();

    private ListView startWith(String saved) {
        // Null leaves the key unwritten. commit, unlike apply, writes synchronously before the
        // activity is built.
        if (saved != null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("StringItem", saved).commit();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs anything still queued on the main looper, so the list is in place and filled before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.listView1);
    }

    private String saved() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("StringItem", "");
    }

    /**
     * Compares the count first, so extra or missing rows fail here. Each row must equal a whole
     * entry string.
     */
    private static void assertRows(ListView list, String... rows) {
        assertEquals(rows.length, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], list.getItemAtPosition(i));
        }
    }

    /** Opens the first row as a tap does, through the intent that Fragment2 starts. */
    private History openFirstRow() {
        // FIRST's empty last field becomes two tabs in a row in the joined string. The expected
        // rows show that the list is expected to rebuild entries six fields at a time.
        ListView list = startWith(FIRST + "\t" + SECOND);
        list.performItemClick(null, 0, 0);
        // The tap's intent is only recorded, not launched. Building History from it gives the
        // activity the same extras a real tap would.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(History.class, started).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startShowsEachSavedEntryAsOneRow() {
        assertRows(startWith(SECOND + "\t" + FIRST), SECOND, FIRST);
    }

    @Test
    public void nothingSavedShowsAnEmptyList() {
        assertRows(startWith(null));
    }

    @Test
    public void tapOpensTheEntryWithTheKeyboardHidden() {
        History history = openFirstRow();
        // A limit of -1 keeps the trailing empty string, so the fifth result is compared with ""
        // instead of indexing past the end.
        String[] fields = FIRST.split("\t", -1);
        assertEquals(fields[0], field(history, R.id.originalText).getText().toString());
        for (int i = 0; i < RESULTS.length; i++) {
            assertEquals(fields[i + 1], field(history, RESULTS[i]).getText().toString());
        }
        // The mask drops the adjust bits, so only the keyboard state is compared.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                history.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void longPressDeletesTheFirstAndALaterRow() {
        ListView list = startWith(FIRST + "\t" + SECOND + "\t" + THIRD);

        // True means the long press was consumed. Trace: [FIRST, SECOND, THIRD] minus position 0
        // gives [SECOND, THIRD]. Position 1 now refers to THIRD, which leaves [SECOND].
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
        assertRows(list, SECOND, THIRD);
        assertEquals(SECOND + "\t" + THIRD, saved());

        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
        assertRows(list, SECOND);
        assertEquals(SECOND, saved());
    }

    @Test
    public void voiceSearchesThePronunciationOfTheEditedResult() {
        History history = openFirstRow();
        for (int i = 0; i < VOICES.length; i++) {
            // The text is set before each click, so the search must use the field's current text
            // rather than the loaded entry.
            field(history, RESULTS[i]).setText("edited" + i);
            history.findViewById(VOICES[i]).performClick();
            Intent search = shadowOf(history).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertEquals("http://forvo.com/search/edited" + i, search.getDataString());
        }
    }

    @Test
    public void copyPutsTheResultOnTheClipboardAndTurnsItRed() {
        History history = openFirstRow();
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < COPIES.length; i++) {
            field(history, RESULTS[i]).setText("copied" + i);
            history.findViewById(COPIES[i]).performClick();
            // Each click overwrites the clipboard, so checking right after it ties each copy
            // button to its own field.
            assertEquals("copied" + i, clipboard.getText().toString());
            assertEquals(Color.RED, field(history, RESULTS[i]).getCurrentTextColor());
        }
    }

    @Test
    public void freeBuildPutsTheAdaptiveBannerOnBothScreens() {
        History history = openFirstRow();
        // A second launcher is started here. Because null skips the write, the entries saved by
        // openFirstRow are still stored.
        View main = startWith(null).getRootView();
        for (View screen : new View[] {main, history.getWindow().getDecorView()}) {
            ViewGroup container = screen.findViewById(R.id.adaptiveContainer);
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(app.getString(R.string.bannerID), banner.getAdUnitId());
            // The adaptive banner's width should equal the configured screen width in dp.
            assertEquals(app.getResources().getConfiguration().screenWidthDp, banner.getAdSize().getWidth());
            assertTrue(banner.isLoading());
        }
    }
}
