/*
 * Drives the main screen, the drug card and the pair card under Robolectric against the server
 * Host starts. It covers suggestions, adding drugs, the free and pro selection limits, loading
 * pairs, swiping, clearing, and the errors for an unreachable or unreadable server. DRS_SELECTED
 * and PAIRS_LOADED are static, so setUp empties them before each activity is built, and tearDown
 * waits for that activity's requests to answer. Helpers add drugs through the dropdown and wait on
 * rows and progress bars instead of fixed sleeps.
 */
package com.melvovan.pharmcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.melvovan.convipharm.R;
import com.melvovan.pharmcompat.items.DrClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Text for an empty selection, shared by the drug placeholder and, after clear, by the pairs
     * text.
     */
    private static final String NONE = "Препараты не выбраны.";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so its first requests go to the server Host started.
        Host.useServer();
        // Both lists are static and outlive activities; clearing them keeps one test's drugs and
        // pairs out of the next.
        MainActivity.DRS_SELECTED.clear();
        MainActivity.PAIRS_LOADED.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Uses controller.get() rather than activity, because recreate in
        // rotationKeepsThePlaceholders swaps the activity.
        Host.finishRequests(controller.get());
    }

    private void pick(String typed) throws Exception {
        Host.pick(activity, typed);
    }

    /**
     * expectedSize is the selection's total after this add. The wait also needs the drug progress
     * bar gone, so the add has fully finished before the next step.
     */
    private void add(String typed, int expectedSize) throws Exception {
        pick(typed);
        Host.waitFor(() -> MainActivity.DRS_SELECTED.size() == expectedSize
                && activity.mDrSelectedPrBar.getVisibility() != View.VISIBLE);
    }

    private void waitForPairs() throws Exception {
        // INVISIBLE and GONE both count as loaded.
        Host.waitFor(() -> activity.mPairsLoadedProgressbar.getVisibility() != View.VISIBLE);
    }

    private View row(RecyclerView list, int position) throws Exception {
        // The holder is null until the row is laid out, so the helper waits for it first.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mainScreenStartsEmptyAndStoresCommunityInfoAndPrice() throws Exception {
        assertEquals(View.VISIBLE, activity.mDrSelectedPlaceholder.getVisibility());
        assertEquals(NONE, activity.mDrSelectedPlaceholder.getText().toString());
        assertEquals(View.INVISIBLE, activity.mDrSelectedClear.getVisibility());
        assertNotNull(activity.findViewById(R.id.et_search_box));
        assertNotNull(activity.badge);
        assertEquals(View.VISIBLE, activity.badge.getVisibility());
        android.content.SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // The community info and the price arrive by request; waits for both to be stored before
        // reading them.
        Host.finishRequests(activity);
        assertEquals("199,00", prefs.getString("iapPrice", ""));
        assertTrue(prefs.getString("communityInfo", "").contains("<a href="));
    }

    @Test
    public void typingShowsTheServersSuggestions() throws Exception {
        AutoCompleteTextView box = activity.mSearchBoxEditText;
        // The filter asks the server off the main thread; these two letters bring three names, and
        // the first one is asserted.
        box.setText("ар");
        Host.waitFor(() -> box.getAdapter().getCount() == 3);
        assertEquals("Варфарин", box.getAdapter().getItem(0));
        assertEquals(View.INVISIBLE, activity.mAutoCompleteProgressBar.getVisibility());
    }

    @Test
    public void searchWithoutAReadableReplyGivesNoSuggestions() throws Exception {
        String server = MainActivity.serverAddress;
        // A reply that is not a JSON array: the community HTML stands in the place of the names.
        MainActivity.serverAddress = server + "/api/client/GetCommunityInfo?q=";
        // An unreadable reply gives an empty list, not null, plus a toast posted to the main
        // looper.
        assertTrue(activity.autocomplete("асп").isEmpty());
        Host.waitFor(() -> "Ошибка при чтении ответа с сервера".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // This address cannot be connected to: the list is again empty, but no toast is shown.
        MainActivity.serverAddress = "127.0.0.1:1";
        assertTrue(activity.autocomplete("асп").isEmpty());
        // Idles first so that a toast, if one were posted, would be counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pickingASuggestionPutsTheDrugOnTop() throws Exception {
        add("парац", 1);
        // The second drug lands at index 0, since new picks go on top of the list.
        add("амокс", 2);
        assertEquals("Амоксициллин + Клавулановая кислота", MainActivity.DRS_SELECTED.get(0).getDrname());
        RecyclerView list = activity.findViewById(R.id.dr_selected_recyclerview);
        View top = row(list, 0);
        assertEquals("Амоксициллин + Клавулановая кислота",
                ((TextView) top.findViewById(R.id.dr_item_name)).getText().toString());
        assertEquals("Антибиотики-пенициллины",
                ((TextView) top.findViewById(R.id.dr_item_class)).getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.dr_item_class).getVisibility());
        // Once anything is selected, the clear button shows and the placeholder goes INVISIBLE,
        // not GONE.
        assertEquals(View.VISIBLE, activity.mDrSelectedClear.getVisibility());
        assertEquals(View.INVISIBLE, activity.mDrSelectedPlaceholder.getVisibility());
    }

    @Test
    public void selectionLimits() throws Exception {
        add("аспир", 1);
        // Picking a drug that is already selected is refused with a toast and leaves the size at
        // 1.
        pick("аспир");
        Host.waitFor(() -> "Этот препарат уже добавлен".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MainActivity.DRS_SELECTED.size());

        // Four made-up drugs make five. In the free version the next pick is refused with a
        // Snackbar whose action opens AboutActivity.
        Host.select(4);
        pick("варф");
        Host.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        View snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Анализ нескольких препаратов доступен в полной версии", ((TextView) snackbarText).getText().toString());
        assertEquals(5, MainActivity.DRS_SELECTED.size());
        ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_action)).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // proEnabled is set directly, bypassing billing. Five more drugs make ten, the pro
        // maximum, and the next pick gets the maximum-reached toast.
        activity.proEnabled = 1;
        Host.select(5);
        pick("варф");
        Host.waitFor(() -> "Выбрано максимальное количество препаратов".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, MainActivity.DRS_SELECTED.size());
    }

    @Test
    public void twoDrugsShowTheirPairTintedByRisk() throws Exception {
        add("варф", 1);
        add("кларит", 2);
        waitForPairs();
        assertEquals(1, MainActivity.PAIRS_LOADED.size());
        RecyclerView pairs = activity.findViewById(R.id.pairsshort_recyclerview);
        assertEquals(View.VISIBLE, pairs.getVisibility());
        View pair = row(pairs, 0);
        // The later-added drug is shown first in the pair.
        assertEquals("Кларитромицин", ((TextView) pair.findViewById(R.id.pair_item_name1)).getText().toString());
        assertEquals("Варфарин", ((TextView) pair.findViewById(R.id.pair_item_name2)).getText().toString());
        // The risk colour is a BlendModeColorFilter on the strip's background; for this pair it is
        // 0xffcc0000.
        BlendModeColorFilter tint = (BlendModeColorFilter) pair.findViewById(R.id.pair_item_color).getBackground().getColorFilter();
        assertEquals(0xffcc0000, tint.getColor());
        // An answer with fewer pairs than the rows on screen, as when two analyses overlap.
        add("аспир", 3);
        waitForPairs();
        // Waiting for row 1 makes sure at least two pair rows are on screen before the smaller
        // answer arrives.
        row(pairs, 1);
        // The top drug is swapped in place and only its row is refreshed, so LoadPairs is called
        // by hand to request the new set.
        MainActivity.DRS_SELECTED.set(0, new DrClass("Лоратадин", "", "лоратадин"));
        activity.drClassAdapter.notifyItemChanged(0);
        activity.LoadPairs();
        waitForPairs();
        // 100 ms of looper time lets the list finish updating after the answer, so the child count
        // matches the new pairs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pairs.getChildCount());
        // Each load's request queue stops once its request is done.
        Host.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread instanceof NetworkDispatcher && thread.isAlive()));
    }

    @Test
    public void devicesBeforeApi26ReachTheServerOverHttpsToo() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked as 25 for this test only; finally puts the real value back so later
        // tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            add("варф", 1);
            add("аспир", 2);
            waitForPairs();
            assertEquals(1, MainActivity.PAIRS_LOADED.size());
            // The drug card needs only the drname extra.
            Intent intent = new Intent().putExtra("drname", "Аспирин");
            DrdetailsActivity card = Robolectric.buildActivity(DrdetailsActivity.class, intent).setup().get();
            Host.waitFor(() -> card.mDrdetailsScrollview.getVisibility() == View.VISIBLE);
            assertTrue(card.mDrDetailsSummaryTV.getText().toString().startsWith("Торговое наименование: Аспирин"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void analysisWithOneDrugOrNoInteractions() throws Exception {
        add("лорат", 1);
        // With a single drug, the pairs text asks for a second one.
        assertEquals("Для анализа необходимо выбрать хотя бы два препарата.", activity.mPairsNotFoundText.getText().toString());
        add("омепр", 2);
        waitForPairs();
        // startsWith is used because this text continues after its first sentence.
        assertTrue(activity.mPairsNotFoundText.getText().toString().startsWith("Взаимодействия между выбранными препаратами в базе не найдены."));
        assertEquals(View.VISIBLE, activity.mPairsNotFoundText.getVisibility());
        assertEquals(0, MainActivity.PAIRS_LOADED.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipingARowLeftRemovesTheDrug() throws Exception {
        add("варф", 1);
        add("аспир", 2);
        waitForPairs();
        RecyclerView list = activity.findViewById(R.id.dr_selected_recyclerview);
        View top = row(list, 0);
        // The touch starts 10 px inside the list's right edge, halfway down the top row.
        float y = top.getTop() + top.getHeight() / 2f;
        float x = list.getWidth() - 10f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of the width further left, drag the row by its whole
        // width, ending at x = -10.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * list.getWidth() / 10f, y, 0));
        }
        // Mid-swipe the red strip and the icon are drawn behind the row.
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // Two pixels from the right edge lies in the red strip; half a row height from it lies on
        // the white icon.
        assertEquals(Color.RED, bitmap.getPixel(list.getWidth() - 2, (int) y));
        assertEquals(Color.WHITE, bitmap.getPixel(list.getWidth() - top.getHeight() / 2, (int) y));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 0, y, 0));
        // Each round advances the looper 100 ms, so the swipe's animation can end and the removal
        // can run.
        Host.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return MainActivity.DRS_SELECTED.size() == 1;
        });
        // The swiped row was the top one, the later-added drug, so the first drug remains.
        assertEquals("Варфарин", MainActivity.DRS_SELECTED.get(0).getDrname());
        assertEquals("Для анализа необходимо выбрать хотя бы два препарата.", activity.mPairsNotFoundText.getText().toString());
    }

    @Test
    public void clearEmptiesBothLists() throws Exception {
        add("варф", 1);
        add("аспир", 2);
        waitForPairs();
        assertFalse(MainActivity.PAIRS_LOADED.isEmpty());
        // Clear empties both static lists at once and resets the pairs text to the empty-selection
        // text.
        activity.mDrSelectedClear.performClick();
        assertTrue(MainActivity.DRS_SELECTED.isEmpty());
        assertTrue(MainActivity.PAIRS_LOADED.isEmpty());
        assertEquals(NONE, activity.mPairsNotFoundText.getText().toString());
        assertEquals(View.VISIBLE, activity.mDrSelectedPlaceholder.getVisibility());
    }

    @Test
    public void tappingADrugOpensItsCard() throws Exception {
        add("аспир", 1);
        row(activity.findViewById(R.id.dr_selected_recyclerview), 0).performClick();
        // Tapping the drug row starts the card with the drug's name as the drname extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Аспирин", intent.getStringExtra("drname"));
        DrdetailsActivity card = Robolectric.buildActivity(DrdetailsActivity.class, intent).setup().get();
        Host.waitFor(() -> card.mDrdetailsScrollview.getVisibility() == View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A positive height shows the card was laid out, not only made visible.
        assertTrue("the card is on screen", card.mDrdetailsScrollview.getHeight() > 0);
        assertTrue(card.mDrDetailsSummaryTV.getText().toString().startsWith("Торговое наименование: Аспирин"));
        assertTrue(card.mDrDetailsSummaryTV.getText().toString().contains("Действующее вещество: ацетилсалициловая кислота"));
        assertNotNull(card.mAdView);
        Spanned reference = (Spanned) card.mDrDetailsReferencesTV.getText();
        // The references text carries one ViewLinkSpan, and clicking it starts an ACTION_VIEW
        // intent.
        ViewLinkSpan[] links = reference.getSpans(0, reference.length(), ViewLinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(card.mDrDetailsReferencesTV);
        Intent view = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://example.org/"));
        // The toolbar's home item finishes the card.
        shadowOf(card).clickMenuItem(android.R.id.home);
        assertTrue(card.isFinishing());
    }

    @Test
    public void tappingAPairOpensItsDetails() throws Exception {
        add("варф", 1);
        add("аспир", 2);
        waitForPairs();
        row(activity.findViewById(R.id.pairsshort_recyclerview), 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The pair travels to the card as JSON in pairMergedShort; this pair has riskRating 4.
        assertTrue(intent.getStringExtra("pairMergedShort").contains("\"riskRating\":4"));
        PairdetailsActivity card = Robolectric.buildActivity(PairdetailsActivity.class, intent).setup().get();
        Host.waitFor(() -> card.mPairDetailsScrollView.getVisibility() == View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("the card is on screen", card.mPairDetailsScrollView.getHeight() > 0);
        assertEquals("• Аспирин (ацетилсалициловая кислота)\n• Варфарин (варфарин)", card.mPairDetailsDrsTextView.getText().toString());
        assertTrue(card.mPairDetailsCommentTextView.getText().toString().startsWith("Высокий риск кровотечений."));
        String links = card.mPairDetailsRefTextView.getText().toString();
        // References are numbered lines, at least two of them here.
        assertTrue(links.startsWith("1. ") && links.contains("\n2. "));
        assertNotNull(card.mAdView);
    }

    @Test
    public void analysisAndPairDetailsWithoutServerShowAnError() throws Exception {
        Host.finishRequests(activity);
        MainActivity.serverAddress = "127.0.0.1:1";
        // Two made-up drugs and an adapter refresh set off a pairs request to the unreachable
        // address.
        Host.select(2);
        activity.drClassAdapter.notifyDataSetChanged();
        Host.waitFor(() -> "Ошибка при соединении с сервером".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar is hidden again after the error.
        assertEquals(View.INVISIBLE, activity.mPairsLoadedProgressbar.getVisibility());
        ShadowToast.reset();
        // A pair card with only sellName1 in its JSON still asks the server and shows the same
        // error.
        Intent intent = new Intent().putExtra("pairMergedShort", "{\"sellName1\":\"Аспирин\"}");
        PairdetailsActivity card = Robolectric.buildActivity(PairdetailsActivity.class, intent).setup().get();
        Host.waitFor(() -> "Ошибка при соединении с сервером".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, card.mPairDetailsProgressBar.getVisibility());
    }

    @Test
    public void aboutFromTheMenuShowsCommunityAndPrice() throws Exception {
        android.content.SharedPreferences prefs = activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        Host.finishRequests(activity);
        // The about item uses an action view, so the click goes to that view rather than to the
        // menu item.
        activity.mainactivityTB.getMenu().findItem(R.id.action_about).getActionView().performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // Opening the about screen stores informedOnIAP = 1.
        assertEquals(1, prefs.getInt("informedOnIAP", 0));
        Spanned community = (Spanned) about.mCommunityInfoTV.getText();
        assertEquals(1, community.getSpans(0, community.length(), ViewLinkSpan.class).length);
        String purchase = about.mPurchaseInfoTV.getText().toString();
        // The price shown is the one stored from the server, not the other amount.
        assertTrue(purchase.contains("199,00") && !purchase.contains("249,00"));
        // After the about screen has been opened, pausing and resuming the main screen hides the
        // badge.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, activity.badge.getVisibility());
    }

    @Test
    public void rotationKeepsThePlaceholders() throws Exception {
        add("лорат", 1);
        // The recreated activity loads the community info and the price again: it stores them anew.
        Host.finishRequests(activity);
        // Clearing the prefs makes tearDown wait for the recreated activity's own writes rather
        // than the earlier ones.
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        controller.recreate();
        MainActivity recreated = controller.get();
        // The drug survives recreation through the static list: the placeholder stays hidden,
        // clear stays visible, and the pairs text still asks for a second drug.
        assertEquals("Для анализа необходимо выбрать хотя бы два препарата.", recreated.mPairsNotFoundText.getText().toString());
        assertEquals(View.INVISIBLE, recreated.mDrSelectedPlaceholder.getVisibility());
        assertEquals(View.VISIBLE, recreated.mDrSelectedClear.getVisibility());
    }
}
