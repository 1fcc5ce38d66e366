/*
 * Gives fragments shortcuts to the application object and to the hosting activity, which must be a
 * BaseActivity. Progress and message calls are forwarded to that activity, and each is skipped
 * when the fragment has no activity.
 */
package com.fenbevo.clientes.core.fragments;

import androidx.fragment.app.Fragment;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class BaseFragment extends Fragment {

    /**
     * getActivity() is null once the fragment is detached, so this call then throws rather than
     * returning null.
     */
    public SwissApplication getSwissApplication() {
        return (SwissApplication) getActivity().getApplication();
    }

    public void hideProgress() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgress();
        }
    }

    /**
     * Passes the flag to the activity's showGenericError.
     */
    public void setProgressVisible(final boolean result) {
        // Only checks that an activity exists; getBaseActivity's cast still requires that activity
        // to be a BaseActivity.
        if (getActivity() != null) {
            getBaseActivity().showGenericError(result);
        }
    }

    public void showMessageResource(final int message, final boolean error) {
        if (getActivity() != null) {
            getBaseActivity().showMessageDialog(message, error);
        }
    }

    public void showMessage(final String message, final boolean error) {
        if (getActivity() != null) {
            getBaseActivity().showMessageAndMaybeFinish(message, error);
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }


    /**
     * Calls the activity's showProgress; no toolbar is touched here.
     */
    public void resetToolbar() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress();
        }
    }
}
