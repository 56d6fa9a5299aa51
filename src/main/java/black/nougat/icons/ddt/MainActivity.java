/*
 * Runs the app's main screen: one content_frame whose fragment is chosen from a numbered
 * navigation drawer, from incoming Intent actions, and by the back key. Drawer clicks and
 * handleIntent both end in showFragment or replaceFragment, which place the fragment, set the
 * action bar title and hide fabs through updateFabVisibility. handleBackNavigation then decides
 * how to return home from that title text. Shared state includes selectedId, transitionPending and
 * collapsed here, the static currentActivity and currentWallpaper, and the WallpaperStore,
 * WallpaperFlags and IconFlags values that the wallpaper and icon-picker paths read and set. It
 * also serves the icon request callbacks, showing a dialog and then mailing the request zip.
 */
package black.nougat.icons.ddt;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import black.nougat.icons.ddt.core.icon.IconApplier;
import black.nougat.icons.ddt.core.icon.IconFlags;
import black.nougat.icons.ddt.core.wallpaper.NetworkUtils;
import black.nougat.icons.ddt.core.wallpaper.WallpaperStore;
import black.nougat.icons.ddt.core.wallpaper.WallpaperFlags;
import black.nougat.icons.ddt.core.wallpaper.WallpaperItem;
import black.nougat.icons.ddt.dialog.IconRequestDialog;
import black.nougat.icons.ddt.dialog.IconSuggestionDialog;
import black.nougat.icons.ddt.fragment.ContactFragment;
import black.nougat.icons.ddt.fragment.HomeFragment;
import black.nougat.icons.ddt.fragment.IconsFragment;
import black.nougat.icons.ddt.fragment.LauncherAltFragment;
import black.nougat.icons.ddt.fragment.LauncherFragment;
import black.nougat.icons.ddt.fragment.LoadingFragment;
import black.nougat.icons.ddt.fragment.RequestFragment;
import black.nougat.icons.ddt.fragment.RetryFragment;
import black.nougat.icons.ddt.fragment.WallpaperFragment;
import black.nougat.icons.ddt.util.BillingPrefs;
import black.nougat.icons.ddt.util.BuildUtils;
import black.nougat.icons.ddt.util.ThemeUtils;
import black.nougat.icons.ddt.util.iab.DonateActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.mikepenz.materialdrawer.a_2;
import com.mikepenz.materialdrawer.b_2;
import com.mikepenz.materialdrawer.c.i;
import com.mikepenz.materialdrawer.c.j;
import com.mikepenz.materialdrawer.c.k;
import com.mikepenz.materialdrawer.c_2;
import com.mikepenz.materialdrawer.d_2;

import java.util.ArrayList;

/**
 * Implements RequestFragment.Callbacks for the icon request flow (onRequestStart, onRequestFinish)
 * and c_2.a, whose a(View, item) method receives drawer clicks.
 */
public class MainActivity extends f implements RequestFragment.Callbacks, c_2.a {
    /**
     * Set in onCreate to the newest instance; finishApp, the connectivity checks and the
     * no-connection dialog all go through it, so it points at whichever MainActivity was created
     * last.
     */
    public static Activity currentActivity;
    /**
     * Wallpaper picked when a wallpaper screen opens (the first entry of
     * WallpaperStore.wallpapers); saved under listCacheKey across recreation and read back in
     * onCreate.
     */
    public static WallpaperItem currentWallpaper;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public c_2 drawer;
    /**
     * Local reference to WallpaperStore.wallpapers, refreshed each time a wallpaper screen is
     * opened.
     */
    public ArrayList<WallpaperItem> wallpapers;
    public android.support.v7.a.a actionBar;
    // Fragment Manager
    public FragmentManager fragmentManager = getFragmentManager();
    public AppBarLayout appBar;
    LayoutTransition layoutTransition;
    CoordinatorLayout mainContent;
    FloatingActionButton fabRequest, fabContact;
    private final String logTag = "MainActivity";
    private final String listCacheKey = "list_cache";
    /**
     * handler runs the 3-second waits started by handleIntent, delayHandler the navigation delays
     * in handleBackNavigation and showFragment; both are built with the activity, so their
     * Runnables run on the thread that created it.
     */
    private Handler handler = new Handler();
    private Handler delayHandler = new Handler();
    // Drawer Menu
    private a_2 drawerResult;
    /**
     * Number of the drawer screen currently shown, starting at 100 for home; compared with clicked
     * items and reset to 100 whenever back navigation returns home.
     */
    Long selectedId = 100L;
    // Boolean
    Boolean transitionPending = false;
    /**
     * Tracks whether the app bar is scrolled away from fully expanded, so navigation can expand it
     * again.
     */
    Boolean collapsed = false;
    private ProgressBar progressSpinner;
    // Bundle Data
    private String stateSelectedKey = "state_selected";
    private String stateSelectedTitleKey = "state_selected_title";

