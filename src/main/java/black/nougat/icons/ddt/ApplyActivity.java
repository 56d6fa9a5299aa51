/*
 * Builds a detail screen for one launcher, chosen by the launcher name passed in the starting
 * intent. onCreate finds that name in a set of parallel resource arrays and uses the matching
 * index to pick the package, backdrop image, accent color and help texts. It then fills a card
 * list shown through CardAdapter and sets the floating button's icon from the launcher's install
 * state. The button either applies the launcher, shows a dialog, or opens the store page. Back and
 * home presses first expand a collapsed app bar and leave only once it is fully open.
 */
package black.nougat.icons.ddt;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.a.f;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import black.nougat.icons.ddt.fragment.adapters.CardAdapter;
import black.nougat.icons.ddt.fragment.adapters.CardItem;
import black.nougat.icons.ddt.util.LauncherUtils;
import black.nougat.icons.ddt.util.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.h;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class ApplyActivity extends f {

    /**
     * Cards built in onCreate; they are copied into the adapter's own list afterwards, so later
     * changes here do not reach the screen.
     */
    final ArrayList<CardItem> items = new ArrayList<>();
    ImageView backdropView;
    CollapsingToolbarLayout collapsingToolbar;
    FloatingActionButton fab;
    RecyclerView recyclerView;
    protected Handler handler = new Handler();
    /**
     * Read from the "extra_installed" intent extra, which defaults to false; only the button click
     * reads it.
     */
    private Boolean installed;
    /**
     * Set from the launcher_packages entry whose index matches the title, and stays null when no
     * title matches; the store link uses it.
     */
    private String packageName;
    private String title;
    /**
     * Kept current by the offset listener in onCreate and read by the back and home handlers to
     * decide whether to expand the bar before leaving.
     */
    Boolean collapsed;
    AppBarLayout appBar;
    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);

        Intent intent = getIntent();
        title = intent.getStringExtra("extra_name");
        installed = intent.getBooleanExtra("extra_installed", false);

        backdropView = (ImageView) findViewById(R.id.backdrop);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        d().a().a(true);

        // On API 19 and below the status bar is made translucent so content can draw behind it;
        // newer versions color it directly further down.
        if (Build.VERSION.SDK_INT <= 19) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);
            final com.b.a.a tintManager = new com.b.a.a(this);
            tintManager.a();
            tintManager.b();
        }

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout,
                                        final int verticalOffset) {
                // An offset of 0 means the bar is fully expanded, and any negative value means it
                // has scrolled up at least partly.
                collapsed = verticalOffset < 0;
            }
        });

        collapsingToolbar.setTitle(title);

        // All these arrays are read by the same index, so their entries must stay in the same
        // order and have the same length as launcher_titles.
        String[] launcherTitle = getResources().getStringArray(R.array.launcher_titles);
        String[] launcherPackage = getResources().getStringArray(R.array.launcher_packages);
        TypedArray launcherColor = getResources().obtainTypedArray(R.array.launcher_colors);
        String[] launcherAbout = getResources().getStringArray(R.array.launcher_about);
        String[] launcherHelpIcons = getResources().getStringArray(R.array.launcher_help_icons);
        String[] launcherHelpWallpaper = getResources().getStringArray(R.array.launcher_help_wallpaper);
        String[] launcherHelpFolders = getResources().getStringArray(R.array.launcher_help_folders);

        TypedArray launcherIcon = getResources().obtainTypedArray(R.array.launcher_icons);

        fab = (FloatingActionButton) findViewById(R.id.fab1);

        // Each title that equals the intent's name adds five cards, so a duplicate title doubles
        // the list; if title matches none, items stays empty and no color, backdrop or package is
        // set. For example, a match at index 2 uses launcherPackage[2], launcherIcon[2],
        // launcherColor[2] and the three help strings at index 2.
        for (int i = 0; i < launcherTitle.length; i++) {
            if (title.equals(launcherTitle[i])) {
                packageName = launcherPackage[i];
                CardItem card;

                int resourceId = launcherIcon.getResourceId(i, -1);
                backdropView.setImageResource(resourceId);

                // Falls back to 0 when the entry at this index has no color.
                final int color = launcherColor.getColor(i, 0);
                collapsingToolbar.setBackgroundColor(color);

                if (Build.VERSION.SDK_INT <= 19) {
                    final com.b.a.a tintManager = new com.b.a.a(this);
                    tintManager.a();
                    tintManager.c = true;
                    if (tintManager.b) {
                        tintManager.e.setVisibility(0);
                    }
                    if (tintManager.a_4) {
                        tintManager.d.setBackgroundColor(color);
                    }
                    if (tintManager.b) {
                        tintManager.e.setBackgroundColor(color);
                    }
                } else {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // The system paints the status and navigation bar colors only when this flag
                    // is set and the translucent flag is cleared.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                    window.setNavigationBarColor(color);
                }
                collapsingToolbar.setContentScrimColor(color);

                // The icon and first card come from the launcher's live install state, which is
                // compared as text against the "installed" string.
                if (LauncherUtils.getInstallState(this, launcherPackage[i]).equals(getString(R.string.installed))) {
                    fab.setImageResource(R.drawable.app_ic_drawer_apply);
                    card = new CardItem(getResources().getString(R.string.launcher_installed),
                                         getResources().getString(R.string.launcher_installed_note));
                } else {
                    fab.setImageResource(R.drawable.app_fab_download);
                    card = new CardItem(getResources().getString(R.string.launcher_notinstalled),
                                         getResources().getString(R.string.launcher_notinstalled_note));
                }
                // Cards appear in a fixed order: install state, about, icon help, wallpaper help,
                // folder help.
                items.add(card);
                items.add(new CardItem(getString(R.string.launcher_card_title2), launcherAbout[i]));
                items.add(new CardItem(getString(R.string.launcher_card_title3), launcherHelpIcons[i]));
                items.add(new CardItem(getString(R.string.launcher_card_title4),
                                     launcherHelpWallpaper[i]));
                items.add(new CardItem(getString(R.string.launcher_card_title5), launcherHelpFolders[i]));
            }
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        CardAdapter adapter = new CardAdapter(this);
        // Clearing first means the adapter shows exactly the cards built above and nothing left
        // over.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Only the two TypedArrays need recycling; this comes after the loop because both are read
        // inside it.
        launcherIcon.recycle();
        launcherColor.recycle();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch uses the intent extra, not the install state checked in onCreate, so
                // the icon and the action can disagree when the two sources differ.
                if (installed) {
                    LauncherUtils.applyLauncher(ApplyActivity.this, title);
                } else {
                    // The launcher named by launcher_cm12 gets a dialog with the launcher_na text
                    // and a dismiss button instead of a store link; the dialog theme follows
                    // ThemeUtils.getTheme.
                    if (title.equals(getString(R.string.launcher_cm12))) {
                        new MaterialDialog.a(ApplyActivity.this).a(getString(R.string.launcher_na))
                                                                .b()
                                                                .e(ThemeUtils.getTheme(
                                                                        ApplyActivity.this) == 0
                                                                ? h.a
                                                                : h.b)
                                                                .c(R.string.okay).a(
                                new MaterialDialog.b() {
                                    @Override
                                    public void a(final MaterialDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).e().show();
                    } else {
                        // Logs a "Download"/"launcher" event for the title before opening the
                        // store page for packageName.
                        Analytics.getInstance()
                                               .getTracker(Analytics.TrackerName.APP)
                                               .a(new com.google.android.gms.analytics.f.a("Download", "launcher")
                                                                              .a(title).a()
                                               );
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the bar is collapsed, leaving is delayed: the bar expands with animation and the
        // new listener makes the same call as the else branch once the offset reaches 0.
        if (collapsed) {
            appBar.setExpanded(true, true);

            // Listeners added here are never removed, so a later return to offset 0 runs the call
            // again.
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                    if (verticalOffset == 0) {
                        android.support.v4.app.a.b(ApplyActivity.this);
                    }
                }
            });
        } else {
            android.support.v4.app.a.b(ApplyActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Only the home item is handled here; its case returns true to mark the press as consumed,
        // while other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (collapsed) {
                    appBar.setExpanded(true, true);

                    appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                            if (verticalOffset == 0) {
                                android.support.v4.app.a.b(ApplyActivity.this);
                            }
                        }
                    });
                } else {
                    // This calls the superclass's back handling directly, skipping this class's
                    // own onBackPressed. An IllegalStateException from it is reported to
                    // Crashlytics and the activity is then closed with finish().
                    try {
                        super.onBackPressed();
                    } catch (IllegalStateException e) {
                        Crashlytics.logException(e);
                        finish();
                    }
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
