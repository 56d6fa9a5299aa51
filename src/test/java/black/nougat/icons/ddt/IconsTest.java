/*
 * Covers the icon browser. It checks that categories from IconManager show as tabs with
 * per-category grid counts and that a tapped icon is previewed in a dialog. It also checks that
 * search suggestions from the icons content provider lead to the same dialog, and that pick mode
 * returns the tapped icon to the caller. Each test waits on IconFlags.iconsLoading so the shared
 * icon load has finished before it checks.
 */
package black.nougat.icons.ddt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.GridView;
import black.nougat.icons.ddt.core.icon.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IconsTest extends AppTest {

    private static GridView grid(MainActivity main) {
        // The fragment's root view is itself the GridView.
        return (GridView) main.fragmentManager.findFragmentByTag("iconsfrag").getView();
    }

    @Test
    public void iconsLoadAndShowByCategoryWithAPreview() throws Exception {
        // pickerMode is static and shared across tests, so each browsing test sets it explicitly.
        IconFlags.pickerMode = false;
        await(() -> !IconFlags.iconsLoading);
        assertEquals("[System, Apps]", IconManager.icons.keySet().toString());
        MainActivity main = main("black.nougat.icons.ddt.VIEW_ICONS");
        assertEquals(2, main.tabLayout.getChildCount());
        // The initial grid holds 3 icons; after tapping the Apps tab it holds 2.
        assertEquals(3, grid(main).getCount());
        tap(main, "Apps");
        assertEquals(2, grid(main).getCount());
        // A null view is accepted by performItemClick. Position 1 in Apps opens the preview
        // dialog, whose text names icon_calendar.
        grid(main).performItemClick(null, 1, 0);
        idle(1000);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "icon_calendar"));
    }

    @Test
    public void searchSuggestsIconsAndViewShowsThePickedOne() throws Exception {
        IconFlags.pickerMode = false;
        await(() -> !IconFlags.iconsLoading);
        Cursor found = app().getContentResolver().query(
                Uri.parse("content://black.nougat.icons.ddt.icons/search_suggest_query"), null, " ?", new String[]{"cam"}, null);
        assertTrue(found.moveToFirst());
        assertEquals(1, found.getCount());
        // The suggestion's intent data becomes a VIEW intent, which is delivered through
        // onNewIntent the same way a picked suggestion would arrive.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(found.getString(found.getColumnIndex("suggest_intent_data"))));
        main(Intent.ACTION_MAIN).onNewIntent(view);
        idle(1000);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "icon_camera"));
        MainActivity main = main(Intent.ACTION_MAIN);
        // An id with no icon shows the not-found text in the activity's own window.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://black.nougat.icons.ddt.icons/icon/99")));
        assertNotNull(find(main, main.getString(R.string.icon_dialog_not_found)));
    }

    @Test
    public void pickerReturnsTheTappedIconToTheLauncher() throws Exception {
        // Setting loading before the activity is built makes it open in its loading state, where
        // actionBar.a() reads Loading.
        IconFlags.iconsLoading = true;
        MainActivity main = main("org.adw.launcher.icons.ACTION_PICK_ICON");
        assertEquals("Loading", main.actionBar.a().toString());
        await(() -> !IconFlags.iconsLoading);
        // idle(3000) runs the work posted after loading ends, before the grid is tapped.
        idle(3000);
        assertTrue(IconFlags.pickerMode);
        grid(main).performItemClick(null, 0, 0);
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertNotNull(shadowOf(main).getResultIntent().getParcelableExtra("icon"));
        main = main(Intent.ACTION_MAIN);
        // pickerMode is not reset in this test, and in that mode a VIEW intent for icon 1 also
        // ends with RESULT_OK.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://black.nougat.icons.ddt.icons/icon/1")));
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }
}
