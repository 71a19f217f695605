package com.galrotro.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.StringProvider;
import com.galrotro.android.rx.binder.PauseState;
import com.galrotro.android.rx.binder.PauseStateProvider;
import com.galrotro.android.ui.fragments.FragmentUtils;
import com.galrotro.android.ui.loaders.FragmentLoader;
import com.galrotro.android.ui.loaders.FragmentLoaderCallback;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.domain.common.model.error.ApiError;

import io.reactivex.Observable;

import javax.inject.Inject;

public abstract class BaseGalroTroFragment<
        FragmentState extends Parcelable,
        FragmentComponent>
        extends RxFragment
        implements ActivityProvider,
                   PauseStateProvider,
                   FragmentManager.OnBackStackChangedListener,
                   StringProvider,
                   ComponentProvider
{

    /**
     * Snackbar duration for showError(CharSequence): 4000 ms is 4 seconds.
     */
    private static final int DURATION_ERROR_MESSAGE_MS = 4000;

    private static final String STATE_KEY_SUBCLASS_STATE = "fragment.subclassState";

    private FragmentLoader<FragmentComponent> loader;

    private boolean isVisibleToUser;

    private boolean wasFragmentComponentNull;

    public FragmentState fragmentState;

    private FragmentCreationState fragmentCreationState;

    private boolean hasTrackedScreenView;

    protected boolean isFinished;

    /**
     * No initial value, so subscribers receive nothing until the first onResume or onPause.
     */
    private BehaviorRelay<PauseState> pauseState = BehaviorRelay.create();

    @Inject public Logger logger;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity.getIntent() != null) {
            // Force the intent to reset the ClassLoader
            // sometimes the incoming intent will carry a parcel and the parcel won't be able to revive its fields from
            // the class loaders it thinks are available. so we want to ensure that we have a chance to set it to the
            // appropriate Class Loader in case of exceptions.
            activity.getIntent().setExtrasClassLoader(BaseGalroTroFragment.class.getClassLoader());
        }

        // Registered here and removed in onDetach; back stack changes drive screen-view tracking.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    @CallSuper
    public final void onCreate(Bundle savedInstanceState) {
        LoaderManager lm = getLoaderManager();
        // initLoader with id 0 returns the existing loader if one survived recreation, which is
        // how the fragment component is kept. The cast is unchecked and relies on
        // FragmentLoaderCallback creating a FragmentLoader.
        loader = (FragmentLoader<FragmentComponent>) lm.initLoader(0,
                                                                   null,
                                                                   new FragmentLoaderCallback<FragmentComponent>(getContext()));

        // we check to see whether it just got created. worth noting that the fragment may be a revived,
        // in which case we'll have to recreate the component
        boolean memoryObjectWasNull =
                wasFragmentComponentNull = loader.memoryObject == null;
        // A null memoryObject marks a fresh loader. Setting a marker means a later onCreate on the
        // same loader sees it as retained, which onCreate uses below to tell REVIVAL from
        // RESTORATION.
        if (memoryObjectWasNull) {
            loader.memoryObject = new Object();
        }

        Object parentFragmentComponent = ComponentProviderUtils.findParentComponent(this);
        // Only generate when the loader holds no component, so a retained component is reused
        // instead of rebuilt.
        if (loader.fragmentComponent == null) {
            loader.fragmentComponent = generateFragmentComponent(parentFragmentComponent);
        }

        if (loader.fragmentComponent != null) {
            injectSelf(loader.fragmentComponent);
        } else if (parentFragmentComponent != null) {
            // no fragment component was generated, so the parent component is expected to inject this fragment
            try {
                // The cast is unchecked because of erasure. A wrong parent type surfaces as a
                // ClassCastException inside injectSelf and is rethrown naming both classes.
                injectSelf((FragmentComponent) parentFragmentComponent);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(parentFragmentComponent.getClass()
                                                                          .getSimpleName() + " must implement " + getClass().getSimpleName() + "'s injector",
                                                   e);
            }
        } else {
            FragmentActivity activity = getActivity();
            String canonicalName = "null";
            if (activity != null) {
                canonicalName = activity.getClass().getCanonicalName();
            }
            // With no component from either source, nothing can fill @Inject fields such as
            // logger.
            throw new IllegalStateException("parent component was null when fragment component was also null. If you didn't implement " + getClass().getCanonicalName() + "#generateFragmentComponent, you probably expected your host activity (" + canonicalName + ") to implement your FragmentComponent");
        }

        // Runs after injection but before fragmentState is assigned, so this hook cannot rely on
        // fragmentState.
        onCreate();

        // try and retrieve out subclass's state, otherwise set it to initial
        if (savedInstanceState != null) {
            // May be null if null was saved, which is what the default createInitialState
            // produces.
            fragmentState = savedInstanceState.getParcelable(STATE_KEY_SUBCLASS_STATE);
        } else {
            fragmentState = createInitialState();
        }

        // No bundle gives INITIAL. A bundle with a fresh loader gives REVIVAL. A bundle with a
        // retained loader gives RESTORATION.
        if (savedInstanceState == null) {
            fragmentCreationState = FragmentCreationState.INITIAL;
        } else if (wasFragmentComponentNull) {
            fragmentCreationState = FragmentCreationState.REVIVAL;
        } else {
            fragmentCreationState = FragmentCreationState.RESTORATION;
        }

        onBeforeCreateView(fragmentCreationState, savedInstanceState);

        // The superclass onCreate runs last, after injection and state setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateCustomView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Re-applies a visible hint set earlier, now that the view has been restored.
        onAfterCreateView(fragmentCreationState, savedInstanceState);
        if (isVisibleToUser) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the key that onCreate reads back; a null fragmentState is stored as null.
        outState.putParcelable(STATE_KEY_SUBCLASS_STATE, fragmentState);
        super.onSaveInstanceState(outState);
    }

    protected boolean isActivityFinishing() {
        Activity activity = getActivity();
        return activity != null && activity.isFinishing();
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public Observable<PauseState> pauseState() {
        return pauseState;
    }

    public Observable<PauseState> pauseStateActual()
    {
        return pauseState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.v(getClass().getSimpleName(),
                 String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Activity is used without a null check because the fragment is resumed at this point.
        if (hasOptionsMenu()) {
            // invalidate the options menu so it gets rebuilt
            activity.supportInvalidateOptionsMenu();
        }

        pauseState.accept(PauseState.RESUMED);

        // Tracks at most once per resume. The flag is cleared in onPause, when hidden, and on back
        // stack changes while not resumed.
        if (!hasTrackedScreenView) {
            hasTrackedScreenView = true;
            trackScreenView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hasTrackedScreenView = false;
        }
    }

    @Override
    @CallSuper
    public void onBackStackChanged() {
        if (isResumed()) {
            // A back stack change while resumed, such as returning to this fragment, counts as a
            // new screen view if none was tracked yet.
            if (!hasTrackedScreenView) {
                hasTrackedScreenView = true;
                trackScreenView();
            }
        } else {
            hasTrackedScreenView = false;
        }
    }

    @Override
    public void onPause() {
        pauseState.accept(PauseState.PAUSED);
        hasTrackedScreenView = false;
        super.onPause();
    }

    @Override
    public void onDetach() {
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDetach();
    }

    /**
     * Sets up the action bar with home-as-up enabled and no elevation.
     *
     * @param actionBar The Action bar in question
     */
    public void setActionBar(final ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);
    }



    // ----- ERROR HELPERS -----

    public void showError(final CharSequence errorMessage) {
        ViewUtils.makeErrorSnackbar(getView(), errorMessage, DURATION_ERROR_MESSAGE_MS).show();
    }

    public void showError(final @StringRes int errorResId) {
        showError(getString(errorResId));
    }

    public void showError(final @NonNull ApiError error) {
        FragmentUtils.showError(this, error);
    }


    // ----- TOOLBAR HELPERS -----

    public void setUpNavigationToolbar(@NonNull final Toolbar toolbar,
                                       @StringRes final int titleResId, final @Nullable View.OnClickListener navigationListener,
                                       final @MenuRes @Nullable Integer menuResId, final Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        setUpNavigationToolbar(toolbar,
                               getString(titleResId),
                               navigationListener,
                               menuResId,
                               onMenuItemClickListener);
    }

    public void setUpNavigationToolbar(@NonNull final Toolbar toolbar,
                                       @Nullable final CharSequence title,
                                       final @Nullable View.OnClickListener navigationListener,
                                       final @MenuRes @Nullable Integer menuResId,
                                       final Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        final Context context = toolbar.getContext();
        toolbar.setNavigationIcon(DrawableUtil.getBackArrowDrawable(context));
        // A null listener falls back to onNavigationClick, which triggers a back press.
        toolbar.setNavigationOnClickListener(navigationListener == null ? new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onNavigationClick();
            }
        } : navigationListener);

        // A null or empty title leaves the toolbar's current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        // The menu listener and setUpMenu apply only when a menu resource is inflated.
        if (menuResId != null) {
            toolbar.inflateMenu(menuResId);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
            setUpMenu(toolbar.getMenu());
        }
    }

    public void onNavigationClick() {
        // Ignored unless the fragment is added and resumed.
        if (isAdded() && isResumed()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    @NonNull
    public FragmentComponent getComponent() {
        // Falls back only to the host activity's component, not to a parent fragment's, and
        // returns null when neither exists. The cast is unchecked.
        return loader.fragmentComponent != null ? loader.fragmentComponent : (getActivity() instanceof ComponentProvider ? (FragmentComponent)((ComponentProvider)getActivity()).getComponent() : null);
    }

    /** Returns whether this fragment is finished **/
    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Returns a parcelable subclass representing the state of the fragment. This can be used by subclasses to pass onto
     * the next fragment.
     *
     * @return The state object associated with this fragment, possibly null.
     */
    public FragmentState getState() {
        return fragmentState;
    }

    /** Tracks a screen view if required. Called from onResume or onBackStackChanged when no screen view has been tracked yet. **/
    @CallSuper
    protected void trackScreenView() {
    }

    @Override
    public String resolveString(int resId) {
        return getString(resId);
    }


    // ----- SUBCLASS HOOKS -----

    /** Optionally returns a fragment's state, if it has one to instantiate **/
    @Nullable
    protected FragmentState createInitialState() {
        return null;
    }

    protected FragmentComponent generateFragmentComponent(Object parentComponent) {
        return null;
    }

    protected abstract void injectSelf(final FragmentComponent fragmentComponent);

    /** Inflates the fragment's custom view. Called from onCreateView. **/
    protected abstract View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** An optional lifecycle hook called at the end of onCreate, before the view is created. **/
    protected void onBeforeCreateView(FragmentCreationState creationState, Bundle savedInstanceState) {
    }

    /**
     * An optional lifecycle hook for when the custom view provided by subclasses is ready. This is called from onViewStateRestored
     * <b>(read as: after View restoration)</b>
     */
    protected void onAfterCreateView(FragmentCreationState creationState, @Nullable Bundle savedInstanceState) {
    }

    /** Optional lifecycle method for when a fragment is created **/
    protected void onCreate() {
    }

    /** Optional method, to be implemented by subclasses, for setting up the toolbar menu. **/
    protected void setUpMenu(Menu menu) {
    }

    public enum FragmentCreationState {
        /** For whenever the fragment is entirely fresh, and has no state **/
        INITIAL,
        /** For fragments that have had their state restored while their loader, and so their fragment component, had to be recreated. **/
        REVIVAL,
        /** For fragments that have had their state restored while their loader and fragment component were retained. **/
        RESTORATION
    }
}