    //region - Create Activity -

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frame);

        // Base setup
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        this.actionBar = d().a();
        if (actionBar != null) {
            actionBar.e();
            actionBar.a(true);
        }

        // Translucent status bar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Window window = MainActivity.this.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Only on API 19 and below; FLAG_TRANSLUCENT_STATUS is ORed into the current window
            // flags so flags already set stay in place.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            com.b.a.a tintManager = new com.b.a.a(MainActivity.this);
            tintManager.a();
            tintManager.b();
        }

        // Base Views
        this.progressSpinner = (ProgressBar) findViewById(R.id.base_progressSpinner);
        this.fabRequest = (FloatingActionButton) findViewById(R.id.fab_request);
        this.fabContact = (FloatingActionButton) findViewById(R.id.fab_contact);
        this.mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        this.appBar = (AppBarLayout) findViewById(R.id.appbar);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Collapsing AppBar state detection
        this.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and negative as the bar scrolls up, so any
                // partial collapse counts: -1 sets collapsed to true, 0 sets it to false.
                collapsed = verticalOffset < 0;
            }
        });

        // Base transition
        this.layoutTransition = new LayoutTransition();
        appBar.setLayoutTransition(layoutTransition);

        // Keep a static reference to this activity
        currentActivity = this;

        // Normal drawer dark/light switch
        int drawerIcons;
        // Theme value 0 picks the light drawer icon color; every other value picks the dark one.
        if (ThemeUtils.getTheme(this) == 0) {
            drawerIcons = R.color.icon_drawer_light;
        } else {
            drawerIcons = R.color.icon_drawer_dark;
        }

        // Normal Drawer Menu
        final j headerItem = new j().a(getString(R.string.app_name)).m();
        this.drawerResult = new b_2().a(this).a().b().c().a(savedInstanceState).a(headerItem).e().d().f();
        // Screen items carry 100, 200, 300, 400 and 500; the action items after the divider carry
        // 600 to 604. The click handler a(View, ...) branches on these same numbers, so a change
        // here must be matched there.
        com.mikepenz.materialdrawer.c.a.a Home = new i().b(R.string.drawer_home).a(R.drawable.app_ic_drawer_home).c(drawerIcons).e_().a(100L).d(true);
        com.mikepenz.materialdrawer.c.a.a Launcher = new i().b(R.string.drawer_launcher).a(R.drawable.app_ic_drawer_apply).c(drawerIcons).e_().a(200L).d(true);
        com.mikepenz.materialdrawer.c.a.a Wallpaper = new i().b(R.string.drawer_wallpaper).a(R.drawable.app_ic_drawer_wallpaper).c(drawerIcons).e_().a(300L).d(true);
        com.mikepenz.materialdrawer.c.a.a Icons = new i().b(R.string.drawer_icons).a(R.drawable.app_ic_drawer_icons).c(drawerIcons).e_().a(400L).d(true);
        com.mikepenz.materialdrawer.c.a.a Request = new i().b(R.string.drawer_request).a(R.drawable.app_ic_drawer_request).c(drawerIcons).e_().a(500L).d(true);
        com.mikepenz.materialdrawer.c.f divider = new com.mikepenz.materialdrawer.c.f();
        com.mikepenz.materialdrawer.c.a.a Donate = new k().b(R.string.drawer_donate).a(R.drawable.app_ic_drawer_donate).c(drawerIcons).e_().a(600L).d(false);
        com.mikepenz.materialdrawer.c.a.a Rate = new k().b(R.string.drawer_rate).a(R.drawable.app_ic_drawer_rate).c(drawerIcons).e_().a(601L).d(false);
        com.mikepenz.materialdrawer.c.a.a Share = new k().b(R.string.drawer_share).a(R.drawable.app_ic_drawer_share).c(drawerIcons).e_().a(602L).d(false);
        com.mikepenz.materialdrawer.c.a.a Contact = new k().b(R.string.drawer_social).a(R.drawable.app_ic_drawer_social).c(drawerIcons).e_().a(603L).d(true);
        com.mikepenz.materialdrawer.c.a.a Settings = new k().b(R.string.drawer_settings).a(R.drawable.app_ic_drawer_settings).c(drawerIcons).e_().a(604L).d(false);
        // savedInstanceState goes to both builders, and this activity is registered as the item
        // listener, so clicks arrive in a(View, ...) below.
        this.drawer = new d_2()
                .a((Activity) this)
                .a(toolbar)
                .b()
                .a()
                .a(this.drawerResult)
                .a(Home, Launcher, Wallpaper, Icons, Request, divider, Donate, Rate, Share, Contact, Settings)
                .a(new c_2.b() {
                    // The three drawer listener hooks are left empty.
                    @Override
                    public void onDrawerOpened(View view) {
                    }

                    @Override
                    public void onDrawerClosed(View view) {
                    }

                    @Override
                    public void onDrawerSlide(View view, float slideOffset) {
                    }
                })
                .a((c_2.a) this)
                .a(savedInstanceState)
                .g()
                .h();

        // On a first launch the home fragment is placed with replace() and no back stack entry, so
        // an empty back stack means home is showing; on recreation only the static wallpaper is
        // read back, null if none was saved.
        if (savedInstanceState == null) {
            // Check the license state
            if (BillingPrefs.isLicensed(this)) {
                BillingPrefs.setLicenseFlag(this, false);
            } else {
                // Start the license activity
                Intent intent = new Intent(this, LicenseActivity.class);
                startActivity(intent);
            }
            fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), "home").commit();
            actionBar.a(getString(R.string.drawer_home));
            updateFabVisibility(getString(R.string.drawer_home));
        } else {
            MainActivity.currentWallpaper = (WallpaperItem) savedInstanceState.get(listCacheKey);
        }

        // Check if the license was successfully completed
        if (getIntent().getIntExtra("LICENSED", 0) == 1) {
            // Only an int extra LICENSED equal to 1 shows the toast; a missing extra defaults to 0
            // and shows nothing.
            Toast.makeText(this, getString(R.string.licensed), Toast.LENGTH_LONG).show();
        }

        // The launching Intent goes through the same handler as later ones from onNewIntent, so
        // picker and wallpaper actions also work on a cold start.
        handleIntent(getIntent());
    }
    //endregion

    //region - Life Cycle -

    // Event tracking
    @Override
    public void onStart() {
        super.onStart();
        // Passes logTag under the "&cd" key to the APP tracker on every start.
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP).a("&cd", logTag);
    }

    // onResume
    @Override
    protected void onResume() {

        // The billing error flag is cleared right after the snackbar shows, so each recorded error
        // is reported once.
        if (BillingPrefs.hasBillingError(this)) {
            // Show a snackbar that an in app billing error has occurred
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getString(R.string.in_app_bill_error), Snackbar.LENGTH_LONG).show();
            // Set in app billing error to false so the message doesn't show up again.
            BillingPrefs.setBillingError(this, false);
        }
        super.onResume();
    }

    // onSaveInstance
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored only when set; onCreate then reads null back for the missing key.
        if (MainActivity.currentWallpaper != null) {
            outState.putSerializable(listCacheKey, MainActivity.currentWallpaper);
        }
        // The Bundle returned by drawer.a(outState) is the one that receives the number and title
        // and is handed to super.
        Bundle mState = drawer.a(outState);
        mState.putLong(stateSelectedKey, selectedId);
        // The title is saved because back handling and fab visibility are driven by the title
        // text, not by selectedId.
        mState.putString(stateSelectedTitleKey, String.valueOf(actionBar.a()));
        super.onSaveInstanceState(mState);
    }

    // onRestoreInstance
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // With missing keys the title falls back to "Home" and the selected number to 100.
        actionBar.a(savedInstanceState.getString(stateSelectedTitleKey, "Home"));
        updateFabVisibility(savedInstanceState.getString(stateSelectedTitleKey, "Home"));
        selectedId = savedInstanceState.getLong(stateSelectedKey, 100L);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // postponeEnterTransition exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }
    }

    // onPause
    @Override
    protected void onPause() {
        super.onPause();
    }

    // onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //endregion

    @Override
    public boolean a(View view, com.mikepenz.materialdrawer.c.a.a drawerItem) {
        // Handles a clicked drawer item by its number: returns true only when it just closes the
        // drawer, and false after any navigation or launch.
        boolean consumed;
        // Re-clicking the shown screen only closes the drawer for numbers below 500; on icons
        // (400) tapping icons again just closes it, but on request (500) tapping request runs the
        // branch below and rebuilds the request fragment.
        if (selectedId == drawerItem.c() & selectedId < 500) {
            // Just close the drawer
            drawer.c();
            consumed = true;
        } else {
            // Initiate a different fragment
            if (selectedId == 400) {
                transitionPending = true;
            }
            selectedId = drawerItem.c();
            // Home reuses back navigation with the current title, popping whatever screen is open
            // and resetting the selection to 100.
            if (drawerItem.c() == 100) {
                handleBackNavigation(actionBar.a().toString());
            } else if (drawerItem.c() == 200) {
                // The apply_simple integer resource picks the launcher screen: 1 shows
                // LauncherAltFragment, any other value LauncherFragment.
                int launcherInt = getResources().getInteger(R.integer.apply_simple);
                if (launcherInt == 1) {
                    showFragment(new LauncherAltFragment(), "launcher_alt", getString(R.string.drawer_launcher));
                } else {
                    showFragment(new LauncherFragment(), "launcher", getString(R.string.drawer_launcher));
                }
            } else if (drawerItem.c() == 300) {
                // Without a connection only the dialog shows; a null WallpaperStore.wallpapers
                // leads to the retry screen, otherwise the first wallpaper's data is passed as the
                // argument "WallpaperFrag_data".
                if (!NetworkUtils.isConnected(currentActivity)) {
                    showNoConnectionDialog();
                } else {
                    if (WallpaperStore.wallpapers == null) {
                        showFragment(new RetryFragment(), "retry", getString(R.string.retry));
                    } else {
                        WallpaperFragment frag = new WallpaperFragment();
                        Bundle arguments = new Bundle();
                        wallpapers = WallpaperStore.wallpapers;
                        currentWallpaper = wallpapers.get(0);
                        arguments.putSerializable("WallpaperFrag_data", MainActivity.currentWallpaper.data);
                        frag.setArguments(arguments);
                        showFragment(frag, "wallpaper", getString(R.string.drawer_wallpaper));
                    }
                }
            } else if (drawerItem.c() == 400) {
                showFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
            } else if (drawerItem.c() == 500) {
                showFragment(new RequestFragment(), "icon_request", getString(R.string.drawer_request));
            } else if (drawerItem.c() == 600) {
                // Numbers 600 to 602 and 604 start other activities and leave the current fragment
                // in place, though selectedId still takes the new number.
                Intent intent = new Intent(this, DonateActivity.class);
                startActivity(intent);
            } else if (drawerItem.c() == 601) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // With no app able to open the store page, the ActivityNotFoundException is caught
                // and a snackbar shown.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
            } else if (drawerItem.c() == 602) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The share text joins the app name with a store link built from this package
                // name.
                String shareText = "Check out " + getString(R.string.app_name) + " on Google Play Store https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(sendIntent, "Share to..."));
            } else if (drawerItem.c() == 603) {
                showFragment(new ContactFragment(), "contact", getString(R.string.drawer_social));
            } else if (drawerItem.c() == 604) {
                // On Lollipop and later the settings screen opens with a scene transition built
                // from this activity.
                if (BuildUtils.isLollipop()) {
                    ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(this);
                    startActivity(new Intent(this, SettingsActivity.class), optionsCompat.toBundle());
                } else {
                    startActivity(new Intent(this, SettingsActivity.class));
                }
            }
            consumed = false;
        }
        return consumed;
    }

    // Overlay Back Press
    private Boolean handleBackNavigation(String title) {
        // Returns true only when the title matches none of request, social or icons and the back
        // stack is empty, telling onBackPressed to run the default action; every other case heads
        // home and returns false. Titles are compared ignoring case.
        final int mCount = fragmentManager.getBackStackEntryCount();

        // Request and social hide their fab, wait 250 ms, then pop and reset selection, drawer and
        // title to home; a collapsed bar is expanded with animation 200 ms later, 450 ms after the
        // press.
        if (title.equalsIgnoreCase(getString(R.string.drawer_request))) {
            fabRequest.hide();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabRequest.getLayoutParams();
            params.setBehavior(null);

            delayHandler.postDelayed(new Runnable() {
                public void run() {
                    fragmentManager.popBackStack();
                    selectedId = 100L;
                    drawer.a(100, false);
                    actionBar.a(getString(R.string.drawer_home));
                    if (collapsed) {
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                appBar.setExpanded(true, true);
                            }
                        }, 200);
                    }
                }
            }, 250);
        } else if (title.equalsIgnoreCase(getString(R.string.drawer_social))) {
            fabContact.hide();

            delayHandler.postDelayed(new Runnable() {
                public void run() {
                    fragmentManager.popBackStack();
                    selectedId = 100L;
                    drawer.a(100, false);
                    actionBar.a(getString(R.string.drawer_home));
                    if (collapsed) {
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                appBar.setExpanded(true, true);
                            }
                        }, 200);
                    }
                }
            }, 250);
        } else if (title.equalsIgnoreCase(getString(R.string.drawer_icons))) {
            // Icons pops at once and removes the tab row with a 550 ms start delay on the
            // disappearing change; a collapsed bar re-expands without animation after 200 ms, and
            // transitionPending is cleared so the next showFragment does not remove the tabs
            // again.
            fragmentManager.popBackStack();
            selectedId = 100L;
            drawer.a(100, false);
            actionBar.a(getString(R.string.drawer_home));
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 550);
            appBar.removeView(tabLayout);
            if (collapsed) {
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(true, false);
                    }
                }, 200);
            }
            transitionPending = false;
        } else if (mCount > 0) {
            fragmentManager.popBackStack();
            selectedId = 100L;
            drawer.a(100, false);
            actionBar.a(getString(R.string.drawer_home));
            if (collapsed) {
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(true, true);
                    }
                }, 200);
            }
        } else {
            // Empty stack and no special title: the caller runs the default back action.
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // When drawer.d() is true, back only calls drawer.c(); otherwise back navigation runs, and
        // super.onBackPressed only when it returns true.
        if (drawer.d()) {
            drawer.c();
        } else if (handleBackNavigation(actionBar.a().toString())) {
            super.onBackPressed();
        }
    }

    /**
     * Adds the fragment to content_frame with slide animations and records it on the back stack
     * under name. The pop is queued before the add, so the prior screen is dropped rather than
     * kept beneath, and back from the new screen reaches the home fragment from onCreate. With
     * transitionPending set, pop and commit are deferred 750 ms so the tab row can animate out
     * first.
     */
    public final void showFragment(Fragment fragment, final String name, final String title) {
        final FragmentManager fm = super.getFragmentManager();

        final FragmentTransaction ft = fm.beginTransaction();
        // The same enter and exit animators also serve for pop enter and pop exit.
        ft.setCustomAnimations(R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit);

        if (!transitionPending) {
            if (collapsed) {
                appBar.setExpanded(true, true);
            }
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            }

            ft.add(R.id.content_frame, fragment, name);
            ft.addToBackStack(name);
            // A failing commit is reported to Crashlytics; the title and fabs are still updated.
            try {
                ft.commit();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            updateFabVisibility(title);
            actionBar.a(title);
        } else {
            if (collapsed) {
                appBar.setExpanded(true, true);
            }
            // After this tab row removal, the disappearing change starts after 250 ms.
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 250);
            appBar.removeView(tabLayout);
            if (fm.getBackStackEntryCount() > 0) {
                // Pop and commit are both posted 750 ms out on delayHandler; equal delays on one
                // handler run in posting order, so the pop still precedes the add.
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            fm.popBackStack();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }, 750);
            }
            ft.add(R.id.content_frame, fragment, name);
            ft.addToBackStack(name);
            delayHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        ft.commit();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    updateFabVisibility(title);
                    actionBar.a(title);
                }
            }, 750);
            // Cleared at once, before the delayed commit runs, so a second call within those 750
            // ms takes the immediate path.
            transitionPending = false;
        }
    }

    /**
     * Swaps content_frame to the fragment with no back stack entry and no animation; a failed
     * commit is ignored silently, and the title and fabs are set either way. The intent paths use
     * it so a loading screen can later be replaced by the real one.
     */
    public final void replaceFragment(Fragment fragment, String name, String title) {
        final FragmentManager fm = super.getFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.content_frame, fragment, name);
        try {
            ft.commit();
        } catch (Exception ex) {
        }
        actionBar.a(title);
        updateFabVisibility(title);
    }

    // Hide all fabs on initial load and home screen
    private void updateFabVisibility(String fragTitle) {
        // Only the request and social titles leave a fab untouched: request hides just the contact
        // fab, social hides just the request fab; home, Loading, retry and every other title hide
        // both.
        if (!fragTitle.equals(getString(R.string.drawer_home))) {
            if (fragTitle.equals(getString(R.string.drawer_request))) {
                // Hide Contact Fab
                fabContact.hide();
                return;
            } else if (fragTitle.equals(getString(R.string.drawer_social))) {
                // Hide Request Fab
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabRequest.getLayoutParams();
                params.setBehavior(null);
                fabRequest.hide();
                return;
            }
        }
        // Hide all fabs
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fabRequest.getLayoutParams();
        params.setBehavior(null);
        fabRequest.hide();
        fabContact.hide();
    }

    private void showNoConnectionDialog() {
        // Built on currentActivity; theme 0 selects the first of the two dialog themes, and the
        // callback only dismisses the dialog.
        new com.afollestad.materialdialogs.MaterialDialog.a(currentActivity)
                .a(getString(R.string.noconnection)).b(getString(R.string.noconnection_msg)).b(R.string.okay)
                .a(new com.afollestad.materialdialogs.MaterialDialog.b() {
                    @Override
                    public void b(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .e((ThemeUtils.getTheme(MainActivity.this) == 0) ? com.afollestad.materialdialogs.h.a : com.afollestad.materialdialogs.h.b).e().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Initiates a new intent when the app is called again
        handleIntent(intent);
    }

    /**
     * Routes an Intent's action to a screen: the four custom VIEW_ and REQUEST actions open the
     * same screens as the drawer, ACTION_VIEW handles a row with suggest_icon_1 and suggest_text_1
     * columns, and SET_WALLPAPER and the picker actions set global flags for auto-apply.
     */
    private void handleIntent(Intent intent) {
        // Recall a specific fragment
        String action = intent.getAction();

        // Go to launchers tab
        if ("black.nougat.icons.ddt.VIEW_LAUNCHERS".equals(action)) {
            // Same branching as the drawer's 200 item, but selectedId is not updated here.
            int launcherInt = getResources().getInteger(R.integer.apply_simple);
            if (launcherInt == 1) {
                showFragment(new LauncherAltFragment(), "launcher_alt", getString(R.string.drawer_launcher));
            } else {
                showFragment(new LauncherFragment(), "launcher", getString(R.string.drawer_launcher));
            }
            // Go to wallpapers tab
        } else if ("black.nougat.icons.ddt.VIEW_WALLPAPERS".equals(action)) {
            // Same connection and null checks as the drawer's wallpaper branch.
            if (!NetworkUtils.isConnected(currentActivity)) {
                showNoConnectionDialog();
            } else {
                if (WallpaperStore.wallpapers == null) {
                    showFragment(new RetryFragment(), "retry", getString(R.string.retry));
                } else {
                    WallpaperFragment frag = new WallpaperFragment();
                    Bundle arguments = new Bundle();
                    wallpapers = WallpaperStore.wallpapers;
                    currentWallpaper = wallpapers.get(0);
                    arguments.putSerializable("WallpaperFrag_data", MainActivity.currentWallpaper.data);
                    frag.setArguments(arguments);
                    showFragment(frag, "wallpaper", getString(R.string.drawer_wallpaper));
                }
            }
            // Go to icons tab
        } else if ("black.nougat.icons.ddt.VIEW_ICONS".equals(action)) {
            showFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
        } else if ("black.nougat.icons.ddt.REQUEST".equals(action)) {
            // Go to request tab
            showFragment(new RequestFragment(), "icon_request", getString(R.string.drawer_request));
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Initiate a preview of the icon
            final Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
            // managedQuery reads the row behind the Intent's data Uri. In picker mode the int in
            // suggest_icon_1 of the first row is applied at once; a null cursor does nothing.
            if (IconFlags.pickerMode) {
                // If an ongoing icon application is happening then apply the icon
                if (cursor != null) {
                    cursor.moveToFirst();
                    final int iconIndex = cursor.getColumnIndexOrThrow("suggest_icon_1");
                    Integer resId = cursor.getInt(iconIndex);
                    IconApplier.apply(this, resId);
                }
                // Else launch the icon preview dialog
            } else {
                // Otherwise the first row gives the icon id and its title from suggest_text_1 for
                // the preview dialog, dark for any theme but 0; any exception while reading, such
                // as a missing suggest_icon_1 column, falls to the snackbar.
                try {
                    cursor.moveToFirst();
                    final int iconIndex = cursor.getColumnIndexOrThrow("suggest_icon_1");
                    final Integer resId = cursor.getInt(iconIndex);

                    final int titleIndex = cursor.getColumnIndex("suggest_text_1");
                    final String name = cursor.getString(titleIndex);
                    // Initiate Dialog
                    IconSuggestionDialog dialog = IconSuggestionDialog.newInstance(ThemeUtils.getTheme(this) != 0, name, resId);
                    dialog.show(getFragmentManager(), "icon_dialog");
                } catch (Exception e) {
                    // Show error snackbar if the icon can't be retrieved from intent
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.icon_dialog_not_found), Snackbar.LENGTH_LONG).show();
                }
            }
        }

        //Wallpaper Auto Apply
        WallpaperFlags.autoApply = false;
        // autoApply was cleared just above for every Intent, so it is true only after the
        // SET_WALLPAPER path below finds wallpapers.
        if (action != null) {
            if (action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {
                if (!NetworkUtils.isConnected(this)) {
                    showNoConnectionDialog();
                } else {
                    replaceFragment(new LoadingFragment(), "loading", "Loading");
                    // A loading screen shows first; after 3000 ms the store is checked once: still
                    // null hides the spinner and shows retry, otherwise the first wallpaper opens
                    // with autoApply set.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (WallpaperStore.wallpapers == null) {
                                progressSpinner.setVisibility(View.INVISIBLE);
                                replaceFragment(new RetryFragment(), "retry", getString(R.string.retry));
                            } else {
                                WallpaperFlags.autoApply = true;
                                WallpaperFragment frag = new WallpaperFragment();
                                Bundle arguments = new Bundle();
                                wallpapers = WallpaperStore.wallpapers;
                                currentWallpaper = wallpapers.get(0);
                                arguments.putSerializable("WallpaperFrag_data", currentWallpaper.data);
                                frag.setArguments(arguments);
                                replaceFragment(frag, "wallpaper", getString(R.string.drawer_wallpaper));
                            }
                        }
                    }, 3000);
                }
            }
        }

        // Icon auto apply
        if (action != null) {
            // Any of these four picker actions, matched ignoring case, opens the icons screen in
            // picker mode.
            if ((action.equalsIgnoreCase("android.intent.action.GET_CONTENT"))
                    || (action.equalsIgnoreCase("android.intent.action.PICK"))
                    || (action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON"))
                    || (action.equalsIgnoreCase("com.novalauncher.THEME"))) {
                // While IconFlags.iconsLoading is set, a loading screen covers a fixed 3000 ms
                // wait; in both branches pickerMode is set only after the icons fragment is
                // placed.
                if (IconFlags.iconsLoading) {
                    replaceFragment(new LoadingFragment(), "loading", "Loading");
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            replaceFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
                            IconFlags.pickerMode = true;
                        }
                    }, 3000);
                } else {
                    replaceFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
                    IconFlags.pickerMode = true;
                }
            }
        }
    }

    //region - Menu Stuff -

    // Preparing the menu
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    // Selecting an options menu item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button calls drawer.b() and is reported as consumed; other
                // items go to the superclass.
                this.drawer.b();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion

    @Override
    public final void onRequestStart() {
        // Shown under "DIALOG_ICON", the tag onRequestFinish uses to find it again; outside-touch
        // canceling is set only if getDialog() already returns a dialog.
        IconRequestDialog dialog = new IconRequestDialog();
        dialog.show(fragmentManager, "DIALOG_ICON");
        if (dialog.getDialog() != null) {
            dialog.getDialog().setCanceledOnTouchOutside(false);
        }
    }

    // Icon Request Email start build
    @Override
    public final void onRequestFinish(StringBuilder builder) {
        // Dismiss the dialog
        IconRequestDialog dialog = (IconRequestDialog) fragmentManager.findFragmentByTag("DIALOG_ICON");
        // Looked up by tag so a missing dialog is skipped; its dialog field is dismissed directly.
        if (dialog != null) {
            dialog.dialog.dismiss();
        }

        // Zip File Attachment
        Intent email = new Intent(Intent.ACTION_SEND);
        String parent = RequestFragment.requestPath;
        Uri uri = Uri.parse("file://" + parent + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        String TO = getString(R.string.app_email);

        // Build Email
        email.setType("application/zip");
        email.putExtra(Intent.EXTRA_STREAM, uri);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{TO});
        email.putExtra(Intent.EXTRA_SUBJECT, "Icon Request for " + getString(R.string.app_name));
        email.putExtra(Intent.EXTRA_TEXT, builder.toString());
        email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no app can take the chooser, the error is logged to Crashlytics and a snackbar shown.
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Crashlytics.logException(ex);
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.system_no_email_client), Snackbar.LENGTH_LONG).show();
        }
    }

    public static void finishApp() {
        // Finishes whichever activity was last stored in currentActivity.
        currentActivity.finish();
    }
}
